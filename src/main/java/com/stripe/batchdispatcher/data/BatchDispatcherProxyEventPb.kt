/*
 * One stored row of BatchDispatcherProxyEventPb; equals compares protobuf_data by array reference.
 */
package com.stripe.batchdispatcher.data

public data class BatchDispatcherProxyEventPb(
  public val uuid: String,
  public val protobuf_data: ByteArray,
  public val timestamp: Long,
  public val size_bytes: Long,
)
