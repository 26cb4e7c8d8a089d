package com.stripe.firmware.eventrecord

/**
 * The events received from the reader in the event queue.
 *
 * @property sequenceNumber The sequence number of the event.
 * @property eventCode The event code which represents the type of event.
 * @property timestamp The timestamp of the event.
 */
internal data class EventRecord(
    val sequenceNumber: Int,
    val eventCode: String,
    val timestamp: String
)
