/*
 * Runs single card-reading steps through a Pipeline and checks its end state, its error, the
 * prompts it raises and what each step writes into its data object. run builds a pipeline of the
 * given steps and runs it with a StepContext. That context holds the data, the ProcessingData and
 * a handler that only records each UiRequest in prompts for later inspection. processing wraps
 * data entries, card entries and an exception file list around one fixed PAN. The cases cover tag
 * 94 becoming read record parameters, a null tag 94, duplicate tags, the exception file, the
 * presence of 5F25 and 9F08, and filling a response template.
 */
package com.s.records;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.s.bits.ByteInfo;
import com.s.card.CardData;
import com.s.engine.ErrorReason;
import com.s.engine.Step;
import com.s.engine.StepContext;
import com.s.entries.TemplateEntries;
import com.s.entries.TemplateEntry;
import com.s.pipeline.Pipeline;
import com.s.readrecord.ReadRecordParameter;
import com.s.readrecord.RecordData;
import com.s.restrictions.ApplicationDataCheck;
import com.s.restrictions.ExceptionFileCheck;
import com.s.templates.ResponseTemplate;
import com.s.validation.RequiredTagsCheck;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class CardChecksTest {
    private static final byte[] PAN = {0x47, 0x61, 0x73, (byte) 0x90, 0x01, 0x01, 0x00, 0x10};
    private final List<UiRequest> prompts = new ArrayList<>();

    /**
     * Wraps the whole array as the value, from offset 0 for value.length bytes.
     */
    private static Tlv tlv(String tag, byte[] value) {
        return new Tlv(tag, value, 0, value.length);
    }

    /**
     * Lets tests write byte values such as 0x90 or 0xFF as ints without casting each one; every
     * int keeps only its low 8 bits.
     */
    private static Tlv tlv(String tag, int... digits) {
        byte[] value = new byte[digits.length];
        for (int i = 0; i < digits.length; i++) {
            value[i] = (byte) digits[i];
        }
        return tlv(tag, value);
    }

    /**
     * The same pipeline is both run and handed to the context, and it is returned so that tests
     * can read its state and error afterwards.
     */
    private <T> Pipeline run(T data, ProcessingData processingData, Step... steps) {
        Pipeline pipeline = new Pipeline(List.of(steps));
        pipeline.run(new StepContext<>(pipeline, data, processingData, (context, request) -> prompts.add(request)));
        return pipeline;
    }

    /**
     * Every case shares the same PAN; only the three lists vary.
     */
    private static ProcessingData processing(List<Tlv> dataEntries, List<Tlv> card, List<byte[]> exceptionFile) {
        return new ProcessingData(dataEntries, card, PAN, exceptionFile);
    }

    @Test
    public void aflBecomesReadRecordParameters() {
        // SFI 1 records 1-2 (1 for ODA), SFI 2 record 1
        Tlv afl = tlv("94", 0x08, 1, 2, 1, 0x10, 1, 1, 0);
        // Each four-byte group becomes one parameter. The first value is the group's first byte
        // with 0x04 set (0x08 becomes 0x0C, and 0x10 becomes 0x14). Next come the first and last
        // record, then that first byte shifted right by 3 (1 and 2), then the group's last byte (1
        // and 0).
        RecordData records = new RecordData(afl, AflLayout.EMV, List.of());
        Pipeline pipeline = run(records, processing(List.of(), List.of(), List.of()), new ApplicationFileLocatorCheck());
        assertEquals(Pipeline.State.COMPLETED, pipeline.getState());
        assertEquals(List.of(new ReadRecordParameter(0x0C, 1, 2, 1, 1), new ReadRecordParameter(0x14, 1, 1, 2, 0)),
                records.readRecordParameters);
    }

    @Test
    public void missingAflEndsTheCardRead() {
        // With a null entry, the pipeline is expected to stop as FINISHED, not COMPLETED, and to
        // mark the card read complete. It should also raise one remove-card prompt with no hold
        // time and set no parameters.
        RecordData records = new RecordData(null, AflLayout.EMV, List.of());
        Pipeline pipeline = run(records, processing(List.of(), List.of(), List.of()), new ApplicationFileLocatorCheck());
        assertEquals(Pipeline.State.FINISHED, pipeline.getState());
        assertTrue(pipeline.isCardReadComplete());
        assertEquals(UiRequest.MessageIdentifier.CARD_READ_OK_REMOVE_CARD, prompts.get(0).messageIdentifier);
        assertNull(prompts.get(0).holdTimeMillis);
        assertNull(records.readRecordParameters);
    }

    @Test
    public void duplicateTagsAcrossCardAndTerminalAreAnError() {
        // The record data holds 5A and 5F24. The first run's data entries share neither tag and
        // complete, while the second run repeats 5A and fails with DUPLICATE_TAG.
        RecordData records = new RecordData(null, AflLayout.EMV, List.of(tlv("5A", PAN), tlv("5F24", 0x27, 0x12, 0x31)));
        assertEquals(Pipeline.State.COMPLETED,
                run(records, processing(List.of(tlv("9F02", new byte[6])), List.of(), List.of()), new DuplicateTagCheck()).getState());
        Pipeline twice = run(records, processing(List.of(tlv("5A", PAN)), List.of(), List.of()), new DuplicateTagCheck());
        assertEquals(Pipeline.State.FAILED, twice.getState());
        assertEquals(ErrorReason.DUPLICATE_TAG, twice.getError());
    }

    @Test
    public void exceptionFileMarksTheTvrAndProceeds() {
        // The list holds a one-byte entry and a clone of the PAN. Because the clone is a separate
        // array, a match has to compare contents rather than references.
        ProcessingData listed = processing(List.of(), List.of(), List.of(new byte[] {1}, PAN.clone()));
        assertEquals(Pipeline.State.COMPLETED, run(new CardData(List.of()), listed, new ExceptionFileCheck()).getState());
        // A match is expected to set bit FIFTH and make Billing() return the single byte 0x10; a
        // list without the PAN leaves the bit clear.
        assertTrue(listed.j().Dashboard.isSet(ByteInfo.Bit.FIFTH));
        assertArrayEquals(new byte[] {0x10}, listed.j().Billing());

        ProcessingData clean = processing(List.of(), List.of(), List.of(new byte[] {1}));
        run(new CardData(List.of()), clean, new ExceptionFileCheck());
        assertFalse(clean.j().Dashboard.isSet(ByteInfo.Bit.FIFTH));
    }

    @Test
    public void applicationDataNeedsEffectiveDateAndVersion() {
        // With both 5F25 and 9F08 present the step completes; with 9F08 absent, the pipeline is
        // expected to stop as FINISHED.
        ProcessingData both = processing(List.of(), List.of(tlv("5F25", 0x20, 0x01, 0x01), tlv("9F08", 0, 2)), List.of());
        assertEquals(Pipeline.State.COMPLETED, run(new CardData(List.of()), both, new ApplicationDataCheck()).getState());
        ProcessingData dateOnly = processing(List.of(), List.of(tlv("5F25", 0x20, 0x01, 0x01)), List.of());
        assertEquals(Pipeline.State.FINISHED, run(new CardData(List.of()), dateOnly, new ApplicationDataCheck()).getState());
    }

    /**
     * A fresh template is built per call because the step writes values into its entries. Each
     * Info number matches the byte count that the tests supply for that tag: 6, 2, 1 and 2.
     */
    private static ResponseTemplate template() {
        List<TemplateEntry> entries = new ArrayList<>();
        entries.add(new TemplateEntry("9F02", new TemplateEntry.Info(6)));
        entries.add(new TemplateEntry("5F2A", new TemplateEntry.Info(2)));
        entries.add(new TemplateEntry("9C", new TemplateEntry.Info(1)));
        entries.add(new TemplateEntry("9F1A", new TemplateEntry.Info(2)));
        return new ResponseTemplate(new TemplateEntries(entries));
    }

    @Test
    public void requiredTagsFillTheTemplate() {
        ResponseTemplate template = template();
        List<Tlv> terminal = List.of(tlv("9F02", 0, 0, 0, 0, 0x10, 0), tlv("5F2A", 0x08, 0x26), tlv("9C", 0), tlv("9F1A", 0x08, 0x26));
        assertEquals(Pipeline.State.COMPLETED, run(template, processing(terminal, List.of(), List.of()), new RequiredTagsCheck()).getState());
        // The value stored for 5F2A is the data entry's two bytes.
        assertArrayEquals(new byte[] {0x08, 0x26}, template.entries.find("5F2A").value);

        ResponseTemplate partial = template();
        // 9C, third in template order, is absent here, so the run is expected to end as ABORTED.
        List<Tlv> noType = List.of(tlv("9F02", new byte[6]), tlv("5F2A", 0x08, 0x26), tlv("9F1A", 0x08, 0x26));
        assertEquals(Pipeline.State.ABORTED, run(partial, processing(noType, List.of(), List.of()), new RequiredTagsCheck()).getState());
        // entries filled before the missing tag keep their values
        assertArrayEquals(new byte[6], partial.entries.find("9F02").value);
        // 9F1A comes after 9C in the template, so it is never filled and stays null.
        assertNull(partial.entries.find("9F1A").value);
    }
}
