package com.s.engine;

import com.s.pipeline.Pipeline;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;

/**
 * Where the card-reading pipeline stands: the data its steps check and the transaction's
 * processing data.
 */
public final class StepContext<T> {
    private final Pipeline pipeline;
    private final T data;
    private final ProcessingData processingData;
    private final UiHandler uiHandler;

    public StepContext(Pipeline pipeline, T data, ProcessingData processingData, UiHandler uiHandler) {
        this.pipeline = pipeline;
        this.data = data;
        this.processingData = processingData;
        this.uiHandler = uiHandler;
    }

    public T data() {
        return data;
    }

    public ProcessingData processingData() {
        return processingData;
    }

    public UiHandler uiHandler() {
        return uiHandler;
    }

    /** Runs the next step. */
    public void proceed() {
        pipeline.next(this);
    }

    /** Stops: the data failed a check. */
    public void abort() {
        pipeline.stop(Pipeline.State.ABORTED, null);
    }

    /** Stops: nothing more to do. */
    public void finish() {
        pipeline.stop(Pipeline.State.FINISHED, null);
    }

    /** Marks the card read as complete. */
    public void complete() {
        pipeline.markComplete();
    }

    void fail(ErrorReason reason, Throwable cause, boolean fatal) {
        pipeline.stop(Pipeline.State.FAILED, reason);
    }
}
