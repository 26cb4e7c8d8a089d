/*
 * Writes three span rows with StatementBindFunction, then reads them back three ways from the same
 * driver. The first read uses the generated selectByUuids query with RowBuilderFunction. The
 * second uses a raw query mapped by CursorMapFunction and bound by StatementBinderFunction, and
 * the third a metadata query mapped by CursorMapperFunction. Both raw queries order by timestamp,
 * so their expected lists are fixed.
 */
package app.dispatch2

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.stripe.batchdispatcher.data.BatchDispatcherLogEvent
import com.stripe.monitorlogsystem.data.MonitorDb
import com.stripe.monitorlogsystem.data.MonitorProxySpanPb
import com.stripe.monitorlogsystem.data.MonitorProxySpanPbQueries
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The log tables' merged binders and row mappers, against the monitor store's own schema and queries. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LogTableHubsTest {

    @Test
    @Suppress("UNCHECKED_CAST")
    fun rowsBoundByTheHubsAreReadBackThroughTheQueriesAndTheCursorMappers() {
        // A null database name gives an in-memory SQLite database, so each run starts from the
        // bare schema.
        val driver = AndroidSqliteDriver(MonitorDb.Schema, RuntimeEnvironment.getApplication(), null)
        val insert = "INSERT INTO MonitorProxySpanPb(uuid, protobuf_data, timestamp, size_bytes) VALUES (?, ?, ?, ?)"
        // Each bind fills the four placeholders in column order, so row b gets payload 2,
        // timestamp 20 and size 5.
        driver.execute(null, insert, 4, StatementBindFunction("b", byteArrayOf(2), 20L, 5L, 5) as (app.cash.sqldelight.db.SqlPreparedStatement.() -> Unit))
        driver.execute(null, insert, 4, StatementBindFunction("a", byteArrayOf(1), 10L, 7L, 5) as (app.cash.sqldelight.db.SqlPreparedStatement.() -> Unit))
        driver.execute(null, insert, 4, StatementBindFunction("c", byteArrayOf(3), 30L, 9L, 5) as (app.cash.sqldelight.db.SqlPreparedStatement.() -> Unit))

        val rows = MonitorProxySpanPbQueries(driver)
            .selectByUuids<MonitorProxySpanPb>(listOf("b", "a"), RowBuilderFunction(5))
            .executeAsList()
        // Rows come back a before b although the uuids were passed b first, so the order comes
        // from the query, not the argument list.
        assertEquals(listOf("a" to 7L, "b" to 5L), rows.map { it.uuid to it.size_bytes })
        assertArrayEquals(byteArrayOf(1), rows[0].protobuf_data)
        assertEquals(10L, rows[0].timestamp)

        // The row type differs by argument: RowBuilderFunction(0) output is cast to
        // BatchDispatcherLogEvent, while RowBuilderFunction(5) above yields span rows.
        val rowMapper = CursorMapFunction(RowBuilderFunction(0), 0)
        val metadataMapper = CursorMapperFunction({ uuid: Any?, size: Any?, timestamp: Any? -> "$uuid:$size@$timestamp" }, 2)
        val read = mutableListOf<Any?>()
        // The binder fills both IN placeholders from its list, so this read finds b and c and
        // records them by timestamp as b=2, c=3.
        driver.executeQuery(
            null,
            "SELECT uuid, protobuf_data, timestamp, size_bytes FROM MonitorProxySpanPb WHERE uuid IN (?, ?) ORDER BY timestamp ASC",
            { cursor ->
                while (cursor.next().value) {
                    val row = rowMapper.invoke(cursor) as BatchDispatcherLogEvent
                    read.add("${row.uuid}=${row.protobuf_data[0]}")
                }
                QueryResult.Unit
            },
            2,
            StatementBinderFunction(listOf("c", "b"), 4) as (app.cash.sqldelight.db.SqlPreparedStatement.() -> Unit),
        )
        // With no bound parameters this query walks all three rows by timestamp, and the mapper
        // joins uuid, size and timestamp into entries such as a:7@10.
        driver.executeQuery(
            null,
            "SELECT uuid, size_bytes, timestamp FROM MonitorProxySpanPb ORDER BY timestamp ASC",
            { cursor ->
                while (cursor.next().value) read.add(metadataMapper.invoke(cursor))
                QueryResult.Unit
            },
            0,
        )
        assertEquals(listOf("b=2", "c=3", "a:7@10", "b:5@20", "c:9@30"), read)
    }
}
