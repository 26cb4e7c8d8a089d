/*
 * Stores and reads batched log records in a SQLDelight database, keeping a separate query set for
 * each LogRecordType behind the LogRepository interface. Every table operation goes through runDb,
 * which opens the database lazily and runs the query block through runDbOperation. On failure
 * runDb logs the error and emits a monitor exception event. For a corrupt file it also closes the
 * driver and deletes the file so that the next access rebuilds it. The _database and driver fields
 * are shared state that are set and cleared together, and lookups or deletes by UUID are split
 * into chunks of 500 per query.
 */
package com.stripe.batchdispatcher.repository

import com.stripe.batchdispatcher.BatchDispatcherDbSurface
import com.stripe.batchdispatcher.data.BatchDispatcherDb
import com.stripe.logwriter.LogWriter
import com.stripe.monitorlogsystem.LoggingFramework
import com.stripe.monitorlogsystem.MonitorLogSystem
import com.stripe.monitorlogsystem.ProtobufType
import com.stripe.monitorlogsystem.dropReason
import com.stripe.sqldelight.DatabaseFileSize
import com.stripe.sqldelight.DbOutcome
import com.stripe.sqldelight.DriverFactory
import com.stripe.sqldelight.RunDbOperation
import com.stripe.sqldelight.SqlDelightDatabaseFileContext
import com.stripe.sqldelight.throwable
import app.cash.sqldelight.db.SqlDriver

/**
 * Implements LogRepository on one database file whose name comes from batchDispatcherDbSurface;
 * the same name is used to open, delete and measure that file.
 */
