package com.stripe.transaction.coordinator

import com.stripe.transaction.TransactionStateSummary
import kotlin.time.Duration

/**
 * Publishes transaction state summaries, optionally pausing before the next one is emitted.
 */
interface SummaryStateUpdater {
    val isPausing: Boolean
    val isPendingTransitionToEmpty: Boolean

    fun update(
        state: TransactionStateSummary,
        force: Boolean = false,
        pauseEmitStateDuration: Duration? = null,
    )
}
