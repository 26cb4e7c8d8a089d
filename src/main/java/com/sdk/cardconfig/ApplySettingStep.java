/*
 * Enables the background controller unless the one disabled setting picked by the ID match is
 * true.
 */
package com.sdk.cardconfig;

import com.sdk.config.ReaderSettings;
import com.sdk.controller.ReadableBackgroundController;
import com.sdk.engine.FlowEngine;
import com.sdk.flow.FlowContext;
import com.sdk.flow.FlowStep;

import org.jetbrains.annotations.NotNull;

public final class ApplySettingStep implements FlowStep {
    @Override
    public final void run(FlowEngine engine, Object context) {
        FlowStep.DefaultImpls.run(this, engine, (FlowContext) context);
    }

    @Override
    public void process(@NotNull FlowContext context) {
        ConfigState state = (ConfigState) context.getData();
        ReadableBackgroundController backgroundController = context.getProcessingData().j();
        boolean idMatches = state.idMatches;
        ReaderSettings settings = state.settings;
        // Example: idMatches true and matchedDisabled false gives enabled true, whatever
        // unmatchedDisabled holds; idMatches false and unmatchedDisabled true gives false.
        boolean enabled = !(idMatches ? settings.matchedDisabled : settings.unmatchedDisabled);
        backgroundController.setEnabled(enabled);
    }

}
