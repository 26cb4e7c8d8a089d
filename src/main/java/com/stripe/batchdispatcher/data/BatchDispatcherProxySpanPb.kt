/*
 * Holds one stored span record: payload bytes, timestamp, and byte size.
 */
package com.stripe.batchdispatcher.data

data class BatchDispatcherProxySpanPb(
  val uuid: String,
  val protobuf_data: ByteArray,
  val timestamp: Long,
  val size_bytes: Long,
)
