package com.s.flow

import com.talrolio.mpos.sdk.transaction.processing.ProcessingData

/**
 * Where a check flow stands: its state, its steps and the transaction's processing data. The flow
 * ends passed when next() runs out of steps, failed on fail().
 */
class FlowContext<T>(
    private val state: T,
    private val processingData: ProcessingData,
    private val steps: List<FlowStep>,
    private val onEnd: (Boolean) -> Unit
) {
    private var index = -1
    private var ended = false

    fun state(): T = state

    fun processingData(): ProcessingData = processingData

    fun next() {
        if (ended) return
        index++
        if (index < steps.size) {
            steps[index].start(this)
        } else {
            end(true)
        }
    }

    fun fail() {
        if (!ended) end(false)
    }

    /** Runs the chain on the input's state; its completion decides how this flow goes on. */
    fun runChain(input: ChainInput, chain: Chain) {
        FlowContext(input.source, processingData, chain.steps, chain.completion).next()
    }

    private fun end(passed: Boolean) {
        ended = true
        onEnd(passed)
    }
}
