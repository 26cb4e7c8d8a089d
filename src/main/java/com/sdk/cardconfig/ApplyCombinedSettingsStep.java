/*
 * Enables or disables the background controller from the card configuration state. If the ID
 * matched, the two matched-disabled settings are used, otherwise the two unmatched ones. The
 * controller is enabled only when neither setting of the chosen pair is true. A static counter
 * also caches the process UID.
 */
package com.sdk.cardconfig;

import com.sdk.controller.ReadableBackgroundController;
import com.sdk.engine.FlowEngine;
import com.sdk.flow.FlowContext;
import com.sdk.flow.FlowStep;

import org.jetbrains.annotations.NotNull;

public final class ApplyCombinedSettingsStep implements FlowStep {
    public static int callCount;
    public static int cachedUid;

    // Refreshes the cached value once every 9163170 calls.
    public static int getCachedUid() {
        // The count is read before it is incremented, so calls 0, 9163170, 18326340 and so on read
        // myUid, and all calls in between return the stored value.
        int count = callCount;
        callCount = count + 1;
        if (count % 9163170 != 0) {
            return cachedUid;
        }
        return cachedUid = android.os.Process.myUid();
    }

    @Override
    public final void run(FlowEngine engine, Object context) {
        FlowStep.DefaultImpls.run(this, engine, (FlowContext) context);
    }

    @Override
    public void process(@NotNull FlowContext context) {
        ConfigState state = (ConfigState) context.getData();
        ReadableBackgroundController backgroundController = context.getProcessingData().j();

        // Example: ID matched, matchedPrimaryDisabled false, matchedSecondaryDisabled true gives
        // setEnabled(false); the unmatched settings are not read in that case.
        if (state.idMatches) {
            backgroundController.setEnabled(
                    !(state.settings.matchedPrimaryDisabled || state.settings.matchedSecondaryDisabled));
        } else {
            backgroundController.setEnabled(
                    !(state.settings.unmatchedPrimaryDisabled || state.settings.unmatchedSecondaryDisabled));
        }
    }

}
