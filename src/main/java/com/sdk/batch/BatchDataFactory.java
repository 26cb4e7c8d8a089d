/*
 * Gives each batch sub-flow a fresh, empty batch and ignores the context.
 */
package com.sdk.batch;

import com.sdk.flow.DataFactory;
import com.sdk.flow.FlowContext;

public final class BatchDataFactory implements DataFactory<BatchData> {
    @Override
    public BatchData create(FlowContext context) {
        return new BatchData();
    }
}
