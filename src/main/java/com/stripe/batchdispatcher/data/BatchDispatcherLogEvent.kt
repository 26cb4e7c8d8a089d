/*
 * One row of the BatchDispatcherLogEvent table, as mapped by selectByUuids. It holds serialized
 * protobuf bytes keyed by uuid, plus a timestamp and a byte size.
 */
package com.stripe.batchdispatcher.data

public data class BatchDispatcherLogEvent(
  public val uuid: String,
  public val protobuf_data: ByteArray,
  public val timestamp: Long,
  public val size_bytes: Long,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BatchDispatcherLogEvent) return false
    if (uuid != other.uuid) return false
    // Array compared by reference, not by content
    if (protobuf_data != other.protobuf_data) return false
    if (timestamp != other.timestamp) return false
    if (size_bytes != other.size_bytes) return false
    return true
  }

  /**
   * Mixes the uuid, the array contents and both longs with the multiplier 31, so objects that pass
   * equals get equal hashes.
   */
  override fun hashCode(): Int {
    var result = uuid.hashCode()
    result = 31 * result + protobuf_data.contentHashCode()
    result = 31 * result + timestamp.hashCode()
    result = 31 * result + size_bytes.hashCode()
    return result
  }
}
