package com.s.steps

import com.s.flow.FlowContext
import com.s.flow.FlowStep
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/**
 * A flow step that checks one tag: present, with a length in the range when one is given.
 */
abstract class TagValidationStep<T>(private val range: IntRange?) : FlowStep {
    abstract fun resolveTag(context: FlowContext<T>): Tlv

    abstract fun onValid(tlv: Tlv, context: FlowContext<T>)

    abstract fun onInvalid(tlv: Tlv?, context: FlowContext<T>)

    abstract fun label(): String

    @Suppress("UNCHECKED_CAST")
    override fun start(context: FlowContext<*>) {
        val typed = context as FlowContext<T>
        val tlv = resolveTag(typed)
        val content = tlv.content
        if (content != null && (range == null || content.size in range)) onValid(tlv, typed) else onInvalid(tlv, typed)
    }
}
