/*
 * Checks one mandatory tag: resolveTag finds the response TLV whose tag equals
 * tagDefinition.Billing(), and the TagValidationStep base, given the optional range, decides
 * validity; onValid calls next and onInvalid calls fail.
 */
package com.s.validation

import com.talrolio.mpos.sdk.core.emv.tlv.Billing
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.s.data.FlowData
import com.s.flow.FlowContext
import com.s.steps.TagValidationStep

class MandatoryCheckTagValidationStep(
    private val tagDefinition: Billing,
    range: IntRange?) : TagValidationStep<FlowData>(range) {

    override fun onInvalid(
        tlv: Tlv?,
        context: FlowContext<FlowData>) = context.fail()

    /**
     * Includes the tag value so each step's label names what it checks.
     */
    override fun label() = "MandatoryCheckTagValidationStep[${tagDefinition.Billing()}]"

    override fun onValid(
        tlv: Tlv,
        context: FlowContext<FlowData>) = context.next()

    // Falls back to an empty TLV with the expected tag when none is present.
    override fun resolveTag(context: FlowContext<FlowData>) = context.state().response().tlvs.find {
        it.tag == this.tagDefinition.Billing()
    } ?: Tlv(tag = this.tagDefinition.Billing())
}
