/*
 * Runs FlowEngine over StepLists of single steps on ProcessingData and checks the returned outcome
 * and the classes of the steps the engine executed. BatchFetchFlowStep adds further fetch steps
 * depending on data.V. ServiceTypeCheckStep depends on the DF8131 card TLV and the feature state.
 * TvrFlowValidationStep depends on the TVR length and its allowed range. The settings steps run
 * inside a sub-flow fed by a CardDataProvider, and their effect is read from data.j().
 */
package com.sdk.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sdk.batchflow.BatchFetchFlowStep;
import com.sdk.cardconfig.ApplyCombinedSettingsStep;
import com.sdk.cardconfig.ApplySettingStep;
import com.sdk.cardconfig.CardDataProvider;
import com.sdk.config.ReaderConfig;
import com.sdk.config.ReaderSettings;
import com.sdk.emvdata.TvrTagData;
import com.sdk.engine.FlowEngine;
import com.sdk.features.FeatureState;
import com.sdk.fetch.BatchFetchStep;
import com.sdk.fetch.BatteryBatchFetchStep;
import com.sdk.fetch.ConfigurationBatchFetchStep;
import com.sdk.fetch.TimestampFetchStep;
import com.sdk.servicetype.ServiceTypeCheckStep;
import com.sdk.tvr.TvrFlowValidationStep;
import com.talrolio.mpos.sdk.core.emv.tlv.Billing;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.ranges.IntRange;

import org.junit.Test;

public class KernelFlowTest {
    /**
     * Card TLVs go in the second list and the other lists stay empty.
     */
    private static ProcessingData data(Tlv... card) {
        return new ProcessingData(Collections.emptyList(), List.of(card), new byte[] {0x41, 0x11}, Collections.emptyList());
    }

    /**
     * Keeps the order in which the engine ran the steps.
     */
    private static List<Class<?>> classes(FlowEngine engine) {
        List<Class<?>> out = new ArrayList<>();
        for (FlowStep step : engine.getExecuted()) {
            out.add(step.getClass());
        }
        return out;
    }

    @Test
    public void batchFetchAsksForTimestampAndConfigurationOnlyWhenSet() {
        FlowEngine engine = new FlowEngine();
        ProcessingData data = data();
        assertEquals(FlowEngine.Outcome.COMPLETED, engine.run(data, new StepList().add(new BatchFetchFlowStep()), null));
        // With V unset, the outer step runs the battery fetch and the plain batch fetch only.
        assertEquals(List.of(BatchFetchFlowStep.class, BatteryBatchFetchStep.class, BatchFetchStep.class), classes(engine));

        FlowEngine withTimestamp = new FlowEngine();
        // Setting V adds the timestamp and configuration fetches between those two.
        data.V = true;
        withTimestamp.run(data, new StepList().add(new BatchFetchFlowStep()), null);
        assertEquals(List.of(BatchFetchFlowStep.class, BatteryBatchFetchStep.class, TimestampFetchStep.class,
                ConfigurationBatchFetchStep.class, BatchFetchStep.class), classes(withTimestamp));
        // the same engine run again reports only that run's steps
        engine.run(data, new StepList().add(new BatchFetchFlowStep()), null);
        // data still has V set, so the rerun matches the run that had V set.
        assertEquals(classes(withTimestamp), classes(engine));
    }

    @Test
    public void serviceTypeCheckGoesOnOnlyForTypeTwoWithTheFeatureOn() {
        // Service type 2 with the feature on lets the flow complete and leaves N.b false.
        ProcessingData data = data(new Tlv("DF8131", new byte[] {2}, 0, 1));
        data.setFeatureState(new FeatureState(true, new byte[0]));
        assertEquals(FlowEngine.Outcome.COMPLETED, new FlowEngine().run(data, new StepList().add(new ServiceTypeCheckStep()), null));
        assertFalse(data.N.b);

        data.setFeatureState(new FeatureState(false, new byte[0]));
        // Turning the feature off finishes the flow early and sets N.b.
        assertEquals(FlowEngine.Outcome.FINISHED, new FlowEngine().run(data, new StepList().add(new ServiceTypeCheckStep()), null));
        assertTrue(data.N.b);
        ProcessingData other = data(new Tlv("DF8131", new byte[] {1}, 0, 1));
        other.setFeatureState(new FeatureState(true, new byte[0]));
        // Type 1 finishes early even with the feature on.
        assertEquals(FlowEngine.Outcome.FINISHED, new FlowEngine().run(other, new StepList().add(new ServiceTypeCheckStep()), null));
    }

    @Test
    public void tvrStepFinishesOnAValidTvrOnly() {
        // The range 5..5 admits only a five-byte TVR. A five-byte TVR finishes the flow, and a
        // four-byte one lets it complete.
        TvrFlowValidationStep step = new TvrFlowValidationStep(Billing.TERMINAL_VERIFICATION_RESULTS, new IntRange(5, 5));
        TvrTagData valid = new TvrTagData(List.of(new Tlv("95", new byte[5], 0, 5)));
        assertEquals(FlowEngine.Outcome.FINISHED, new FlowEngine().run(data(), new StepList().add(step), valid));
        TvrTagData shortTvr = new TvrTagData(List.of(new Tlv("95", new byte[4], 0, 4)));
        assertEquals(FlowEngine.Outcome.COMPLETED, new FlowEngine().run(data(), new StepList().add(step), shortTvr));
    }

    /** Runs the settings step on the card's config, as the configuration flow does. */
    private static boolean applied(FlowStep settingsStep, byte[] cardId, ReaderSettings settings) {
        ProcessingData data = data();
        // process runs the given settings step in a sub-flow whose card data comes from a
        // ReaderConfig. run forwards to the interface's shared implementation and casts the
        // context to FlowContext.
        FlowStep configure = new FlowStep() {
            public void process(FlowContext context) {
                context.runSubFlow(new CardDataProvider(new ReaderConfig(cardId, "A0000000031010", settings)),
                        new StepList().add(settingsStep));
            }

            public void run(FlowEngine engine, Object context) {
                FlowStep.DefaultImpls.run(this, engine, (FlowContext) context);
            }
        };
        new FlowEngine().run(data, new StepList().add(configure), null);
        // The result is read only after the whole run, sub-flow included.
        return data.j().isEnabled();
    }

    @Test
    public void settingsStepsApplyTheMatchingSettings() {
        byte[] visa = {(byte) 0xA0, 0, 0, 0, 3, 0x10, 0x10};
        ReaderSettings settings = new ReaderSettings(true, false, false, true, false, false);
        // With these settings, the card id named visa comes out not enabled, while the id {1} and
        // a null id come out enabled. The combined step gives the same answers for the first two
        // ids.
        assertFalse(applied(new ApplySettingStep(), visa, settings));
        assertTrue(applied(new ApplySettingStep(), new byte[] {1}, settings));
        assertTrue(applied(new ApplySettingStep(), null, settings));
        assertFalse(applied(new ApplyCombinedSettingsStep(), visa, settings));
        assertTrue(applied(new ApplyCombinedSettingsStep(), new byte[] {1}, settings));
    }
}
