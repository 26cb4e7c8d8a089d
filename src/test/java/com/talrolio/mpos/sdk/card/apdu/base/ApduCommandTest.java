/*
 * Runs a SELECT command built on ApduCommand against a StandInCard. The command pairs an
 * ApduRequest with a ResponseMapper and a ResponseValidator. A reply that passes the validator
 * goes through mapResult, while a failing reply or no reply goes through mapError, and the tests
 * read the outcome from the returned ApduResponse.
 */
package com.talrolio.mpos.sdk.card.apdu.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.shared.mapping.ResponseMapper;
import com.shared.validation.ResponseValidator;
import com.talrolio.mpos.sdk.card.apdu.error.ApduError;
import com.talrolio.mpos.sdk.card.connectors.StandInCard;

import java.util.Arrays;

import org.junit.Test;

public class ApduCommandTest {
    private static final byte[] AID = {(byte) 0xA0, 0, 0, 0, 3, 0x10, 0x10};
    private static final byte[] FCI = {0x6F, 0x03, (byte) 0x84, 0x01, 0x01};

    /** SELECT by name: the data without the status word, or the status word as the error. */
    private static final class Select extends ApduCommand {
        Select(byte[] name) {
            // Success needs at least two bytes ending in 90 00. The length check comes first, so a
            // shorter reply fails before any index is read.
            super(new ApduRequest<byte[]>(0x00, 0xA4, 0x04, 0x00, name, 0), new ResponseMapper<Object, ApduError>() {
                @Override
                public Object mapResult(byte[] content) {
                    // Drops the two trailing status bytes. The card's reply to AID is FCI followed
                    // by 90 00, which is seven bytes, so the copy keeps the five FCI bytes that
                    // the first test expects.
                    return Arrays.copyOf(content, content.length - 2);
                }

                @Override
                public ApduError mapError(byte[] content) {
                    // Null content, as when the card has been removed, gives -1. Otherwise the
                    // last two bytes form the status word; for example, 6A 82 gives (0x6A << 8) |
                    // 0x82 = 0x6A82. The & 0xFF keeps the sign extension of a byte such as 0x82
                    // out of the result.
                    return new ApduError(content == null ? -1
                            : ((content[content.length - 2] & 0xFF) << 8) | (content[content.length - 1] & 0xFF));
                }
            }, (ResponseValidator<byte[]>) content -> content.length >= 2
                    && content[content.length - 2] == (byte) 0x90 && content[content.length - 1] == 0);
        }

        @Override
        public Object createResponse() {
            return new ApduResponse<Object>();
        }
    }

    @Test
    public void selectRunsAgainstTheCard() {
        StandInCard card = new StandInCard().application(AID, FCI);
        ApduResponse<?> response = (ApduResponse<?>) new Select(AID).execute(card);
        assertTrue(response.isSuccessful());
        assertArrayEquals(FCI, (byte[]) response.getContent());
    }

    @Test
    public void errorsComeFromStatusWordOrMissingReply() {
        StandInCard card = new StandInCard().application(AID, FCI);
        ApduResponse<?> unknown = (ApduResponse<?>) new Select(new byte[] {1, 2}).execute(card);
        assertFalse(unknown.isSuccessful());
        assertEquals(0x6A82, unknown.getError().getStatusWord());
        card.remove();
        ApduResponse<?> gone = (ApduResponse<?>) new Select(AID).execute(card);
        assertEquals(-1, gone.getError().getStatusWord());
    }
}
