/*
 * Builds and runs a sub-flow of fetch steps for batch data. A battery fetch is always added first
 * and a batch fetch always last; when the processing-data flag V is true, a timestamp fetch and
 * then a configuration fetch are placed between them. The sub-flow draws its data from the factory
 * held here, which the public constructor sets to a new BatchDataFactory.
 */
package com.sdk.batchflow;

import com.sdk.batch.BatchData;
import com.sdk.batch.BatchDataFactory;
import com.sdk.engine.FlowEngine;
import com.sdk.fetch.BatchFetchStep;
import com.sdk.fetch.BatteryBatchFetchStep;
import com.sdk.fetch.ConfigurationBatchFetchStep;
import com.sdk.fetch.TimestampFetchStep;
import com.sdk.flow.DataFactory;
import com.sdk.flow.FlowContext;
import com.sdk.flow.FlowStep;
import com.sdk.flow.StepList;

import org.jetbrains.annotations.NotNull;

public final class BatchFetchFlowStep implements FlowStep {
    private final DataFactory<BatchData> sdkFactory;

    private BatchFetchFlowStep(@NotNull DataFactory<BatchData> sdkFactory) {
        this.sdkFactory = sdkFactory;
    }

    public BatchFetchFlowStep() {
        this(new BatchDataFactory());
    }

    @Override
    public final void run(FlowEngine engine, Object context) {
        // The cast means any context that is not a FlowContext throws ClassCastException before
        // any step runs.
        FlowStep.DefaultImpls.run(this, engine, (FlowContext) context);
    }

    @Override
    public void process(@NotNull FlowContext context) {
        StepList steps = new StepList();
        steps.add(new BatteryBatchFetchStep());
        // Steps are added in list order, so with the flag set the list is battery, timestamp,
        // configuration, batch; without it, only battery then batch.
        boolean configurationFetchViaServerTimestampAbTest = context.getProcessingData().V;
        if (configurationFetchViaServerTimestampAbTest) {
            steps.add(new TimestampFetchStep());
            steps.add(new ConfigurationBatchFetchStep());
        }
        steps.add(new BatchFetchStep());
        context.runSubFlow(this.sdkFactory, steps);
    }
}
