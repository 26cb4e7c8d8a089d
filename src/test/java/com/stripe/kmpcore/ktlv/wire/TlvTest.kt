/*
 * Checks a BER-TLV reader and writer: hex strings and byte arrays parse into tag-length-value
 * objects, constructed objects expose their children, and toString writes the same hex back.
 * Malformed hex, lengths, tags and trailing bytes must all end in IllegalArgumentException.
 */
package com.stripe.kmpcore.ktlv.wire

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class TlvTest {

    @Test
    fun parsesObjectsAndChildrenAndWritesThemBackAsHex() {
        // 6F is a constructed tag with length 0C, so its value is the next 12 bytes: child 84 with
        // 2 bytes and child 9F02 with 5 bytes. The lone 00 byte that follows gives no object of
        // its own, because the list holds only two entries.
        val list = TlvObjectList.fromStringOrThrow("6F0C840278019F02050000001000" + "00" + "5A0112")
        assertEquals(2, list.size)
        val fci = list[0]
        assertEquals(Tag.fromStringOrThrow("6F"), fci.tag)
        assertEquals(Construction.CONSTRUCTED, fci.tag.construction)
        val children = fci.constructedObjectList()!!
        assertEquals(listOf("84", "9F02"), children.map { it.tag.toString() })
        assertEquals(5, children[1].length)
        // 9F02 is primitive, so it has no child list and the result is null.
        assertNull(children[1].constructedObjectList())
        assertEquals("840278019F02050000001000", children.toString())
        assertEquals("5A0112", list[1].toString())
        assertEquals(list[1], TlvDataObject.fromByteArrayOrThrow(byteArrayOf(0x5A, 0x01, 0x12)))
        // 81 has its high bit set, so the tag continues into a third byte and 5F8101 is one tag.
        assertEquals(Tag.fromStringOrThrow("5F8101"), Tag.fromByteArrayOrThrow(byteArrayOf(0x5F, 0x81.toByte(), 0x01)))
    }

    @Test
    fun longLengthsAreReadAndWrittenInLongForm() {
        val value = "AB".repeat(200)
        // In C181C8, 81 means that one length byte follows and C8 is 200. The object is parsed,
        // written out, parsed again and written again, and must keep the long form each time.
        val obj = TlvDataObject.fromByteArrayOrThrow(TlvObjectList.fromStringOrThrow("C181C8$value")[0].toString().hexBytes())
        assertEquals(200, obj.length)
        assertEquals("C181C8$value", obj.toString())
        // 82 means two length bytes follow, and 012C is 300. Empty input gives an empty list,
        // which writes back as an empty string.
        assertEquals("C282012C" + "00".repeat(300), TlvObjectList.fromStringOrThrow("C282012C" + "00".repeat(300)).toString())
        assertEquals("", TlvObjectList.fromStringOrThrow("").toString())
    }

    @Test
    fun malformedInputFails() {
        val bad = listOf(
            "5A011",          // odd number of hex characters
            "5A01GG",         // not hex
            "5A0512",         // value shorter than its length
            "5A80",           // long-form length with no length bytes
            "5A8401000000",   // length field longer than the parser takes
            "9F",             // tag that never ends
            "9F81",
        )
        for (hex in bad) {
            assertThrows(hex, IllegalArgumentException::class.java) { TlvObjectList.fromStringOrThrow(hex) }
        }
        // Parsing a single object rejects the extra byte left after one complete object.
        assertThrows(IllegalArgumentException::class.java) { TlvDataObject.fromByteArrayOrThrow(byteArrayOf(0x5A, 0x01, 0x12, 0x00)) }
        assertThrows(IllegalArgumentException::class.java) { TlvDataObject.fromByteArrayOrThrow(ByteArray(0)) }
        // Parsing a tag rejects bytes left after a complete tag, just as it rejects an empty
        // string.
        assertThrows(IllegalArgumentException::class.java) { Tag.fromStringOrThrow("9F0200") }
        assertThrows(IllegalArgumentException::class.java) { Tag.fromStringOrThrow("") }
        // E1 has the constructed bit set, but its value is itself malformed TLV. The test expects
        // an exception from constructedObjectList here, not null.
        val broken = TlvDataObject(Tag.fromStringOrThrow("E1"), "5A0512".hexBytes())
        assertTrue(broken.isConstructed)
        assertThrows(IllegalArgumentException::class.java) { broken.constructedObjectList() }
    }

    /**
     * Converts each pair of characters from base 16 with no checks, so it is only used on valid
     * hex of even length.
     */
    private fun String.hexBytes(): ByteArray = chunked(2).map { it.toInt(16).toByte() }.toByteArray()
}
