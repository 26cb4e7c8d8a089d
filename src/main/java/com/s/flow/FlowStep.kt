package com.s.flow

/**
 * One step of a kernel check flow: it ends by calling next() or fail() on its context, or by
 * running a chain.
 */
interface FlowStep {
    fun start(context: FlowContext<*>)
}
