/*
 * Gives insert, delete and read access to the MonitorProxySpanPb table over a SqlDriver. Each
 * write finishes by emitting the table name through notifyQueries, which re-runs live queries
 * listening on that table, including SelectByUuidsQuery. Results come back in ascending timestamp
 * order.
 */
package com.stripe.monitorlogsystem.data

import af.RowFactory
import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class MonitorProxySpanPbQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Returns metadata without protobuf_data; column 1 is size_bytes and column 2 is timestamp,
   * passed to mapper in that order.
   */
  public fun <T : Any> allRecordMetadataOrderedByTimestamp(mapper: (
    uuid: String,
    size_bytes: Long,
    timestamp: Long,
  ) -> T): Query<T> = Query(-1_316_735_642, arrayOf("MonitorProxySpanPb"), driver, "MonitorProxySpanPb.sq",
      "allRecordMetadataOrderedByTimestamp", """
  |SELECT uuid, size_bytes, timestamp
  |FROM MonitorProxySpanPb
  |ORDER BY timestamp ASC
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!
    )
  }

  @Suppress("UNCHECKED_CAST")
  public fun <T : Any> selectByUuids(uuid: Collection<String>, mapper: RowFactory): Query<T> = SelectByUuidsQuery(uuid) { cursor ->
    mapper.invoke(
      cursor.getString(0)!!,
      cursor.getBytes(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!
    ) as T
  }

  /**
   * Builds a MonitorProxySpanPb for each row, passing the columns through in the same order as the
   * table.
   */
  public fun selectByUuids(uuid: Collection<String>): Query<MonitorProxySpanPb> = selectByUuids(uuid, RowFactory { uuid_: String, protobuf_data: ByteArray, timestamp: Long, size_bytes: Long ->
    MonitorProxySpanPb(
      uuid_,
      protobuf_data,
      timestamp,
      size_bytes
    )
  })

  public fun deleteByUuids(uuid: Collection<String>) {
    // For three uuids the placeholder list holds three markers, filled by bindString at indexes 0,
    // 1 and 2 in iteration order.
    val uuidIndexes = createArguments(count = uuid.size)
    // The null identifier keeps the driver from caching a statement whose text depends on
    // uuid.size.
    driver.execute(null, """
    |DELETE FROM MonitorProxySpanPb
    |WHERE uuid IN $uuidIndexes
    """.trimMargin(), uuid.size) {
          uuid.forEachIndexed { index, uuid_ ->
              bindString(index, uuid_)
          }
        }
    notifyQueries(-622_553_303) { emit ->
      emit("MonitorProxySpanPb")
    }
  }

  public fun insert(
    uuid: String,
    protobuf_data: ByteArray,
    timestamp: Long,
    size_bytes: Long,
  ) {
    // The identifier matches the one given to notifyQueries below; the bind order 0 to 3 must
    // follow the INSERT column list.
    driver.execute(569_525_446, """
        |INSERT INTO MonitorProxySpanPb(uuid, protobuf_data, timestamp, size_bytes)
        |VALUES (?, ?, ? ,?)
        """.trimMargin(), 4) {
          bindString(0, uuid)
          bindBytes(1, protobuf_data)
          bindLong(2, timestamp)
          bindLong(3, size_bytes)
        }
    notifyQueries(569_525_446) { emit ->
      emit("MonitorProxySpanPb")
    }
  }

  /**
   * Registers listeners by table name, so any insert or delete on MonitorProxySpanPb invalidates
   * it, whichever uuids changed.
   */
  public inner class SelectByUuidsQuery<out T : Any>(
    private val uuid: Collection<String>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("MonitorProxySpanPb", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("MonitorProxySpanPb", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      // Placeholders are rebuilt on every execute from the stored collection, since their count
      // must equal uuid.size.
      val uuidIndexes = createArguments(count = uuid.size)
      return driver.executeQuery(null, """
          |SELECT uuid, protobuf_data, timestamp, size_bytes
          |FROM MonitorProxySpanPb
          |WHERE uuid IN $uuidIndexes
          |ORDER BY timestamp ASC
          """.trimMargin(), mapper, uuid.size) {
            uuid.forEachIndexed { index, uuid_ ->
                bindString(index, uuid_)
            }
          }
    }

    override fun toString(): String = "MonitorProxySpanPb.sq:selectByUuids"
  }
}
