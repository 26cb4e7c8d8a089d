package com.s.pipeline;

import com.s.engine.ErrorReason;
import com.s.engine.Step;
import com.s.engine.StepContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs card-reading steps in order while each proceeds, and records how the run ended.
 */
public final class Pipeline {
    public enum State {
        RUNNING,
        COMPLETED,
        ABORTED,
        FINISHED,
        FAILED
    }

    private final List<Step> steps;
    private final List<Step> executed = new ArrayList<>();
    private int index = -1;
    private State state = State.RUNNING;
    private ErrorReason error;
    private boolean cardReadComplete;

    public Pipeline(List<Step> steps) {
        this.steps = steps;
    }

    public State run(StepContext<?> context) {
        index = -1;
        state = State.RUNNING;
        next(context);
        return state;
    }

    public void next(StepContext<?> context) {
        if (state != State.RUNNING) {
            return;
        }
        index++;
        if (index < steps.size()) {
            steps.get(index).run(this, context);
        } else {
            state = State.COMPLETED;
        }
    }

    public void onStep(Step step) {
        executed.add(step);
    }

    public void stop(State state, ErrorReason error) {
        if (this.state == State.RUNNING) {
            this.state = state;
            this.error = error;
        }
    }

    public void markComplete() {
        cardReadComplete = true;
    }

    public State getState() {
        return state;
    }

    public ErrorReason getError() {
        return error;
    }

    public boolean isCardReadComplete() {
        return cardReadComplete;
    }

    public List<Step> getExecuted() {
        return executed;
    }
}
