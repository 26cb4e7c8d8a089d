/*
 * A pipeline step that proceeds only when processing data holds content for both the application
 * effective date and the card's application version number tag. If either is missing, it finishes
 * the context instead. The class also exposes sampledUptime, a counter-based cache of the system
 * uptime kept in static fields shared by all callers.
 */
package com.s.restrictions;

import android.os.SystemClock;

import com.talrolio.mpos.sdk.core.emv.tlv.Billing;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.s.card.CardData;
import com.s.engine.Step;
import com.s.engine.StepContext;
import com.s.pipeline.Pipeline;

import org.jetbrains.annotations.NotNull;

public final class ApplicationDataCheck implements Step {
    public static int callCount;
    public static int lastUptime;

    @Override
    public final void run(Pipeline pipeline, Object context) {
        Step.DefaultImpls.run(this, pipeline, (StepContext) context);
    }

    // Refreshes the cached uptime only once every 6663172 calls.
    public static int sampledUptime() {
        // The call with count 0 reads the clock; the next 6663171 calls return that cached value.
        int count = callCount;
        int remainder = count % 6663172;
        callCount = count + 1;
        if (remainder != 0) {
            return lastUptime;
        }
        return lastUptime = (int) SystemClock.uptimeMillis();
    }

    @Override
    public final void process(@NotNull StepContext context) {
        boolean hasDate = hasTag(Billing.APPLICATION_EFFECTIVE_DATE, context);
        boolean hasNumber = hasTag(Billing.APPLICATION_VERSION_NUMBER_CARD, context);
        if (hasDate && hasNumber) {
            context.proceed();
        } else {
            context.finish();
        }
    }

    private static boolean hasTag(Billing tag, StepContext<CardData> context) {
        Tlv tlv = context.processingData().d(tag.Billing());
        // An absent tag and a tag with null content both count as missing.
        return (tlv != null ? tlv.getContent() : null) != null;
    }

}
