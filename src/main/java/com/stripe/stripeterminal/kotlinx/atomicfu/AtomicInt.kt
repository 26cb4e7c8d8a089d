/*
 * Holds an Int that is changed atomically through a shared field updater, and records each set and
 * addAndGet in the trace unless the trace is TraceBase.None.
 */
package com.stripe.stripeterminal.kotlinx.atomicfu

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * Atomic implementation - wraps [AtomicIntegerFieldUpdater].
 */
@Suppress("KDocMissingDocumentation")
public class AtomicInt(
    value: Int,
    private val trace: TraceBase,
) {
    @Volatile
    @Suppress("unused")
    public var value: Int = value
        set(value) {
            field = value
            // The identity check against the no-op trace skips building the event string.
            if (trace !== TraceBase.None) trace.append("set($value)")
        }
        get() = field

    public fun addAndGet(delta: Int): Int {
        val result = FU.addAndGet(this, delta)
        if (trace !== TraceBase.None) trace.append("addAndGet($delta):$result")
        return result
    }

    override fun toString(): String = value.toString()

    private companion object {
        // The updater finds its field by the name "value", so the property must keep that name and
        // stay volatile.
        private val FU: AtomicIntegerFieldUpdater<AtomicInt> =
            AtomicIntegerFieldUpdater.newUpdater(AtomicInt::class.java, "value")
    }
}
