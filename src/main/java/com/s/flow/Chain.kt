package com.s.flow

/** What a chain starts from. */
class ChainInput(val source: Any?)

/** Steps run in order on one state, then the completion with whether all passed. */
class Chain internal constructor(internal val steps: List<FlowStep>, internal val completion: (Boolean) -> Unit)

class ChainBuilder {
    private val steps = mutableListOf<FlowStep>()
    private var completion: (Boolean) -> Unit = {}

    fun add(step: FlowStep): ChainBuilder = apply { steps += step }

    fun onComplete(completion: (Boolean) -> Unit): ChainBuilder = apply { this.completion = completion }

    fun build(): Chain = Chain(steps.toList(), completion)
}
