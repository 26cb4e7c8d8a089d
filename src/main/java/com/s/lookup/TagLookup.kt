/*
 * Finds the first TLV in a list with a given tag, or else a new TLV holding only that tag, so
 * lookups never yield null.
 */
package com.s.lookup

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData
import com.s.util.Describer

data class TagLookup(private val data: ProcessingData, private val tlvs: List<Tlv>) {

    val config = data.j()

    fun findTag(tagId: String) = tlvs.find { it.tag == tagId } ?: Tlv(tag = tagId)

    override fun toString() = Describer.describe(this)
}
