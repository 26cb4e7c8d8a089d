/*
 * Base for exchange steps: submit stores an optional TLV, then picks a path from the processing
 * data's M and i flags. With both set a sender action runs; with only M a message is sent first,
 * then the step action; otherwise the step action runs alone. Each path runs through
 * context.execute with a result handler and handleError on failure.
 */
package com.s.exchange

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.s.data.FlowData
import com.s.flow.FlowContext
import com.s.messaging.Message
import com.s.model.ExchangeState

abstract class ExchangeStep(protected val context: FlowContext<ExchangeState>) {

    /**
     * Read later by tlvBytes and the message's extra tag; each submit replaces it.
     */
    private var tlv: Tlv? = null

    fun encodedState(): ByteArray = context.processingData().e().toByteArray()

    fun finish() = onFinish()

    fun submit(tlv: Tlv?) {
        this.tlv = tlv
        val processingData = context.processingData()
        if (processingData.M) {
            if (processingData.i) {
                val out = context.messageSender()
                runWithRetry(SenderAction(this, out))
                return
            } else {
                val r = context.processingData()
                val out = context.messageSender()
                // The message is sent before the step action is run.
                out.send(
                    (Message.Builder(r.e(), this.type)).apply {
                        this.reference = r.h.c?.c
                        // Copied so the message does not share arrays with the processing data.
                        this.dataTag.content = r.q()?.toByteArray()?.copyOf()
                        this.contentTag.content = r.o()?.content?.copyOf()
                        this.extraTag = this@ExchangeStep.tlv?.copy()
                    }.build()
                )
                runWithRetry(StepAction(this))
                return
            }
        } else {
            runWithRetry(StepAction(this))
        }
    }

    // Runs the action; any error is reported to the context.
    private fun runWithRetry(action: () -> FlowData) = context.execute(
        action,
        ResultHandler(this),
        {
            context.handleError()
        }
    )

    /**
     * Empty array when no TLV was submitted.
     */
    fun tlvBytes(): ByteArray = tlv?.toByteArray() ?: byteArrayOf()

    abstract val type: Int
    abstract fun buildStep(): FlowData
    abstract fun onFinish()

    companion object {
        // Resubmits with no TLV, which clears the stored one.
        @JvmStatic
        fun restart(step: ExchangeStep) = step.submit(null)
    }
}
