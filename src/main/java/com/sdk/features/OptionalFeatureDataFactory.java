/*
 * Produces the flow's OptionalFeatureData from the flags in the processing data, or an all-false
 * instance when those flags are null.
 */
package com.sdk.features;

import com.sdk.flow.DataFactory;
import com.sdk.flow.FlowContext;

import optionalfeatures.OptionalFeatureFlags;

public final class OptionalFeatureDataFactory implements DataFactory {
    @Override
    public final Object create(FlowContext context) {
        OptionalFeatureFlags flags = context.getProcessingData().h.c;
        if (flags == null) {
            return new OptionalFeatureData();
        }
        return new OptionalFeatureData(flags);
    }

}
