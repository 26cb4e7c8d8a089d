/*
 * SQLDelight query layer for the BatchDispatcherLogEvent table. It inserts rows, reads them by
 * uuid or oldest first, sums the stored bytes, and deletes rows by uuid or all at once. Each write
 * runs on the SqlDriver and then notifies listeners on the BatchDispatcherLogEvent table, so live
 * Query objects returned here re-run. Reads return Query objects that run SQL only when executed.
 */
package com.stripe.batchdispatcher.data

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class BatchDispatcherLogEventQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Removes every row, then notifies the table so that observed queries, such as getTotalBytes,
   * refresh.
   */
  public fun deleteAllRecords() {
    driver.execute(127219714, """DELETE FROM BatchDispatcherLogEvent""", 0)
    notifyQueries(127219714) { emit -> emit("BatchDispatcherLogEvent") }
  }

  /**
   * Generic read whose mapper receives the columns in SELECT order. The !! calls assume that no
   * column holds NULL.
   */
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
   * Default mapper, which yields BatchDispatcherLogEvent rows ordered by ascending timestamp.
   */
  public fun selectByUuids(uuid: Collection<String>): Query<BatchDispatcherLogEvent> =
      selectByUuids(uuid) { uuid_, protobuf_data, timestamp, size_bytes ->
    BatchDispatcherLogEvent(
      uuid_,
      protobuf_data,
      timestamp,
      size_bytes
    )
  }

  public fun deleteByUuids(uuid: Collection<String>) {
    // createArguments gives one placeholder per uuid, so three uuids produce "(?, ?, ?)". No
    // statement identifier is passed because the SQL text changes with the count.
    val uuidIndexes = createArguments(count = uuid.size)
    driver.execute(null, """
        |DELETE FROM BatchDispatcherLogEvent
        |WHERE uuid IN $uuidIndexes
        """.trimMargin(), uuid.size) {
          // Bind indexes are zero-based and follow the placeholder order, so the first uuid binds
          // to index 0.
          uuid.forEachIndexed { index, uuid_ ->
              bindString(index, uuid_)
          }
        }
    notifyQueries(1721020160) { emit -> emit("BatchDispatcherLogEvent") }
  }

  /**
   * Reads at most limit rows oldest first without loading the protobuf blobs. The mapper order is
   * uuid, size_bytes, timestamp, which differs from the table order.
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
   * COALESCE turns the SUM of an empty table into 0 instead of NULL, which the !! would reject.
   */
  public fun getTotalBytes(): Query<Long> = Query(568767655, arrayOf("BatchDispatcherLogEvent"),
      driver, "BatchDispatcherLogEvent.sq", "getTotalBytes",
      """SELECT COALESCE(SUM(size_bytes),0) FROM BatchDispatcherLogEvent""") { cursor ->
    cursor.getLong(0)!!
  }

  public fun insert(
    uuid: String,
    protobuf_data: ByteArray,
    timestamp: Long,
    size_bytes: Long,
  ) {
    // Binds the four values in column order. The notification that follows lets live queries such
    // as getTotalBytes see the new row.
    driver.execute(2123972815, """
        |INSERT INTO BatchDispatcherLogEvent(uuid, protobuf_data, timestamp, size_bytes)
        |VALUES (?, ?, ? ,?)
        """.trimMargin(), 4) {
          bindString(0, uuid)
          bindBytes(1, protobuf_data)
          bindLong(2, timestamp)
          bindLong(3, size_bytes)
        }
    notifyQueries(2123972815) { emit -> emit("BatchDispatcherLogEvent") }
  }

  /**
   * Rebuilds its SQL on each execute because the IN list length follows uuid.size. Listeners watch
   * the whole table, so any write to it invalidates this query.
   */
  public inner class SelectByUuidsQuery<out T : Any>(
    public val uuid: Collection<String>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("BatchDispatcherLogEvent", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("BatchDispatcherLogEvent", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val uuidIndexes = this@BatchDispatcherLogEventQueries.createArguments(count = uuid.size)
      return driver.executeQuery(null, """
          |SELECT uuid, protobuf_data, timestamp, size_bytes
          |FROM BatchDispatcherLogEvent
          |WHERE uuid IN $uuidIndexes
          |ORDER BY timestamp ASC
          """.trimMargin(), mapper, uuid.size) {
            uuid.forEachIndexed { index, uuid_ ->
                bindString(index, uuid_)
            }
          }
    }

    override fun toString(): String = "BatchDispatcherLogEvent.sq:selectByUuids"
  }

  /**
   * Binds limit as a parameter, so the SQL text is fixed and carries a statement identifier,
   * unlike the uuid-based queries.
   */
  public inner class OldestRecordMetadataQuery<out T : Any>(
    public val limit: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("BatchDispatcherLogEvent", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("BatchDispatcherLogEvent", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(-916438507,
        """
    |SELECT uuid, size_bytes, timestamp
    |FROM BatchDispatcherLogEvent
    |ORDER BY timestamp ASC
    |LIMIT ?
    """.trimMargin(), mapper, 1) {
      // The single placeholder takes limit. For example, limit 5 on a table of 3 rows returns all
      // 3, oldest first.
      bindLong(0, limit)
    }

    override fun toString(): String = "BatchDispatcherLogEvent.sq:oldestRecordMetadata"
  }
}
