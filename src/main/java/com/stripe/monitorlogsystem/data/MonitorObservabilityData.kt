package com.stripe.monitorlogsystem.data

/**
 * A row of the MonitorObservabilityData table.
 *
 * @property uuid Unique identifier of the record
 * @property protobuf_data The serialized protobuf payload
 * @property timestamp Timestamp of the record
 * @property size_bytes Size of the record in bytes
 */
data class MonitorObservabilityData(
    val uuid: String,
    val protobuf_data: ByteArray,
    val timestamp: Long,
    val size_bytes: Long
) {
    /**
     * Overridden so the class keeps the bytes-aware hashCode below instead of the generated one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MonitorObservabilityData) return false

        // The payload is compared by reference, not by content.
        return uuid == other.uuid &&
               protobuf_data === other.protobuf_data &&
               timestamp == other.timestamp &&
               size_bytes == other.size_bytes
    }

    /**
     * Hashes the payload's contents. Objects equal under equals share one array, so their hashes
     * always match.
     */
    override fun hashCode(): Int {
        var result = uuid.hashCode()
        // contentHashCode gives equal hashes for separate arrays holding the same bytes.
        result = 31 * result + protobuf_data.contentHashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + size_bytes.hashCode()
        return result
    }
}
