package com.stripe.firmware.resetreason

/**
 * The firmware reset reason reported by the reader.
 *
 * @param resetReason The reason for the reset
 * @param bootTimestamp The boot timestamp
 * @param deviceTimestamp The device timestamp
 */
internal data class ResetReason(
    val resetReason: String,
    val bootTimestamp: String,
    val deviceTimestamp: String,
)
