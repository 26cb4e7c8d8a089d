/*
 * Stores monitor records, which are protobuf-encoded proxy spans and observability data, in a
 * SQLDelight database named by the db surface, and opens the driver lazily on first use. Every
 * query goes through runDb, which wraps the work in the injected operation runner and logs
 * failures. On a corrupt file, runDb also closes the driver and deletes the file, so the next call
 * builds a fresh database. Reads and deletes split uuid lists into fixed-size chunks, and a failed
 * read returns an empty list. Failed inserts go to the in-memory repository instead.
 */
package com.stripe.monitorlogsystem

import com.stripe.logwriter.LogWriter
import com.stripe.monitorlogsystem.data.MonitorDb
import com.stripe.monitorlogsystem.data.MonitorObservabilityDataQueries
import com.stripe.monitorlogsystem.data.MonitorProxySpanPbQueries
import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData
import com.stripe.sqldelight.DbOutcome
import com.stripe.sqldelight.DriverFactory
import com.stripe.sqldelight.RunDbOperation
import com.stripe.sqldelight.SqlDelightDatabaseFileContext
import com.stripe.sqldelight.throwable
import app.cash.sqldelight.db.SqlDriver

internal class DefaultOnDiskMonitorLogRepository(
    private val driverFactory: DriverFactory,
    private val logWriter: LogWriter,
    private val runDbOperation: RunDbOperation,
    private val databaseFileContext: SqlDelightDatabaseFileContext,
    private val inMemoryMonitorLogRepository: InMemoryMonitorLogRepository,
    private val monitorLogSystemDbSurface: MonitorLogSystemDbSurface,
) : OnDiskMonitorLogRepository {

    /**
     * Both fields stay null until the first getDatabase call and are reset together by closeDb.
     * createDatabase sets driver inside its also block, so closeDb has the driver to release.
     */
    private var _database: MonitorDb? = null
    private var driver: SqlDriver? = null

    /**
     * Only called after a corrupt-file failure. Clearing both fields makes the next getDatabase
     * create a new driver and database.
     */
    private fun closeDb() {
        driver?.close()
        driver = null
        _database = null
    }

    private fun createDatabase(): MonitorDb {
        logWriter.i(TAG, "Creating ${monitorLogSystemDbSurface.fileName}")
        return MonitorDb(
            driverFactory.createDriver(MonitorDb.Schema, dbFileName = monitorLogSystemDbSurface.fileName)
                .also { newDriver ->
                    driver = newDriver
                },
        )
    }

    /**
     * Runs one delete per chunk through the class-level query properties. These properties go
     * through getDatabase rather than through the db that runDb passes in.
     */
    private fun deleteRecordsByUuidsChunk(uuidChunk: List<String>, recordType: MonitorRecordType) {
        when (recordType) {
            MonitorRecordType.PROXY_SPAN_PB -> proxySpanPbQueries.deleteByUuids(uuidChunk)
            MonitorRecordType.OBSERVABILITY_DATA -> observabilityDataQueries.deleteByUuids(uuidChunk)
        }
    }

    private fun getDatabase(): MonitorDb {
        return _database ?: createDatabase().also { monitorDb -> _database = monitorDb }
    }

    private val observabilityDataQueries: MonitorObservabilityDataQueries
        get() = getDatabase().monitorObservabilityDataQueries

    private val proxySpanPbQueries: MonitorProxySpanPbQueries
        get() = getDatabase().monitorProxySpanPbQueries

    /**
     * Reads one chunk in its own runDb call and copies each row into a MonitorRecord. A failed
     * chunk contributes an empty list while the other chunks still return their rows.
     */
    private fun getRecordsByUuidChunk(uuidChunk: List<String>, recordType: MonitorRecordType): List<MonitorRecord> {
        return runDb { db ->
            when (recordType) {
                MonitorRecordType.PROXY_SPAN_PB -> db.monitorProxySpanPbQueries.selectByUuids(uuidChunk)
                    .executeAsList().map { pb ->
                        MonitorRecord(
                            uuid = pb.uuid,
                            protobufData = pb.protobuf_data,
                            timestamp = pb.timestamp,
                            sizeBytes = pb.size_bytes,
                        )
                    }
                MonitorRecordType.OBSERVABILITY_DATA -> db.monitorObservabilityDataQueries.selectByUuids(uuidChunk)
                    .executeAsList().map { data ->
                        MonitorRecord(
                            uuid = data.uuid,
                            protobufData = data.protobuf_data,
                            timestamp = data.timestamp,
                            sizeBytes = data.size_bytes,
                        )
                    }
            }
        }.let { outcome ->
            when (outcome) {
                is DbOutcome.Failure -> emptyList()
                is DbOutcome.Success -> outcome.value
            }
        }
    }

    /**
     * getDatabase is called inside the lambda, so opening the database also runs under the
     * operation runner. The outcome is returned unchanged after logging.
     */
    private fun <T> runDb(block: (MonitorDb) -> T): DbOutcome<T> =
        runDbOperation.runOperation { block(getDatabase()) }.also { dbOutcome ->
            if (dbOutcome is DbOutcome.Failure) {
                logWriter.e(TAG, "Error while running MonitorDb operation", dbOutcome.throwable())
                // Other failure kinds keep the open database; the log entry above is their only
                // effect.
                when (dbOutcome) {
                    is DbOutcome.Failure.CorruptFile -> {
                        // The driver is closed before the file is deleted, so the next call cannot
                        // reuse a driver bound to the deleted file.
                        closeDb()
                        databaseFileContext.deleteDatabaseFile(monitorLogSystemDbSurface.fileName)
                    }
                    is DbOutcome.Failure.SqliteException,
                    is DbOutcome.Failure.GenericException,
                    is DbOutcome.Failure.GenericError,
                    -> Unit
                }
            }
        }

    /**
     * All chunks run inside a single runDb call, so a failing chunk stops the remaining ones and
     * the outcome is dropped after logging. An empty list still opens the database, because runDb
     * calls getDatabase before the block.
     */
    override fun deleteRecordsByUuids(uuids: List<String>, recordType: MonitorRecordType) {
        runDb { _ ->
            uuids.chunked(inferredChunkSize).forEach { uuidChunk ->
                deleteRecordsByUuidsChunk(uuidChunk, recordType)
            }
        }
    }

    /**
     * Any failure returns an empty list, so a caller cannot tell an empty table from a failed
     * query.
     */
    override fun getAllRecordMetadata(recordType: MonitorRecordType): List<MonitorRecordMetadata> =
        runDb { db -> db.getAllRecordMetadataAction(recordType) }.let { outcome ->
            when (outcome) {
                is DbOutcome.Failure -> emptyList()
                is DbOutcome.Success -> outcome.value
            }
        }

    /**
     * An empty uuid list yields no chunks and returns an empty list without touching the database.
     */
    override fun getRecords(uuids: List<String>, recordType: MonitorRecordType): List<MonitorRecord> =
        uuids.chunked(inferredChunkSize).flatMap { uuidChunk ->
            getRecordsByUuidChunk(uuidChunk, recordType)
        }

    override fun insertObservabilityData(observabilityData: ObservabilityData, timestamp: Long) {
        // On failure the record goes to the in-memory repository with the same timestamp, so it is
        // kept outside the database.
        when (runDb { db -> db.insertObservabilityDataAction(observabilityData, timestamp) }) {
            is DbOutcome.Failure -> inMemoryMonitorLogRepository.insertObservabilityData(observabilityData, timestamp)
            is DbOutcome.Success -> Unit
        }
    }

    override fun insertProxySpanPb(proxySpanPb: ProxySpanPb, timestamp: Long) {
        // Uses the same in-memory fallback as insertObservabilityData.
        when (runDb { db -> db.insertProxySpanPbAction(proxySpanPb, timestamp) }) {
            is DbOutcome.Failure -> inMemoryMonitorLogRepository.insertProxySpanPb(proxySpanPb, timestamp)
            is DbOutcome.Success -> Unit
        }
    }
}

