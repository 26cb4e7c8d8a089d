/*
 * Picks how a raw tag value is turned into text: as a hex string for identifier-like tags, or as a
 * UTF-8 string for label and name tags. byTag looks up the format by the tag's hex form.
 */
package com.talrolio.mpos.sdk.core.emv.tlv

import com.shared.util.toHex

enum class ValueFormat {
    HEX_STRING {
        override fun decode(raw: ByteArray) = raw.toHex()
    },
    ASCII_STRING {
        // Bytes that are not valid UTF-8 become replacement characters rather than raising an
        // error.
        override fun decode(raw: ByteArray) = String(raw, Charsets.UTF_8)
    };

    abstract fun decode(raw: ByteArray): String

    companion object {
        /**
         * Keys are the strings produced by hexTag(), so a lookup must use the same hex form. Tags
         * not listed here give null.
         */
        val byTag: Map<String, ValueFormat> = mapOf(
                EmvTag.DEDICATED_FILE_DF_NAME.hexTag() to HEX_STRING,
                EmvTag.APPLICATION_PRIORITY_INDICATOR.hexTag() to HEX_STRING,
                EmvTag.PROCESSING_OPTIONS_DATA_OBJECT_LIST_PDOL.hexTag() to HEX_STRING,
                EmvTag.APPLICATION_LABEL.hexTag() to ASCII_STRING,
                EmvTag.LANGUAGE_PREFERENCE.hexTag() to ASCII_STRING,
                EmvTag.APPLICATION_DEDICATED_FILE_ADF_NAME.hexTag() to HEX_STRING,
                EmvTag.KERNEL_ID.hexTag() to HEX_STRING,
                EmvTag.APPLICATION_PREFERRED_NAME.hexTag() to ASCII_STRING
        )
    }
}
