/*
 * Runs SQL against the BatchDispatcherProxyEventPb table through a SqlDriver. Insert, delete by
 * uuid collection and delete all change the table, while the read methods hand back Query objects
 * that run when executed. After each change notifyQueries emits the table name. Every Query
 * subclass here listens under that name, so observers re-run after writes. Reads return rows
 * ordered by ascending timestamp.
 */
package com.stripe.batchdispatcher.data

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class BatchDispatcherProxyEventPbQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Returns uuid, size_bytes and timestamp in that order, skipping protobuf_data; the mapper's
   * second argument is the size, not the timestamp.
   */
  public fun <T : Any> oldestRecordMetadata(limit: Long, mapper: (
    uuid: String,
    size_bytes: Long,
    timestamp: Long,
  ) -> T): Query<T> = OldestRecordMetadataQuery(limit) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!
    )
  }

  /**
   * Sums size_bytes over all rows, and COALESCE makes the result 0 when the table is empty; e.g.
   * sizes 40 and 60 yield 100.
   */
  public fun getTotalBytes(): Query<Long> = Query(-728315777, arrayOf("BatchDispatcherProxyEventPb"), driver, "BatchDispatcherProxyEventPb.sq", "getTotalBytes", "SELECT COALESCE(SUM(size_bytes),0) FROM BatchDispatcherProxyEventPb") { cursor ->
    cursor.getLong(0)!!
  }

  public fun <T : Any> selectByUuids(uuid: Collection<String>, mapper: (
    uuid: String,
    protobuf_data: ByteArray,
    timestamp: Long,
    size_bytes: Long,
  ) -> T): Query<T> = SelectByUuidsQuery(uuid) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getBytes(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!
    )
  }

  /**
   * Builds BatchDispatcherProxyEventPb values straight from the four columns of selectByUuids.
   */
  public fun selectByUuids(uuid: Collection<String>): Query<BatchDispatcherProxyEventPb> = selectByUuids(uuid) { uuid_, protobuf_data, timestamp, size_bytes ->
    BatchDispatcherProxyEventPb(
      uuid_,
      protobuf_data,
      timestamp,
      size_bytes
    )
  }

  public fun insert(
    uuid: String,
    protobuf_data: ByteArray,
    timestamp: Long,
    size_bytes: Long,
  ) {
    // Declares four parameters, one for each placeholder, bound by index 0 to 3 below.
    driver.execute(347688951, """
        |INSERT INTO BatchDispatcherProxyEventPb(uuid, protobuf_data, timestamp, size_bytes)
        |VALUES (?, ?, ? ,?)
        """.trimMargin(), 4) {
          bindString(0, uuid)
          bindBytes(1, protobuf_data)
          bindLong(2, timestamp)
          bindLong(3, size_bytes)
        }
    notifyQueries(347688951) { emit ->
      emit("BatchDispatcherProxyEventPb")
    }
  }

  public fun deleteByUuids(uuid: Collection<String>) {
        // One placeholder per uuid; for two uuids the IN list has two slots, bound at indexes 0
        // and 1.
        val itemsPlaceholders = createArguments(count = uuid.size)
    driver.execute(null, """
        |DELETE FROM BatchDispatcherProxyEventPb
        |WHERE uuid IN $itemsPlaceholders
        """.trimMargin(), uuid.size) {
          uuid.forEachIndexed { index, uuid ->
          bindString(index, uuid)
        }
        }
    // The notification follows the delete, so listeners of this table re-query after the rows are
    // gone.
    notifyQueries(423936728) { emit ->
      emit("BatchDispatcherProxyEventPb")
    }
  }

  public fun deleteAllRecords() {
    driver.execute(535459114, """DELETE FROM BatchDispatcherProxyEventPb""", 0)
    notifyQueries(535459114) { emit ->
      emit("BatchDispatcherProxyEventPb")
    }
  }

  /**
   * Stores limit and rebinds it each time execute runs, keeping re-runs consistent; with limit 5,
   * at most the five oldest rows come back.
   */
  public inner class OldestRecordMetadataQuery<out T : Any>(
    private val limit: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("BatchDispatcherProxyEventPb", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("BatchDispatcherProxyEventPb", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(218278717, """
    |SELECT uuid, size_bytes, timestamp
    |FROM BatchDispatcherProxyEventPb
    |ORDER BY timestamp ASC
    |LIMIT ?
    """.trimMargin(), mapper, 1) {
      bindLong(0, limit)
    }

    override fun toString(): String = "BatchDispatcherProxyEventPb.sq:oldestRecordMetadata"
  }

  public inner class SelectByUuidsQuery<out T : Any>(
    private val uuid: Collection<String>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("BatchDispatcherProxyEventPb", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("BatchDispatcherProxyEventPb", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      // Recomputed on every execute, so the placeholder count tracks the current size of the
      // stored collection.
      val itemsPlaceholders = createArguments(count = uuid.size)
      return driver.executeQuery(null, """
      |SELECT uuid, protobuf_data, timestamp, size_bytes
      |FROM BatchDispatcherProxyEventPb
      |WHERE uuid IN $itemsPlaceholders
      |ORDER BY timestamp ASC
      """.trimMargin(), mapper, uuid.size) {
        uuid.forEachIndexed { index, uuid_ ->
        bindString(index, uuid_)
      }
      }
    }

    override fun toString(): String = "BatchDispatcherProxyEventPb.sq:selectByUuids"
  }
}
