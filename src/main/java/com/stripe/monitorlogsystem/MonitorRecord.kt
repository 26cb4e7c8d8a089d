/*
 * Holds one stored log entry with its protobuf bytes, timestamp and size.
 */
package com.stripe.monitorlogsystem

internal data class MonitorRecord(
    val uuid: String,
    val protobufData: ByteArray,
    val timestamp: Long,
    val sizeBytes: Long,
)
