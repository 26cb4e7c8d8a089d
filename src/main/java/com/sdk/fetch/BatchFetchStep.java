/*
 * Sets the sent flag on the BatchData in its context and hands on to the next step; nothing is
 * transmitted here.
 */
package com.sdk.fetch;

import com.sdk.batch.BatchData;
import com.sdk.engine.FlowEngine;
import com.sdk.flow.FlowContext;
import com.sdk.flow.FlowStep;

/**
 * Sends the batch with what was added to it.
 */
public final class BatchFetchStep implements FlowStep {
    @Override
    public void run(FlowEngine engine, Object context) {
        // Records the step with the engine, then processes it.
        FlowStep.DefaultImpls.run(this, engine, (FlowContext) context);
    }

    @Override
    public void process(FlowContext context) {
        BatchData batch = (BatchData) context.getData();
        batch.sent = true;
        context.next();
    }
}
