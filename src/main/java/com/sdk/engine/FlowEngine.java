/*
 * run clears the record, starts a root FlowContext and returns the outcome as it stands when that
 * first next() returns. Contexts report back through onStep, onComplete and onFinish. If a step
 * hands on later, outside that call, run returns RUNNING.
 */
package com.sdk.engine;

import com.sdk.flow.FlowContext;
import com.sdk.flow.FlowStep;
import com.sdk.flow.StepList;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs kernel flows and records their course: the steps run, and whether the flow ran to its end
 * or was finished early.
 */
public final class FlowEngine {
    public enum Outcome {
        RUNNING,
        COMPLETED,
        FINISHED
    }

    private final List<FlowStep> executed = new ArrayList<>();
    private Outcome outcome = Outcome.RUNNING;

    public <T> Outcome run(ProcessingData processingData, StepList steps, T data) {
        executed.clear();
        outcome = Outcome.RUNNING;
        new FlowContext<>(this, processingData, steps, data).next();
        return outcome;
    }

    public void onStep(FlowStep step, FlowContext context) {
        // Once the flow has completed or finished, later steps go unrecorded and the first outcome
        // set stays.
        if (outcome == Outcome.RUNNING) {
            executed.add(step);
        }
    }

    public void onComplete(FlowContext context) {
        if (outcome == Outcome.RUNNING) {
            outcome = Outcome.COMPLETED;
        }
    }

    public void onFinish(FlowContext context) {
        if (outcome == Outcome.RUNNING) {
            outcome = Outcome.FINISHED;
        }
    }

    /**
     * The live list, which the next run clears, so copy it to keep it.
     */
    public List<FlowStep> getExecuted() {
        return executed;
    }

    public Outcome getOutcome() {
        return outcome;
    }
}
