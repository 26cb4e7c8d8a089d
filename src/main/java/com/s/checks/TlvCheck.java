package com.s.checks;

import com.s.engine.Step;
import com.s.engine.StepContext;
import com.s.pipeline.Pipeline;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;

import java.util.Arrays;

import kotlin.ranges.IntRange;

/**
 * A step that checks one tag: present, with a length in the range (when given) and the expected
 * value (when given). A valid tag goes to onTlv, which proceeds; any other to onInvalid.
 */
public abstract class TlvCheck<T> implements Step {
    private final IntRange range;
    private final byte[] expected;

    protected TlvCheck(IntRange range, byte[] expected) {
        this.range = range;
        this.expected = expected;
    }

    /** The form with defaults: bit 1 of mask drops the range, bit 2 the expected value. */
    protected TlvCheck(IntRange range, byte[] expected, int mask) {
        this((mask & 1) != 0 ? null : range, (mask & 2) != 0 ? null : expected);
    }

    public abstract Tlv findTlv(StepContext<T> context);

    public abstract String checkName();

    public abstract void onInvalid(Tlv tlv, StepContext<T> context);

    public void onTlv(Tlv tlv, StepContext<T> context) {
        context.proceed();
    }

    @Override
    public void run(Pipeline pipeline, Object context) {
        Step.DefaultImpls.run(this, pipeline, (StepContext) context);
    }

    @Override
    public void process(StepContext context) {
        Tlv tlv = findTlv(context);
        byte[] content = tlv != null ? tlv.getContent() : null;
        if (content != null && (range == null || range.contains(content.length))
                && (expected == null || Arrays.equals(expected, content))) {
            onTlv(tlv, context);
        } else {
            onInvalid(tlv, context);
        }
    }
}
