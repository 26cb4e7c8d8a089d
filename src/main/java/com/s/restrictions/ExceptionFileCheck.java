package com.s.restrictions;

import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.s.bits.ByteInfo;
import com.s.engine.Step;
import com.s.engine.StepContext;
import com.s.pipeline.Pipeline;
import com.s.values.ByteValue;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Step that marks the FIFTH bit when the PAN appears in the list. It always proceeds.
 */
public final class ExceptionFileCheck implements Step {
    @Override
    public final void run(Pipeline pipeline, Object context) {
        Step.DefaultImpls.run(this, pipeline, (StepContext) context);
    }

    @Override
    public final void process(@NotNull StepContext context) {
        ProcessingData data = context.processingData();
        byte[] pan = ((ByteValue) data.t.a(data, ProcessingData.X[3])).bytes();
        Object match;
        Iterator it = ((List) data.D.a(data, ProcessingData.X[13])).iterator();
        // Arrays.equals compares contents, so any entry with the PAN's bytes matches. match stays
        // null only when the list runs out without a match.
        do {
            if (!it.hasNext()) {
                match = null;
                break;
            }
            match = it.next();
        } while (!Arrays.equals((byte[]) match, pan));
        // A matching entry in the list sets the FIFTH bit
        if (match != null) {
            context.processingData().j().Dashboard.As(ByteInfo.Bit.FIFTH, true);
        }
        ((List) data.D.a(data, ProcessingData.X[13])).isEmpty();
        int length = pan.length;
        data.j().Billing();
        // Proceeds whether or not a match was found.
        context.proceed();
    }
}
