/*
 * Describes one stored entry by id, size and timestamp, without the protobuf bytes.
 */
package com.stripe.monitorlogsystem

internal data class MonitorRecordMetadata(
    val uuid: String,
    val sizeBytes: Long,
    val timestamp: Long,
)
