/*
 * Gates the flow on the service-type tag. The flow continues only when that tag's content is
 * exactly the single byte 2 and the feature state is present and enabled. Otherwise it sets field
 * a of the N result to null and field b to true, then finishes the flow. getCachedValue keeps a
 * counter-based cache of a_2.a(), refreshed on calls 0, 8271367 and so on.
 */
package com.sdk.servicetype;

import com.talrolio.mpos.sdk.card.apdu.base.a_2;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.talrolio.mpos.sdk.transaction.processing.b_2;
import com.sdk.engine.FlowEngine;
import com.sdk.features.FeatureState;
import com.sdk.flow.FlowContext;
import com.sdk.flow.FlowStep;

import delegates.DelegatedProperty;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public final class ServiceTypeCheckStep implements FlowStep {
    public static int cachedValue;
    public static int callCount;

    private final byte expectedValue = 2;

    // Refreshes the cached value once every 8271367 calls.
    public static int getCachedValue() {
        int count = callCount;
        callCount = count + 1;
        if (count % 8271367 != 0) {
            return cachedValue;
        }
        return cachedValue = a_2.a();
    }

    @Override
    public final void run(FlowEngine engine, Object context) {
        FlowStep.DefaultImpls.run(this, engine, (FlowContext) context);
    }

    @Override
    public void process(@NotNull FlowContext context) {
        ProcessingData data = context.getProcessingData();
        Tlv serviceTypeTlv = data.o();
        FeatureState featureState = data.q();

        byte[] serviceType = serviceTypeTlv != null ? serviceTypeTlv.getContent() : null;
        // Any failing check ends the flow: a missing tag, null content, or content such as {3} or
        // {2, 0}, since Arrays.equals compares both length and bytes, or a feature state that is
        // absent or disabled.
        if (serviceTypeTlv == null ||
                (serviceType = serviceTypeTlv.getContent()) == null ||
                !Arrays.equals(serviceType, new byte[]{this.expectedValue}) ||
                featureState == null ||
                !featureState.enabled) {
            b_2 result = data.N;
            DelegatedProperty property = ProcessingData.X[20];
            result.a = null;
            result.b = true;
            context.finish();
            return;
        }
        context.next();
    }

}
