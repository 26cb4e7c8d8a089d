package com.talrolio.mpos.sdk.core.emv.tlv

import com.shared.util.hexToBytes
import com.shared.util.toHex
import java.io.ByteArrayOutputStream

/**
 * One BER-TLV entry: the tag as hex, its value, and where the entry ends in the bytes it was read from.
 */
data class Tlv(
    val tag: String,
    val content: ByteArray? = null,
    val lastByteIndex: Int = 0,
    val length: Int = content?.size ?: 0
) {
    /**
     * The form Java callers use for the defaults: each set bit of [mask] (2 content, 4 last byte
     * index, 8 length) takes that parameter's default.
     */
    constructor(tag: String, content: ByteArray?, lastByteIndex: Int, length: Int, mask: Int, marker: Any?) : this(
        tag,
        if (mask and 2 != 0) null else content,
        if (mask and 4 != 0) 0 else lastByteIndex,
        if (mask and 8 != 0) (if (mask and 2 != 0) 0 else content?.size ?: 0) else length
    )

    /** Bit 6 of the tag's first byte marks a constructed (template) entry. */
    fun isConstructed(): Boolean = tag.hexToBytes()[0].toInt() and 0x20 != 0

    /** Tag, BER length and value. */
    fun toByteArray(): ByteArray {
        val value = content ?: ByteArray(0)
        val out = ByteArrayOutputStream()
        out.write(tag.hexToBytes())
        val size = value.size
        when {
            size < 0x80 -> out.write(size)
            size <= 0xFF -> { out.write(0x81); out.write(size) }
            size <= 0xFFFF -> { out.write(0x82); out.write(size shr 8); out.write(size) }
            else -> { out.write(0x83); out.write(size shr 16); out.write(size shr 8); out.write(size) }
        }
        out.write(value)
        return out.toByteArray()
    }

    override fun toString(): String = "Tlv(tag=$tag, content=${content?.toHex()})"
}
