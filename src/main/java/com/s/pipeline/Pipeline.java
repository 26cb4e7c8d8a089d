/*
 * Runs steps in order on one context. run resets all state and calls next, and each step calls
 * next on the pipeline to hand control to the following step, so steps run nested inside each
 * other's calls. A step can end the run early with stop. If a step calls neither next nor stop,
 * run returns RUNNING.
 */
package com.s.pipeline;

import com.s.engine.ErrorReason;

import java.util.ArrayList;
import java.util.List;

/**
 * Steps run in order on one context while each proceeds; records how the run ended.
 */
public class Pipeline<T> implements Chain, Link {
    public enum State {
        RUNNING,
        COMPLETED,
        ABORTED,
        FINISHED,
        FAILED
    }

    private final List<com.s.pipeline.Step<T>> steps = new ArrayList<>();
    private final List<com.s.pipeline.Step<?>> executed = new ArrayList<>();
    /**
     * Starts at -1 so that the first next call moves to step 0.
     */
    private int index = -1;
    private State state = State.RUNNING;
    private ErrorReason error;
    private boolean cardReadComplete;

    public Pipeline() {
    }

    public Pipeline(List<? extends com.s.pipeline.Step<T>> steps) {
        this.steps.addAll(steps);
    }

    public Link then(com.s.pipeline.Step<T> step) {
        steps.add(step);
        return this;
    }

    public Chain self() {
        return this;
    }

    public State run(T context) {
        index = -1;
        state = State.RUNNING;
        error = null;
        cardReadComplete = false;
        executed.clear();
        next(context);
        return state;
    }

    public void next(T context) {
        if (state != State.RUNNING) {
            return;
        }
        index++;
        if (index < steps.size()) {
            steps.get(index).run(this, context);
        } else {
            // Reached by the call after the last step: with two steps, the third next call
            // completes the run.
            state = State.COMPLETED;
        }
    }

    public void onStep(com.s.pipeline.Step<?> step) {
        executed.add(step);
    }

    public void stop(State state, ErrorReason error) {
        // Only the first stop counts; a later stop, or one after completion, is ignored.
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

    public List<com.s.pipeline.Step<?>> getExecuted() {
        return executed;
    }
}
