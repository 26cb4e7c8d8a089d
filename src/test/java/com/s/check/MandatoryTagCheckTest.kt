/*
 * Runs one MandatoryTagCheck for Billing.APPLICATION_EFFECTIVE_DATE, with the allowed length range
 * 3..3, over a response's TLV list and reads the boolean the flow passes to its completion
 * callback. It also checks that TagLookup gives an entry with null content, rather than no entry,
 * for a tag missing from the list.
 */
package com.s.check

import com.s.data.FlowData
import com.s.flow.FlowContext
import com.s.lookup.TagLookup
import com.s.state.CheckState
import com.talrolio.mpos.sdk.core.emv.tlv.Billing
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MandatoryTagCheckTest {
    private val processing = ProcessingData(emptyList(), emptyList(), ByteArray(8), emptyList())

    /**
     * The callback stores the outcome, and the result stays null if the callback is never invoked.
     */
    private fun check(vararg tlvs: Tlv): Boolean? {
        var result: Boolean? = null
        val state = CheckState(FlowData(FlowData.Response(tlvs.toList())))
        FlowContext(state, processing, listOf(MandatoryTagCheck(Billing.APPLICATION_EFFECTIVE_DATE, 3..3))) { result = it }.next()
        return result
    }

    @Test
    fun mandatoryTagMustBePresentWithItsLength() {
        assertEquals(true, check(Tlv("5F25", byteArrayOf(0x24, 1, 1))))
        // Two bytes fall outside 3..3, and a list holding only 9F08 has no 5F25 at all, so both
        // cases are expected to fail.
        assertEquals(false, check(Tlv("5F25", byteArrayOf(0x24, 1))))
        assertEquals(false, check(Tlv("9F08", byteArrayOf(0, 2))))
    }

    @Test
    fun lookupGivesAnEmptyEntryForAMissingTag() {
        val lookup = TagLookup(processing, listOf(Tlv("9F08", byteArrayOf(0, 2))))
        assertEquals(2, lookup.findTag("9F08").content!!.size)
        assertNull(lookup.findTag("5F25").content)
    }
}
