/*
 * Wraps one mandatory-tag validation in its own chain. The chain reads the source of the current
 * check state, and its completion is reported back through the outer context.
 */
package com.s.check

import com.talrolio.mpos.sdk.core.emv.tlv.Billing
import com.s.flow.ChainBuilder
import com.s.flow.ChainInput
import com.s.flow.FlowContext
import com.s.flow.FlowStep
import com.s.state.CheckState
import com.s.validation.MandatoryCheckTagValidationStep

class MandatoryTagCheck constructor(
    private val tagDefinition: Billing,
    private val range: IntRange? = null
) : FlowStep {

    /**
     * The cast throws ClassCastException unless the context's state is a CheckState.
     */
    override fun start(context: FlowContext<*>) = context.runChain(
        ChainInput((context.state() as CheckState).source),
        ChainBuilder().add(
            MandatoryCheckTagValidationStep(
                tagDefinition = tagDefinition,
                range = range
            )
        ).onComplete(
            CompletionCallback(context)
        ).build()
    )
}
