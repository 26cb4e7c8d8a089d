/*
 * Checks the bit getters and setters of the EMV qualifier classes and of CardFlags, where each
 * getter reports one bit of a byte value. copy gives an independent object. A value with too few
 * bytes or no bytes, or a null Tlv, reads the missing bits as clear.
 */
package com.talrolio.mpos.sdk.cardreader.config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.s.card.CardFlags;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;

import org.junit.Test;

public class QualifiersTest {
    @Test
    public void terminalTransactionQualifiersReadAndSetBits() {
        // byte 1: EMV mode (bit 6) and online PIN (bit 3); byte 2: online cryptogram (bit 8)
        TerminalTransactionQualifiers ttq = new TerminalTransactionQualifiers("24800000");
        assertTrue(ttq.isEmvModeSupported());
        assertTrue(ttq.isOnlinePinSupported());
        assertFalse(ttq.isMsModeSupported());
        assertTrue(ttq.isOnlineCryptogramRequired());
        assertFalse(ttq.isCvmRequired());
        ttq.setCvmRequired(true);
        ttq.setOnlineCryptogramRequired(false);
        assertTrue(ttq.isCvmRequired());
        assertFalse(ttq.isOnlineCryptogramRequired());
        // the copy keeps the bits and is independent
        TerminalTransactionQualifiers copy = ttq.copy();
        // Clearing CVM on the copy leaves the original's bit set, so the copy does not share its
        // bits with the original.
        copy.setCvmRequired(false);
        assertTrue(ttq.isCvmRequired());
        assertTrue(copy.isEmvModeSupported());
    }

    @Test
    public void terminalCapabilitiesQualifiers() {
        // 0xE0 sets the top three bits of the first byte and 0x08 sets bit 4 of the second byte.
        // The asserted getters all read set bits, except the one for signature on paper.
        TerminalCapabilitiesQualifiers tcq = new TerminalCapabilitiesQualifiers(new byte[] {(byte) 0xE0, 0x08, 0x00});
        assertTrue(tcq.isManualKeyEntrySupported());
        assertTrue(tcq.isIcWithContactSupported());
        assertTrue(tcq.isNoCvmRequired());
        assertFalse(tcq.isSignaturePaperSupported());
    }

    @Test
    public void shortValuesReadAsZeroBytes() {
        // A one-byte value reads its own bits, while the no-argument FormFactorIdentifier reads
        // bit 8 of the first byte as clear.
        FormFactorIdentifier ffi = new FormFactorIdentifier(new byte[] {(byte) 0x80});
        assertTrue(ffi.getFirstByteBit8());
        assertFalse(new FormFactorIdentifier().getFirstByteBit8());
        // In 01 C0, the 0x01 sets the lowest bit of the first byte and the 0xC0 sets the top two
        // bits of the second byte. A null Tlv leaves fixedFlagEighth false.
        CardFlags flags = new CardFlags(new Tlv("9F6C", new byte[] {0x01, (byte) 0xC0}, 0, 2));
        assertTrue(flags.flagFirst);
        assertFalse(flags.flagThird);
        assertTrue(flags.fixedFlagEighth && flags.fixedFlagSeventh);
        assertFalse(new CardFlags((Tlv) null).fixedFlagEighth);
    }
}