internal class DefaultLogRepository(
    private val driverFactory: DriverFactory,
    private val monitorLogSystem: MonitorLogSystem,
    private val logWriter: LogWriter,
    private val runDbOperation: RunDbOperation,
    private val databaseFileContext: SqlDelightDatabaseFileContext,
    private val batchDispatcherDbSurface: BatchDispatcherDbSurface
) : LogRepository {

    /**
     * Both fields are null until the first database access, are filled together by createDatabase,
     * and are reset together by closeDb.
     */
    private var _database: BatchDispatcherDb? = null
    private var driver: SqlDriver? = null

    // Direct database access - always called within runDbOperation
    private val database: BatchDispatcherDb
        get() = _database ?: createDatabase().also { _database = it }

    /**
     * Builds the driver from the generated schema and keeps it in the driver field so closeDb can
     * later close it; only the database getter calls this, and only when _database is null.
     */
    private fun createDatabase(): BatchDispatcherDb {
        logWriter.i(TAG, "Creating ${batchDispatcherDbSurface.fileName}")
        return BatchDispatcherDb(
            driverFactory.createDriver(
                schema = BatchDispatcherDb.Schema,
                dbFileName = batchDispatcherDbSurface.fileName
            ).also { driver = it }
        )
    }

    /**
     * Clearing _database as well as driver makes the next database access call createDatabase
     * again; when no driver exists the close step does nothing.
     */
    private fun closeDb() {
        driver?.close()
        driver = null
        _database = null
    }

    /**
     * Execute a database operation, capturing any exceptions and emitting monitor events
     */
    private fun <T> runDb(
        recordType: LogRecordType,
        block: BatchDispatcherDb.() -> T
    ): DbOutcome<T> {
        // The database getter is reached inside the lambda, so opening the database on first use
        // runs within runOperation together with the query itself.
        val outcome = runDbOperation.runOperation { database.block() }
        when (outcome) {
            is DbOutcome.Success -> return outcome
            is DbOutcome.Failure -> {
                // The throwable, drop reason and message are taken before any cleanup, so the
                // report describes the original failure even when the file is then deleted.
                val error = outcome.throwable()
                val reason = outcome.dropReason()
                val exceptionMessage = toErrorMessage(error)
                logWriter.e(TAG, "Error while running BatchDispatcherDb operation", error)

                // For CorruptFile: close the stale Connection and delete the file so
                // the next call to runDbOperation creates a fresh one.
                if (outcome is DbOutcome.Failure.CorruptFile) {
                    // The driver is closed before the file is deleted, and because _database is
                    // cleared too, the lazy getter creates the schema again in a new file on the
                    // next call.
                    closeDb()
                    databaseFileContext.deleteDatabaseFile(batchDispatcherDbSurface.fileName)
                }

                // Emit caught exception monitor event
                monitorLogSystem.onException(
                    loggingFramework = LoggingFramework.SQLITE_KMP,
                    dropReason = reason,
                    protobufType = recordType.toProtobufType(),
                    errorMessage = exceptionMessage,
                )
                // The Failure is handed back after reporting so each public method can pick its
                // own fallback: nothing, an empty list or the caller's default.
                return outcome
            }
        }
    }

    /**
     * Convert exception to analytics-friendly reason string
     */
    private fun toErrorMessage(throwable: Throwable): String {
        // Produces the class simple name and the full stack trace joined by " - ", e.g.
        // "SQLiteException - <trace>"; an anonymous class has a null simple name, which appears as
        // "null".
        return "${throwable::class.simpleName} - ${throwable.stackTraceToString()}"
    }

    /**
     * Map log record type to monitor log system protobuf type
     */
    private fun LogRecordType.toProtobufType() = when (this) {
        // This when has no else branch and is used as a value, so a new LogRecordType fails to
        // compile until it is mapped here.
        LogRecordType.OBSERVABILITY_DATA -> ProtobufType.OBSERVABILITY_DATA
        LogRecordType.PROXY_SPAN_PB -> ProtobufType.PROXY_SPAN
        LogRecordType.PROXY_EVENT_PB -> ProtobufType.PROXY_EVENT
        LogRecordType.LOG_EVENT -> ProtobufType.LOG_EVENT
    }

    /**
     * Each getter reads the database property, so it may open the database; they are called only
     * from blocks run by runDb.
     */
    private fun getObservabilityDataQueries() = database.batchDispatcherObservabilityDataQueries
    private fun getProxySpanPbQueries() = database.batchDispatcherProxySpanPbQueries
    private fun getProxyEventPbQueries() = database.batchDispatcherProxyEventPbQueries
    private fun getLogEventQueries() = database.batchDispatcherLogEventQueries

    /**
     * The outcome of runDb is discarded, so a failed insert is logged and reported to the monitor
     * but not signalled to the caller.
     */
    override fun insertRecord(logRecord: LogRecord, recordType: LogRecordType) {
        runDb(recordType) {
            when (recordType) {
                LogRecordType.OBSERVABILITY_DATA -> {
                    getObservabilityDataQueries().insert(
                        uuid = logRecord.uuid,
                        protobuf_data = logRecord.protobufData,
                        timestamp = logRecord.timestamp,
                        size_bytes = logRecord.sizeBytes,
                    )
                }

                LogRecordType.PROXY_SPAN_PB -> {
                    getProxySpanPbQueries().insert(
                        uuid = logRecord.uuid,
                        protobuf_data = logRecord.protobufData,
                        timestamp = logRecord.timestamp,
                        size_bytes = logRecord.sizeBytes,
                    )
                }

                LogRecordType.PROXY_EVENT_PB -> {
                    getProxyEventPbQueries().insert(
                        uuid = logRecord.uuid,
                        protobuf_data = logRecord.protobufData,
                        timestamp = logRecord.timestamp,
                        size_bytes = logRecord.sizeBytes,
                    )
                }

                LogRecordType.LOG_EVENT -> {
                    getLogEventQueries().insert(
                        uuid = logRecord.uuid,
                        protobuf_data = logRecord.protobufData,
                        timestamp = logRecord.timestamp,
                        size_bytes = logRecord.sizeBytes,
                    )
                }
            }
        }
    }

    override fun getRecords(uuids: List<String>, recordType: LogRecordType): List<LogRecord> {
        val outcome = runDb(recordType) {
            // Splits the UUIDs into lists of at most 500, e.g. 1200 UUIDs become 500, 500 and 200,
            // giving three queries whose results are joined in chunk order; an empty list runs no
            // query and returns an empty list.
            uuids.chunked(500).flatMap { chunk ->
                getRecordsByUuidChunk(chunk, recordType)
            }
        }
        // All chunks run inside one runDb call, so if any chunk fails the whole result is an empty
        // list, including rows already read from earlier chunks.
        return when (outcome) {
            is DbOutcome.Failure -> emptyList()
            is DbOutcome.Success -> outcome.value
        }
    }

    /**
     * Gets log records from the database for a specific chunk of UUIDs.
     */
    private fun getRecordsByUuidChunk(
        uuidChunk: List<String>,
        recordType: LogRecordType
    ): List<LogRecord> {
        // Each branch copies the four columns of the generated row into a LogRecord; UUIDs that
        // have no row are simply absent from the result.
        return when (recordType) {
            LogRecordType.OBSERVABILITY_DATA -> {
                getObservabilityDataQueries().selectByUuids(uuidChunk)
                    .executeAsList()
                    .map { record ->
                        LogRecord(
                            uuid = record.uuid,
                            protobufData = record.protobuf_data,
                            timestamp = record.timestamp,
                            sizeBytes = record.size_bytes,
                        )
                    }
            }

            LogRecordType.PROXY_SPAN_PB -> {
                getProxySpanPbQueries().selectByUuids(uuidChunk)
                    .executeAsList()
                    .map { record ->
                        LogRecord(
                            uuid = record.uuid,
                            protobufData = record.protobuf_data,
                            timestamp = record.timestamp,
                            sizeBytes = record.size_bytes,
                        )
                    }
            }

            LogRecordType.PROXY_EVENT_PB -> {
                getProxyEventPbQueries().selectByUuids(uuidChunk)
                    .executeAsList()
                    .map { record ->
                        LogRecord(
                            uuid = record.uuid,
                            protobufData = record.protobuf_data,
                            timestamp = record.timestamp,
                            sizeBytes = record.size_bytes,
                        )
                    }
            }

            LogRecordType.LOG_EVENT -> {
                getLogEventQueries().selectByUuids(uuidChunk)
                    .executeAsList()
                    .map { record ->
                        LogRecord(
                            uuid = record.uuid,
                            protobufData = record.protobuf_data,
                            timestamp = record.timestamp,
                            sizeBytes = record.size_bytes,
                        )
                    }
            }
        }
    }

    /**
     * Uses the same 500-UUID chunking as getRecords; one failure ends the loop and is reported
     * once, and nothing is returned to the caller.
     */
    override fun deleteRecordsByUuids(uuids: List<String>, recordType: LogRecordType) {
        runDb(recordType) {
            uuids.chunked(500).forEach { chunk ->
                deleteRecordsByUuidsChunk(chunk, recordType)
            }
        }
    }

    private fun deleteRecordsByUuidsChunk(
        uuidChunk: List<String>,
        recordType: LogRecordType
    ) {
        // Chooses the delete query for the record type, so a chunk only affects rows of that type.
        when (recordType) {
            LogRecordType.OBSERVABILITY_DATA -> {
                getObservabilityDataQueries().deleteByUuids(uuidChunk)
            }

            LogRecordType.PROXY_SPAN_PB -> {
                getProxySpanPbQueries().deleteByUuids(uuidChunk)
            }

            LogRecordType.PROXY_EVENT_PB -> {
                getProxyEventPbQueries().deleteByUuids(uuidChunk)
            }

            LogRecordType.LOG_EVENT -> {
                getLogEventQueries().deleteByUuids(uuidChunk)
            }
        }
    }

    /**
     * Clears only the query set of the given type; records of other types stay.
     */
    override fun deleteAllRecords(recordType: LogRecordType) {
        runDb(recordType) {
            when (recordType) {
                LogRecordType.OBSERVABILITY_DATA -> getObservabilityDataQueries().deleteAllRecords()
                LogRecordType.PROXY_SPAN_PB -> getProxySpanPbQueries().deleteAllRecords()
                LogRecordType.PROXY_EVENT_PB -> getProxyEventPbQueries().deleteAllRecords()
                LogRecordType.LOG_EVENT -> getLogEventQueries().deleteAllRecords()
            }
        }
    }

    /**
     * Returns the stored byte total, or the caller's default only when runDb reports a failure;
     * executeAsOne expects the query to yield exactly one row.
     */
    override fun getTotalBytes(recordType: LogRecordType, default: Long): Long {
        val outcome = runDb(recordType) {
            when (recordType) {
                LogRecordType.OBSERVABILITY_DATA ->
                    getObservabilityDataQueries().getTotalBytes().executeAsOne()

                LogRecordType.PROXY_SPAN_PB ->
                    getProxySpanPbQueries().getTotalBytes().executeAsOne()

                LogRecordType.PROXY_EVENT_PB ->
                    getProxyEventPbQueries().getTotalBytes().executeAsOne()

                LogRecordType.LOG_EVENT ->
                    getLogEventQueries().getTotalBytes().executeAsOne()
            }
        }
        return when (outcome) {
            is DbOutcome.Failure -> default
            is DbOutcome.Success -> outcome.value
        }
    }

    /**
     * Bypasses runDb, so measuring the file neither opens the database nor emits a monitor event;
     * when the size cannot be resolved, all four fields are -1 and the reason is kept as
     * errorMessage.
     */
    override fun getDatabaseFileSize(): DatabaseFileSizeReport {
        return when (val size = databaseFileContext.getDatabaseFileSize(batchDispatcherDbSurface.fileName)) {
            is DatabaseFileSize.Measured -> DatabaseFileSizeReport(
                mainFileBytes = size.mainFileBytes,
                journalBytes = size.journalBytes,
                walBytes = size.walBytes,
                shmBytes = size.shmBytes,
            )

            is DatabaseFileSize.Unresolvable -> DatabaseFileSizeReport(
                mainFileBytes = -1L,
                journalBytes = -1L,
                walBytes = -1L,
                shmBytes = -1L,
                errorMessage = size.reason,
            )
        }
    }

    /**
     * Returns up to limit metadata rows chosen by the oldestRecordMetadata query, built directly
     * through the LogRecordMetadata constructor reference; on failure the result is an empty list.
     */
    override fun getOldestRecordMetadata(recordType: LogRecordType, limit: Long): List<LogRecordMetadata> {
        val outcome = runDb(recordType) {
            when (recordType) {
                LogRecordType.OBSERVABILITY_DATA ->
                    getObservabilityDataQueries().oldestRecordMetadata(
                        limit = limit,
                        mapper = ::LogRecordMetadata,
                    ).executeAsList()

                LogRecordType.PROXY_SPAN_PB ->
                    getProxySpanPbQueries().oldestRecordMetadata(
                        limit = limit,
                        mapper = ::LogRecordMetadata,
                    ).executeAsList()

                LogRecordType.PROXY_EVENT_PB ->
                    getProxyEventPbQueries().oldestRecordMetadata(
                        limit = limit,
                        mapper = ::LogRecordMetadata,
                    ).executeAsList()

                LogRecordType.LOG_EVENT ->
                    getLogEventQueries().oldestRecordMetadata(
                        limit = limit,
                        mapper = ::LogRecordMetadata,
                    ).executeAsList()
            }
        }
        return when (outcome) {
            is DbOutcome.Success -> outcome.value
            is DbOutcome.Failure -> emptyList()
        }
    }

    private companion object {
        /**
         * toString turns a possibly null simple name into a non-null String for the log calls.
         */
        val TAG = DefaultLogRepository::class.simpleName.toString()
    }
}
