package com.sdk.fetch;

import com.sdk.batch.BatchData;
import com.sdk.engine.FlowEngine;
import com.sdk.flow.FlowContext;
import com.sdk.flow.FlowStep;

/**
 * Adds the server timestamp the configuration is fetched against to the batch.
 */
public final class TimestampFetchStep implements FlowStep {
    @Override
    public void run(FlowEngine engine, Object context) {
        FlowStep.DefaultImpls.run(this, engine, (FlowContext) context);
    }

    @Override
    public void process(FlowContext context) {
        BatchData batch = (BatchData) context.getData();
        batch.requests.add("timestamp");
        context.next();
    }
}
