/*
 * Stores client-logger records through DefaultLogRepository on Robolectric's SQLite, one table per
 * LogRecordType, and monitor records through DefaultOnDiskMonitorLogRepository. Each store is
 * built from a driver factory; the tests swap in one that throws to check that reads fall back to
 * defaults and each failure is reported to a recording MonitorLogSystem. The monitor store also
 * gets an in-memory repository that receives records only when the disk store cannot be used. One
 * test plants a corrupt file at the database path before first use to check that it is replaced.
 */
package com.stripe.logstores

import android.content.Context
import com.stripe.batchdispatcher.BatchDispatcherDbSurface
import com.stripe.batchdispatcher.repository.DefaultLogRepository
import com.stripe.batchdispatcher.repository.LogRecord
import com.stripe.batchdispatcher.repository.LogRecordType
import com.stripe.monitorlogsystem.DefaultInMemoryMonitorLogRepository
import com.stripe.monitorlogsystem.DefaultOnDiskMonitorLogRepository
import com.stripe.monitorlogsystem.DropReason
import com.stripe.monitorlogsystem.MonitorLogSystem
import com.stripe.monitorlogsystem.MonitorLogSystemDbSurface
import com.stripe.monitorlogsystem.MonitorRecordType
import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb
import com.stripe.sqldelight.DefaultDriverFactory
import com.stripe.sqldelight.DefaultRunDbOperation
import com.stripe.sqldelight.DefaultSqlDelightDatabaseFileContext
import com.stripe.sqldelight.DriverFactory
import com.stripe.testing.TestLoggers
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The client logger's batch store and the monitor log system's on-disk store, on Robolectric's SQLite. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LogStoresTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Records each call made on the MonitorLogSystem proxy as a (method name, arguments) pair;
     * successful tests expect it to stay empty.
     */
    private val monitor = TestLoggers.Recorder()

    /**
     * The driver factory is a parameter so a test can supply one that throws instead of opening
     * SQLite.
     */
    private fun logStore(driverFactory: DriverFactory = DefaultDriverFactory(context)) = DefaultLogRepository(
        driverFactory = driverFactory,
        monitorLogSystem = TestLoggers.recording(MonitorLogSystem::class.java, monitor),
        logWriter = TestLoggers.logWriter(),
        runDbOperation = DefaultRunDbOperation(isDebugBuild = false),
        databaseFileContext = DefaultSqlDelightDatabaseFileContext(context),
        batchDispatcherDbSurface = BatchDispatcherDbSurface.TERMINAL_SDK,
    )

    /**
     * The payload is a single byte taken from the timestamp, so a read can be matched to its
     * insert. The size is stored separately and is what totals add up.
     */
    private fun record(uuid: String, timestamp: Long, size: Long = 10) =
        LogRecord(uuid, byteArrayOf(timestamp.toByte()), timestamp, size)

    @Test
    fun clientLogRecordsAreStoredPerTableReadInOrderAndDeleted() {
        val store = logStore()
        // Inserted out of timestamp order, to show that reads come back ordered by timestamp.
        store.insertRecord(record("b", 20, 5), LogRecordType.LOG_EVENT)
        store.insertRecord(record("a", 10, 7), LogRecordType.LOG_EVENT)
        store.insertRecord(record("c", 30, 100), LogRecordType.PROXY_SPAN_PB)

        val events = store.getRecords(listOf("b", "a", "c"), LogRecordType.LOG_EVENT)
        // "c" was asked for but lives in the PROXY_SPAN_PB table, so only "a" (10) and "b" (20)
        // return, in that order.
        assertEquals(listOf("a", "b"), events.map { it.uuid })
        assertArrayEquals(byteArrayOf(10), events[0].protobufData)
        // 5 + 7 = 12 from the stored sizes, not from payload length. An empty table gives 0, and
        // the failing store at 383 returns the -1 passed here.
        assertEquals(12L, store.getTotalBytes(LogRecordType.LOG_EVENT, -1))
        assertEquals(100L, store.getTotalBytes(LogRecordType.PROXY_SPAN_PB, -1))
        assertEquals(0L, store.getTotalBytes(LogRecordType.OBSERVABILITY_DATA, -1))
        // With a limit of 1, only the record with the lowest timestamp, "a", is returned.
        assertEquals(listOf("a"), store.getOldestRecordMetadata(LogRecordType.LOG_EVENT, 1).map { it.uuid })

        val size = store.getDatabaseFileSize()
        assertTrue(size.mainFileBytes > 0)

        store.deleteRecordsByUuids(listOf("a"), LogRecordType.LOG_EVENT)
        assertEquals(listOf("b"), store.getRecords(listOf("a", "b"), LogRecordType.LOG_EVENT).map { it.uuid })
        store.deleteAllRecords(LogRecordType.PROXY_SPAN_PB)
        assertEquals(0L, store.getTotalBytes(LogRecordType.PROXY_SPAN_PB, -1))
        assertTrue(monitor.calls.isEmpty())
    }

    @Test
    fun manyUuidsAreReadAcrossChunks() {
        val store = logStore()
        (1..1200).forEach { store.insertRecord(record("u$it", it.toLong()), LogRecordType.OBSERVABILITY_DATA) }
        val all = store.getRecords((1..1200).map { "u$it" }, LogRecordType.OBSERVABILITY_DATA)
        assertEquals(1200, all.size)
        store.deleteRecordsByUuids((1..1200).map { "u$it" }, LogRecordType.OBSERVABILITY_DATA)
        assertEquals(0L, store.getTotalBytes(LogRecordType.OBSERVABILITY_DATA, -1))
    }

    @Test
    fun corruptDatabaseFileIsReplacedAndTheStoreGoesOn() {
        // Fills the database path with 4096 bytes that are not a SQLite file, before the store
        // opens it for the first time.
        val file = context.getDatabasePath(BatchDispatcherDbSurface.TERMINAL_SDK.fileName)
        file.parentFile!!.mkdirs()
        file.writeBytes(ByteArray(4096) { 0x5A })

        val store = logStore()
        store.insertRecord(record("first", 1), LogRecordType.LOG_EVENT)
        store.insertRecord(record("second", 2), LogRecordType.LOG_EVENT)

        assertEquals(listOf("second"), store.getRecords(listOf("second"), LogRecordType.LOG_EVENT).map { it.uuid })
        // Every SQLite file starts with the 15-byte header "SQLite format 3", so this shows the
        // bad file was replaced by a real database.
        assertEquals("SQLite format 3", String(file.readBytes().copyOf(15)))
    }

    @Test
    fun failingDatabaseGivesDefaultsAndReportsTheException() {
        // Every attempt to open the database throws, so each store call must fail separately.
        val store = logStore(driverFactory = object : DriverFactory {
            override fun createDriver(schema: app.cash.sqldelight.db.SqlSchema<app.cash.sqldelight.db.QueryResult.Value<Unit>>, dbFileName: String) =
                throw IllegalStateException("no disk")
        })
        store.insertRecord(record("a", 1), LogRecordType.PROXY_EVENT_PB)
        assertEquals(-1L, store.getTotalBytes(LogRecordType.PROXY_EVENT_PB, -1))
        assertEquals(emptyList<LogRecord>(), store.getRecords(listOf("a"), LogRecordType.PROXY_EVENT_PB))

        val reported = monitor.calls.filter { it.first == "onException" }
        // Three calls were made (insert, total and read) and each one reported one exception. The
        // arguments hold a drop reason at index 1 and, at index 3, text that starts with the
        // exception's simple class name followed by " - ".
        assertEquals(3, reported.size)
        assertEquals(DropReason.GENERIC_EXCEPTION, reported[0].second[1])
        assertTrue((reported[0].second[3] as String).startsWith("IllegalStateException - "))
    }

    private fun span(uuid: String) = ProxySpanPb(origin_role = "sdk", uuid = uuid)

    @Test
    fun monitorRecordsAreKeptOnDisk() {
        val inMemory = DefaultInMemoryMonitorLogRepository()
        val store = DefaultOnDiskMonitorLogRepository(
            DefaultDriverFactory(context), TestLoggers.logWriter(), DefaultRunDbOperation(false),
            DefaultSqlDelightDatabaseFileContext(context), inMemory, MonitorLogSystemDbSurface.TEST,
        )
        // Inserted in the order s2 then s1, yet metadata lists them as s1, s2.
        store.insertProxySpanPb(span("s2"), 200)
        store.insertProxySpanPb(span("s1"), 100)

        assertEquals(listOf("s1", "s2"), store.getAllRecordMetadata(MonitorRecordType.PROXY_SPAN_PB).map { it.uuid })
        val stored = store.getRecords(listOf("s1"), MonitorRecordType.PROXY_SPAN_PB).single()
        assertEquals(span("s1"), ProxySpanPb.ADAPTER.decode(stored.protobufData))
        // The recorded size is the encoded protobuf length plus a fixed 160 bytes.
        assertEquals(stored.protobufData.size + 160L, stored.sizeBytes)
        // While the disk store works, nothing reaches the in-memory fallback.
        assertTrue(inMemory.getAllRecordMetadata(MonitorRecordType.PROXY_SPAN_PB).isEmpty())

        store.deleteRecordsByUuids(listOf("s1", "s2"), MonitorRecordType.PROXY_SPAN_PB)
        assertTrue(store.getAllRecordMetadata(MonitorRecordType.PROXY_SPAN_PB).isEmpty())
    }

    @Test
    fun monitorRecordsFallBackToMemoryWhenTheDiskStoreFails() {
        val inMemory = DefaultInMemoryMonitorLogRepository()
        // The driver throws a SQLiteException, so the insert at 425 can only go to the in-memory
        // repository, and reads from the disk store return nothing.
        val store = DefaultOnDiskMonitorLogRepository(
            object : DriverFactory {
                override fun createDriver(schema: app.cash.sqldelight.db.SqlSchema<app.cash.sqldelight.db.QueryResult.Value<Unit>>, dbFileName: String) =
                    throw android.database.sqlite.SQLiteException("disk full")
            },
            TestLoggers.logWriter(), DefaultRunDbOperation(false),
            DefaultSqlDelightDatabaseFileContext(context), inMemory, MonitorLogSystemDbSurface.TEST,
        )
        store.insertProxySpanPb(span("s1"), 100)

        assertTrue(store.getAllRecordMetadata(MonitorRecordType.PROXY_SPAN_PB).isEmpty())
        assertEquals(listOf("s1"), inMemory.getAllRecordMetadata(MonitorRecordType.PROXY_SPAN_PB).map { it.uuid })
    }
}
