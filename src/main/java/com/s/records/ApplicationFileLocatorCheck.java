/*
 * Turns the application file locator data object into ReadRecordParameter requests stored on the
 * RecordData. findTlv returns the card's AFL Tlv, or a new Tlv built from the AFL tag when there
 * is none. onTlv slices the content into entries of layout.entrySize bytes, using the offsets,
 * shift and masks from the card's AflLayout. It stores the list in readRecordParameters and then
 * hands off to the TlvCheck base. onInvalid completes the context, asks the UI to show
 * card-read-ok-remove-card, and finishes.
 */
package com.s.records;

import com.talrolio.mpos.sdk.core.emv.tlv.Billing;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest;
import com.s.checks.TlvCheck;
import com.s.engine.StepContext;
import com.s.readrecord.ReadRecordParameter;
import com.s.readrecord.RecordData;
import com.s.codec.ByteUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ApplicationFileLocatorCheck extends TlvCheck<RecordData> {
    @Override
    @NotNull
    public final Tlv findTlv(@NotNull StepContext<RecordData> context) {
        Tlv tlv = context.data().aflTlv;
        if (tlv == null) {
            return new Tlv(Billing.APPLICATION_FILE_LOCATOR_AFL.Billing(), null, 0, 0, 14, null);
        }
        return tlv;
    }

    public ApplicationFileLocatorCheck() {
        super(null, null, 3);
    }

    @Override
    @NotNull
    public final String checkName() {
        return "ApplicationFileLocatorCheck";
    }

    @Override
    public final void onTlv(@NotNull Tlv tlv, @NotNull StepContext<RecordData> context) {
        RecordData card = context.data();
        AflLayout layout = card.layout;
        List records;
        byte[] content = tlv.getContent();
        if (content != null) {
            List parameters = new ArrayList(content.length / layout.entrySize);
            // Walk the content in fixed-size entries
            IntProgression progression = RangesKt.step(new IntRange(0, content.length - 1), layout.entrySize);
            // Kotlin's step keeps first at 0 and lowers last to the final reachable index, so 8
            // bytes with entrySize 4 give starts 0 and 4. The step must be positive or step()
            // throws.
            int start = progression.getFirst();
            int end = progression.getLast();
            int step = progression.getStep();
            // Empty content gives the range 0..-1, which fails this test, so the result is an
            // empty list.
            if (step >= 0 ? start <= end : start >= end) {
                while (true) {
                    // The first byte of each entry carries two values: the SFI in its high bits,
                    // and the reference control parameter, which is masked and then ORed with
                    // referenceBits.
                    int shortFileIndicator = ByteUtils.toUnsigned(content[start]) >> layout.sfiShift;
                    int referenceControl = ByteUtils.toUnsigned(content[start]) & layout.referenceMask | layout.referenceBits;
                    int startRecord = ByteUtils.toUnsigned(content[layout.startRecordOffset + start]);
                    int endRecord = ByteUtils.toUnsigned(content[layout.endRecordOffset + start]);
                    int numOfOdaRecords = ByteUtils.toUnsigned(content[layout.odaCountOffset + start]);
                    ReadRecordParameter parameter = new ReadRecordParameter(referenceControl, startRecord, endRecord,
                            shortFileIndicator, numOfOdaRecords);
                    parameters.add(parameter);
                    // Testing equality with end stops exactly on the last reachable start.
                    if (start == end) {
                        break;
                    } else {
                        start += step;
                    }
                }
            }
            records = parameters;
        } else {
            records = CollectionsKt.emptyList();
        }
        card.readRecordParameters = records;
        // The list is stored before delegating, so the base class already sees it.
        super.onTlv(tlv, context);
    }

    @Override
    public final void onInvalid(@Nullable Tlv tlv, @NotNull StepContext<RecordData> context) {
        // The context is completed before the UI request and finished after it.
        context.complete();
        context.uiHandler().onUiRequest(context,
                new UiRequest(UiRequest.MessageIdentifier.CARD_READ_OK_REMOVE_CARD, UiRequest.Status.CARD_READ_SUCCESSFULLY,
                        null, null, null, null, null, 124, null));
        context.finish();
    }
}
