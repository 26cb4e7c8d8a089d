package com.stripe.monitorlogsystem

import com.stripe.loggingmodels.Outcome
import com.stripe.proto.model.rest.StatusCode

/**
 * Defines a structured logging system for monitoring application behavior and upload outcomes.
 *
 * Use this interface to record diagnostic events and errors about log storage and uploads.
 */
interface MonitorLogSystem {

    /**
     * Signals that a log item with protobuf data has been dropped.
     *
     * @param loggingFramework The specific logging framework involved
     * @param dropReason An object denoting what errors lead to us dropping the log item
     * @param protobufType The ProtobufType of the dropped log item
     * @param errorMessage A specific error provided with the log item who's detail might be useful to
     * developers
     */
    fun onDroppedLog(loggingFramework: LoggingFramework, dropReason: DropReason, protobufType: ProtobufType, errorMessage: String)

    /**
     * Signals that a batch of log items with protobuf data has been dropped.
     *
     * @param loggingFramework The specific logging framework involved
     * @param dropReason An object denoting what errors lead to us dropping the log items
     * @param protobufType The ProtobufType of the dropped log items
     * @param errorMessage A general error blurb not tied to any one particular log item
     */
    fun onDroppedLogBatch(loggingFramework: LoggingFramework, dropReason: DropReason, protobufType: ProtobufType, errorMessage: String)

    /**
     * Signals that all log items with protobuf data have been dropped.
     *
     * @param loggingFramework The specific logging framework involved
     * @param dropReason An object denoting what errors lead to us dropping the log items
     * @param protobufType The ProtobufType of the dropped log items
     * @param errorMessage A general error blurb not tied to any one particular log item
     */
    fun onDroppedAllLogs(loggingFramework: LoggingFramework, dropReason: DropReason, protobufType: ProtobufType, errorMessage: String)

    /**
     * Signals that an exception has occurred.
     *
     * @param loggingFramework The specific logging framework involved
     * @param dropReason An object denoting what errors lead to us dropping the log items
     * @param protobufType The concrete ProtobufType if relevant and can be identified
     * @param errorMessage Any relevant error message
     */
    fun onException(loggingFramework: LoggingFramework, dropReason: DropReason, protobufType: ProtobufType, errorMessage: String)

    /**
     * Signals that an upload of batched logs is starting.
     *
     * @param loggingFramework The specific logging framework involved
     * @param protobufType The concrete ProtobufType being uploaded
     * @param batchedLogRpcEndpoint The concrete RPC endpoint we're calling
     * @param batchedLogUploadSize The concrete batch upload size we're submitting
     * @return A PendingMonitorLogUpload object that wraps the data about this upload for onLogUploadComplete().
     */
    fun onLogUploadStart(loggingFramework: LoggingFramework, protobufType: ProtobufType, batchedLogRpcEndpoint: BatchedLogRpcEndpoint, batchedLogUploadSize: BatchedLogUploadSize): PendingMonitorLogUpload

    /**
     * Signals that the system has completed the process of uploading logs.
     *
     * @param pendingLogUpload The PendingMonitorLogUpload object you got from `onLogUploadStart()` with the readonly data about the upload.
     * @param outcome When this call set to finish, success/skipped/failed?
     * @param errorMessage If set the errorMessage, logs the errorMessage.
     * @param stackTrace If set the errorMessage, logs the errorMessage and stackTrace.
     * @param statusCode If set the statusCode, logs the appropriate logging against this API request result in our processing buckets.
     */
    fun onLogUploadComplete(
        outcome: Outcome,
        pendingLogUpload: PendingMonitorLogUpload,
        errorMessage: String? = null,
        stackTrace: String? = null,
        statusCode: StatusCode? = null
    )

    /**
     * Reports the sizes of the database files on disk.
     *
     * @param loggingFramework The specific logging framework involved
     * @param mainFileBytes The size of the main database file in bytes.
     * @param journalBytes The size of the journal file in bytes.
     * @param walBytes The size of the write-ahead log file in bytes.
     * @param shmBytes The size of the shared memory file in bytes.
     * @param errorMessage If set, an error message should be provided.
     */
    fun reportDatabaseFileSize(
        loggingFramework: LoggingFramework,
        mainFileBytes: Long,
        journalBytes: Long,
        walBytes: Long,
        shmBytes: Long,
        errorMessage: String?,
    )

    /**
     * Reports the size on disk of the stored logs of a protobuf type.
     *
     * @param loggingFramework The specific logging framework involved
     * @param protobufType The protobuf that we're reporting size on disk for
     * @param sizeOnDiskInBytes The size on disk in bytes.
     */
    fun reportSizeOnDisk(
        loggingFramework: LoggingFramework,
        protobufType: ProtobufType,
        sizeOnDiskInBytes: Long,
    )
}
