/*
 * Checks TlvParser's reading of tag-length-value bytes, covering nested templates, two-byte tags
 * and long-form lengths. It also checks the parts that produce bytes: Tlv.toByteArray, TlvBuffer,
 * and a TlvWriterGroup writing a TagStore through TlvEntry and TagValidator.
 */
package com.s.tlv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.s.emv.Tag;
import com.s.tags.TagStore;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;

import java.util.List;

import org.junit.Test;

public class TlvTest {
    /**
     * Two hex characters make each byte, read in base 16. Odd-length input drops its last
     * character, and non-hex characters make parseInt throw.
     */
    private static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    @Test
    public void parsesNestedTemplateAndFindsTags() {
        // 70 (template) holding 5A (PAN) and 9F08 (two-byte tag)
        byte[] bytes = hex("700B" + "5A0441111111" + "9F08020002");
        // With false as the second argument only the top-level template comes back. With true, the
        // call below also returns the nested TLVs, parent first and then children in order, which
        // is why index 2 is 9F08.
        List<Tlv> top = TlvParser.parseAll(bytes, false, true);
        assertEquals(1, top.size());
        assertTrue(top.get(0).isConstructed());
        List<Tlv> all = TlvParser.parseAll(bytes, true, true);
        assertEquals(3, all.size());
        assertEquals("9F08", all.get(2).getTag());
        assertArrayEquals(hex("0002"), all.get(2).getContent());
        List<Tlv> found = TlvParser.findTlvs(bytes, "5A");
        assertEquals(1, found.size());
        assertArrayEquals(hex("41111111"), found.get(0).getContent());
        // decodeBytes returns the content of the matching tag directly, without the Tlv wrapper.
        assertArrayEquals(hex("41111111"), TlvParser.decodeBytes(bytes, "5A"));
        // the tag's digits across two bytes (01 05 A0) are no match
        assertArrayEquals(hex("1234"), TlvParser.decodeBytes(hex("0105A0" + "5A021234"), "5A"));
        // Re-encoding the parsed template reproduces the input bytes exactly.
        assertArrayEquals(bytes, top.get(0).toByteArray());
    }

    @Test
    public void readsLongFormLengths() {
        // 82 means two length bytes follow. 0x0101 is 257, and the header is 1 + 2 = 3 bytes. With
        // false, the same first byte is taken as the length itself: 0x82 = 130, in a 1-byte
        // header.
        LengthInfo info = TlvParser.parseLength(hex("820101"), true);
        assertEquals(257, info.getValueLength());
        assertEquals(3, info.getHeaderLength());
        LengthInfo shortForm = TlvParser.parseLength(hex("820101"), false);
        assertEquals(0x82, shortForm.getValueLength());
        assertEquals(1, shortForm.getHeaderLength());
        byte[] value = new byte[200];
        // 200 is above 127, so the length is written in long form as 81 C8, where C8 is 200.
        byte[] bytes = new Tlv("DF01", value, 0, 200).toByteArray();
        assertArrayEquals(hex("DF0181C8"), java.util.Arrays.copyOf(bytes, 4));
        assertEquals(200, TlvParser.parseAll(bytes, true, true).get(0).getContent().length);
    }

    @Test
    public void buildsByteStrings() {
        // The null Byte adds nothing, so the result is 9F02, 06 and the six bytes of the other
        // buffer.
        TlvBuffer buffer = new TlvBuffer().append(hex("9F02")).append((byte) 6).append((Byte) null);
        TlvBuffer other = new TlvBuffer().append(hex("000000001000"));
        assertArrayEquals(hex("9F0206000000001000"), buffer.appendAll(other).toByteArray());
        buffer.clear();
        assertEquals(0, buffer.toByteArray().length);
    }

    @Test
    public void writesTagsAndRefusesNonTransactionParameters() {
        TagStore store = new TagStore();
        TlvWriterGroup group = new TlvWriterGroup();
        // An entry with no value writes an empty array under its tag, while the second entry
        // writes its given value. The validator in the same group lets a store holding only 9C and
        // 9F1A through.
        group.writers.add(new TlvEntry(0x9C));
        group.writers.add(new TlvEntry(0x9F1A, Tag.forValue(0x0826)));
        group.writers.add(new TagValidator());
        group.write(store);
        assertArrayEquals(new byte[0], store.get(0x9C));
        assertArrayEquals(hex("0826"), store.get(0x9F1A));

        store.put(0x5A, hex("4111"));
        // Once 5A is in the store the validator throws, and its message names the tag.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> new TagValidator().write(store));
        assertTrue(e.getMessage().contains("5A"));
    }
}
