/*
 * Holds an optional first, data and last TLV plus metadata and a flag; every field defaults to
 * null or false.
 */
package com.s.record

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.s.meta.Metadata
import com.s.util.Describer

data class TagRecord(
    val firstTag: Tlv? = null,
    val metadata: Metadata? = null,
    val tagData: Tlv? = null,
    val lastTag: Tlv? = null,
    val flag: Boolean = false) {
    override fun toString(): String = Describer.describe(this)
}
