package com.stripe.paymentcollection.metrics

/**
 * A latency category event together with the time span it covers.
 *
 * @property categoryEvent The category event
 * @property startTime When the event started
 * @property endTime When the event ended, or null if not set
 */
internal data class CategoryHistoryEvent(
    val categoryEvent: LatencyCategoryEvent,
    val startTime: Long,
    val endTime: Long?
)
