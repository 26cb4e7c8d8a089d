package com.sdk.validation;

import com.sdk.engine.FlowEngine;
import com.sdk.flow.FlowContext;
import com.sdk.flow.FlowStep;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;

import java.util.Arrays;

import kotlin.ranges.IntRange;

/**
 * A step that reads one tag and goes on by whether it matches: present, with a length in the
 * range (when one is given) and, when an expected value is given, that value.
 */
public abstract class TagValidationStep<T> implements FlowStep {
    private final IntRange range;
    private final byte[] expected;

    protected TagValidationStep(IntRange range, byte[] expected) {
        this.range = range;
        this.expected = expected;
    }

    /** The form with defaults: bit 1 of mask drops the range, bit 2 the expected value. */
    protected TagValidationStep(IntRange range, byte[] expected, int mask) {
        this((mask & 1) != 0 ? null : range, (mask & 2) != 0 ? null : expected);
    }

    public abstract Tlv readTag(FlowContext<T> context);

    public abstract void onMatch(Tlv tlv, FlowContext<T> context);

    public abstract void onMismatch(Tlv tlv, FlowContext<T> context);

    public abstract String getName();

    @Override
    public void run(FlowEngine engine, Object context) {
        FlowStep.DefaultImpls.run(this, engine, (FlowContext) context);
    }

    @Override
    public void process(FlowContext context) {
        Tlv tlv = readTag(context);
        byte[] content = tlv != null ? tlv.getContent() : null;
        boolean matches = content != null
                && (range == null || range.contains(content.length))
                && (expected == null || Arrays.equals(expected, content));
        if (matches) {
            onMatch(tlv, context);
        } else {
            onMismatch(tlv, context);
        }
    }
}
