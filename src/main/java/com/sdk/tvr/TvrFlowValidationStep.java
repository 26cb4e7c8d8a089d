/*
 * Validation step over a tag read from the flow's TvrTagData, with the tag chosen through the
 * billing source object. readTag supplies the tag, onMatch ends the flow and onMismatch hands
 * control to the next step.
 */
package com.sdk.tvr;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.sdk.emvdata.TvrTagData;
import com.sdk.flow.FlowContext;
import com.sdk.validation.TagValidationStep;

import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TvrFlowValidationStep extends TagValidationStep<TvrTagData> {
    private final com.talrolio.mpos.sdk.core.emv.tlv.Billing tagSource;

    public TvrFlowValidationStep(@NotNull com.talrolio.mpos.sdk.core.emv.tlv.Billing billing, @Nullable IntRange intRange) {
        super(intRange, null, 2);
        this.tagSource = billing;
    }

    @Override
    @NotNull
    public Tlv readTag(@NotNull FlowContext<TvrTagData> context) {
        TvrTagData data = context.getData();
        // The tag identifier is asked of tagSource on every read rather than stored at
        // construction.
        return data.getTag(this.tagSource.Billing());
    }

    @Override
    public void onMatch(@NotNull Tlv tlv, @NotNull FlowContext<TvrTagData> context) {
        context.finish();
    }

    @Override
    public void onMismatch(@Nullable Tlv tlv, @NotNull FlowContext<TvrTagData> context) {
        // A null tlv also arrives here and still moves the flow on.
        context.next();
    }

    @Override
    @NotNull
    public String getName() {
        return "TVRFlowValidationTagStep";
    }
}
