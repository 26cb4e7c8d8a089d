/*
 * Reads and writes span records in the BatchDispatcherProxySpanPb table through a SqlDriver. Read
 * methods return Query objects, and their SQL runs only when a caller executes them. Every write
 * method runs its statement and then notifies listeners on that table, so open queries can re-run.
 * Together the methods let callers list the oldest rows' metadata, load chosen rows' payloads by
 * uuid, delete those rows, and sum stored bytes.
 */
package com.stripe.batchdispatcher.data

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class BatchDispatcherProxySpanPbQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Uses the default mapper, which builds one BatchDispatcherProxySpanPb per row.
   */
  public fun selectByUuids(uuid: Collection<String>): Query<BatchDispatcherProxySpanPb> = selectByUuids(uuid) { uuid_, protobuf_data, timestamp, size_bytes ->
    BatchDispatcherProxySpanPb(
      uuid_,
      protobuf_data,
      timestamp,
      size_bytes
    )
  }

  /**
   * Cursor indexes 0–3 follow the SELECT column order, and each !! throws if that column reads
   * null.
   */
  public fun <T : Any> selectByUuids(uuid: Collection<String>,
      mapper: (uuid: String, protobuf_data: ByteArray, timestamp: Long, size_bytes: Long) -> T): Query<T> = SelectByUuidsQuery(uuid) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getBytes(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!
    )
  }

  public fun insert(
    uuid: String,
    protobuf_data: ByteArray,
    timestamp: Long,
    size_bytes: Long,
  ) {
    // Binds the four placeholders in column order, indexes 0 to 3.
    driver.execute(-1708184481, """
        |INSERT INTO BatchDispatcherProxySpanPb(uuid, protobuf_data, timestamp, size_bytes)
        |VALUES (?, ?, ? ,?)
        """.trimMargin(), 4) {
          bindString(0, uuid)
          bindBytes(1, protobuf_data)
          bindLong(2, timestamp)
          bindLong(3, size_bytes)
        }
    // Tells table listeners that the data changed, so live queries re-run.
    notifyQueries(-1708184481) { emit ->
      emit("BatchDispatcherProxySpanPb")
    }
  }

  public fun deleteAllRecords() {
    // Removes every row, with no filter.
    driver.execute(497414034, """DELETE FROM BatchDispatcherProxySpanPb""", 0)
    notifyQueries(497414034) { emit ->
      emit("BatchDispatcherProxySpanPb")
    }
  }

  /**
   * Returns at most limit rows, oldest timestamp first, without reading protobuf_data; the mapper
   * takes size_bytes before timestamp, matching the SELECT order.
   */
  public fun <T : Any> oldestRecordMetadata(limit: Long,
      mapper: (uuid: String, size_bytes: Long, timestamp: Long) -> T): Query<T> = OldestRecordMetadataQuery(limit) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!
    )
  }

  public fun deleteByUuids(uuid: Collection<String>) {
    // Builds one placeholder per uuid; with three uuids the IN list has three slots, filled by
    // index 0, 1 and 2.
    val uuidIndexes = createArguments(count = uuid.size)
    // Passes no statement identifier, because the SQL text changes with the number of uuids.
    driver.execute(null, """
    |DELETE FROM BatchDispatcherProxySpanPb
    |WHERE uuid IN $uuidIndexes
    """.trimMargin(), uuid.size) {
      uuid.forEachIndexed { index, uuid_ ->
          bindString(index, uuid_)
      }
    }
    notifyQueries(741974384) { emit ->
      emit("BatchDispatcherProxySpanPb")
    }
  }

  /**
   * COALESCE turns an empty table's null SUM into 0, so getLong(0)!! does not throw.
   */
  public fun getTotalBytes(): Query<Long> = Query(-410278121, arrayOf("BatchDispatcherProxySpanPb"), driver, "BatchDispatcherProxySpanPb.sq", "getTotalBytes", "SELECT COALESCE(SUM(size_bytes),0) FROM BatchDispatcherProxySpanPb") { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Listeners register under the table name, which is the same name the write methods notify.
   */
  public inner class OldestRecordMetadataQuery<out T : Any>(
    private val limit: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("BatchDispatcherProxySpanPb", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("BatchDispatcherProxySpanPb", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(1915400613, """
        |SELECT uuid, size_bytes, timestamp
        |FROM BatchDispatcherProxySpanPb
        |ORDER BY timestamp ASC
        |LIMIT ?
        """.trimMargin(), mapper, 1) {
      // Fills the single LIMIT placeholder.
      bindLong(0, limit)
    }

    override fun toString(): String = "BatchDispatcherProxySpanPb.sq:oldestRecordMetadata"
  }

  public inner class SelectByUuidsQuery<out T : Any>(
    private val uuid: Collection<String>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("BatchDispatcherProxySpanPb", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("BatchDispatcherProxySpanPb", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      // Rebuilds the placeholder list on each run, from the current collection size.
      val uuidIndexes = createArguments(count = uuid.size)
      return driver.executeQuery(null, """
          |SELECT uuid, protobuf_data, timestamp, size_bytes
          |FROM BatchDispatcherProxySpanPb
          |WHERE uuid IN $uuidIndexes
          |ORDER BY timestamp ASC
          """.trimMargin(), mapper, uuid.size) {
        // Binds each uuid to the placeholder at its position in the collection.
        uuid.forEachIndexed { index, uuid_ ->
          bindString(index, uuid_)
        }
      }
    }

    override fun toString(): String = "BatchDispatcherProxySpanPb.sq:selectByUuids"
  }
}
