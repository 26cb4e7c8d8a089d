/*
 * Checks EMV data holders that keep raw bytes. An issuer script and a container compare and hash
 * by content, and clear zeroes them in place. A CA public key's hex exponent is turned into whole
 * bytes.
 */
package com.talrolio.mpos.sdk.data.external

import com.talrolio.mpos.sdk.cardreader.kernel.flow.readdatastorage.storage.ContainerContent
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CardDataTest {
    @Test
    fun issuerScriptsAndContainersAreWipedAndCompareByContent() {
        val scripts = IssuerScriptCommands(Tlv("86", byteArrayOf(0x84.toByte(), 0x24, 0, 0)))
        assertTrue(scripts.isAvailable)
        // toByteArray gives the whole TLV: tag 86, length 4, then the four value bytes. The
        // hex-string constructor given the same six bytes compares equal.
        assertArrayEquals(byteArrayOf(0x86.toByte(), 4, 0x84.toByte(), 0x24, 0, 0), scripts.toByteArray())
        assertEquals(IssuerScriptCommands("8604842400" + "00"), scripts)
        scripts.clear()
        // clear overwrites the bytes with zeros but keeps the length of six.
        assertArrayEquals(ByteArray(6), scripts.toByteArray())
        assertFalse(IssuerScriptCommands().isAvailable)

        val container = ContainerContent(byteArrayOf(1), byteArrayOf(9, 9))
        val same = ContainerContent(byteArrayOf(1), byteArrayOf(9, 9))
        assertEquals(same, container)
        assertEquals(same.hashCode(), container.hashCode())
        assertEquals("ContainerContent(containerId=[1], content=[9, 9])", container.toString())
        container.clear()
        // toByteArray here returns only the two content bytes, now zeroed, and the cleared
        // container no longer equals the untouched one.
        assertArrayEquals(ByteArray(2), container.toByteArray())
        assertNotEquals(same, container)
    }

    @Test
    fun caPublicKeyExponentIsPaddedToWholeBytes() {
        // The odd-length hex 10001 gets a leading zero, becoming 010001, which gives the bytes 01
        // 00 01. The even-length 03 is used as it is.
        assertArrayEquals(byteArrayOf(1, 0, 1), TerminalCAPublicKey("92", "AB", "10001").exponentInHex)
        assertArrayEquals(byteArrayOf(3), TerminalCAPublicKey(exponent = "03").exponentInHex)
    }
}
