package com.s.check

import com.s.flow.FlowContext

/** Ends a check's chain: the flow goes on when the chain passed, and fails when it failed. */
class CompletionCallback(private val context: FlowContext<*>) : (Boolean) -> Unit {
    override fun invoke(passed: Boolean) {
        if (passed) context.next() else context.fail()
    }
}
