package com.sdk.flow;

import com.sdk.engine.FlowEngine;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;

/**
 * Where a flow stands: its steps, the current one, its data and the transaction's processing data.
 * When a sub-flow runs out of steps, its parent flow goes on with its next step.
 */
public final class FlowContext<T> {
    private final FlowEngine engine;
    private final ProcessingData processingData;
    private final StepList steps;
    private final FlowContext<?> parent;
    private final T data;
    private int index = -1;

    public FlowContext(FlowEngine engine, ProcessingData processingData, StepList steps, T data) {
        this(engine, processingData, steps, data, null);
    }

    private FlowContext(FlowEngine engine, ProcessingData processingData, StepList steps, T data, FlowContext<?> parent) {
        this.engine = engine;
        this.processingData = processingData;
        this.steps = steps;
        this.data = data;
        this.parent = parent;
    }

    public ProcessingData getProcessingData() {
        return processingData;
    }

    public T getData() {
        return data;
    }

    /** Runs the next step, or when none is left, hands on to the parent flow. */
    public void next() {
        index++;
        if (index < steps.steps.size()) {
            steps.steps.get(index).run(engine, this);
        } else if (parent != null) {
            parent.next();
        } else {
            engine.onComplete(this);
        }
    }

    /** Ends the whole flow. */
    public void finish() {
        engine.onFinish(this);
    }

    /** Runs the steps on data the factory makes; this flow goes on when they are done. */
    public <D> void runSubFlow(DataFactory<D> factory, StepList subSteps) {
        new FlowContext<>(engine, processingData, subSteps, factory.create(this), this).next();
    }
}
