package com.stripe.stripeterminal.kotlinx.atomicfu

/**
 * The base class of a declaration-site trace for lock-free algorithms (no-op implementation).
 */
@Suppress("KDocMissingDocumentation")
open class TraceBase {
    open fun append(event: Any) {}

    /**
     * Shared no-op trace; AtomicInt checks identity against it to skip tracing.
     */
    object None : TraceBase()
}