/**
 * These extensions give the top-level actions below the same query names that the class uses.
 */
private val MonitorDb.observabilityDataQueries: MonitorObservabilityDataQueries
    get() = monitorObservabilityDataQueries

private val MonitorDb.proxySpanPbQueries: MonitorProxySpanPbQueries
    get() = monitorProxySpanPbQueries

/**
 * Maps every row through the MonitorRecordMetadata constructor for the chosen record type.
 */
private fun MonitorDb.getAllRecordMetadataAction(recordType: MonitorRecordType): List<MonitorRecordMetadata> =
    when (recordType) {
        MonitorRecordType.PROXY_SPAN_PB -> proxySpanPbQueries.allRecordMetadataOrderedByTimestamp(
            mapper = ::MonitorRecordMetadata,
        )
        MonitorRecordType.OBSERVABILITY_DATA -> observabilityDataQueries.allRecordMetadataOrderedByTimestamp(
            mapper = ::MonitorRecordMetadata,
        )
    }.executeAsList()

/**
 * The stored size is the length of the encoding plus otherData. For example, a 40-byte encoding is
 * recorded as 200 bytes.
 */
private fun MonitorDb.insertObservabilityDataAction(observabilityData: ObservabilityData, timestamp: Long) {
    val protobufData = ObservabilityData.ADAPTER.encode(observabilityData)
    observabilityDataQueries.insert(
        uuid = observabilityData.uuid,
        protobuf_data = protobufData,
        timestamp = timestamp,
        size_bytes = protobufData.size.toLong() + otherData,
    )
}

private fun MonitorDb.insertProxySpanPbAction(proxySpanPb: ProxySpanPb, timestamp: Long) {
    val protobufData = ProxySpanPb.ADAPTER.encode(proxySpanPb)
    proxySpanPbQueries.insert(
        uuid = proxySpanPb.uuid,
        protobuf_data = protobufData,
        timestamp = timestamp,
        size_bytes = protobufData.size.toLong() + otherData,
    )
}

// Number of uuids handled per query batch
private const val inferredChunkSize: Int =
    (MaxStrideEstimatedSqlDbOnDiskSize.value / KB_TO_BYTES) * ((MB_TO_BYTES / KB_TO_BYTES))

// Estimated storage overhead per record in bytes, added to the encoded size
private const val otherData: Long = 160L

private const val TAG = "OnDiskMonitorLogRepository"
