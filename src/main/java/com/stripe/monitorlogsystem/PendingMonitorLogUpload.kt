package com.stripe.monitorlogsystem

/**
 * All the relevant data about a single upload needed to let us track its behavior.
 */
data class PendingMonitorLogUpload(
    val loggingFramework: LoggingFramework,
    val protobufType: ProtobufType,
    val batchedLogRpcEndpoint: BatchedLogRpcEndpoint,
    val batchedLogUploadSize: BatchedLogUploadSize,
    val startTimeMs: Long,
)
