/*
 * Wraps reads and writes of the BatchDispatcherObservabilityData table over a SqlDriver. Writes
 * run at once and then call notifyQueries with the table name. The Query objects returned by the
 * read methods register listeners under that same name, so they hear of each insert or delete and
 * can be re-run. Reads by uuid collection and by age both return rows oldest timestamp first.
 */
package com.stripe.batchdispatcher.data

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class BatchDispatcherObservabilityDataQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Reads metadata without the protobuf payload. The mapper gets size_bytes before timestamp,
   * following the SELECT column order, which differs from selectByUuids.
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
   * COALESCE returns 0 instead of NULL on an empty table, which keeps the non-null read valid;
   * rows of 100 and 250 bytes give 350.
   */
  public fun getTotalBytes(): Query<Long> = Query(1416917686, arrayOf("BatchDispatcherObservabilityData"), driver, "BatchDispatcherObservabilityData.sq", "getTotalBytes", "SELECT COALESCE(SUM(size_bytes),0) FROM BatchDispatcherObservabilityData") { cursor ->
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
   * Maps each row into the table's data class in SELECT column order.
   */
  public fun selectByUuids(uuid: Collection<String>): Query<BatchDispatcherObservabilityData> = selectByUuids(uuid) { uuid_, protobuf_data, timestamp, size_bytes ->
    BatchDispatcherObservabilityData(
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
    driver.execute(898147744, """
        |INSERT INTO BatchDispatcherObservabilityData(uuid, protobuf_data, timestamp, size_bytes)
        |VALUES (?, ?, ? ,?)
        """.trimMargin(), 4) {
          bindString(0, uuid)
          bindBytes(1, protobuf_data)
          bindLong(2, timestamp)
          bindLong(3, size_bytes)
        }
    // Runs after the insert, so listeners on this table re-query only once the row is stored.
    notifyQueries(898147744) { emit ->
      emit("BatchDispatcherObservabilityData")
    }
  }

  public fun deleteByUuids(uuid: Collection<String>) {
        // The placeholder list is sized from the collection: three uuids give three placeholders,
        // bound at indexes 0, 1 and 2 below.
        val itemsPlaceholders = createArguments(count = uuid.size)
    // The identifier is null because the SQL text changes with the collection size.
    driver.execute(null, """
        |DELETE FROM BatchDispatcherObservabilityData
        |WHERE uuid IN $itemsPlaceholders
        """.trimMargin(), uuid.size) {
          uuid.forEachIndexed { index, uuid ->
          bindString(index, uuid)
        }
        }
    notifyQueries(-1725797105) { emit ->
      emit("BatchDispatcherObservabilityData")
    }
  }

  public fun deleteAllRecords() {
    driver.execute(72190867, """DELETE FROM BatchDispatcherObservabilityData""", 0)
    notifyQueries(72190867) { emit ->
      emit("BatchDispatcherObservabilityData")
    }
  }

  /**
   * Keeps limit and binds it on every execute, so a re-run after a change uses the same limit and
   * returns at most that many of the oldest rows.
   */
  public inner class OldestRecordMetadataQuery<out T : Any>(
    private val limit: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("BatchDispatcherObservabilityData", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("BatchDispatcherObservabilityData", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(1135764774, """
    |SELECT uuid, size_bytes, timestamp
    |FROM BatchDispatcherObservabilityData
    |ORDER BY timestamp ASC
    |LIMIT ?
    """.trimMargin(), mapper, 1) {
      bindLong(0, limit)
    }

    override fun toString(): String = "BatchDispatcherObservabilityData.sq:oldestRecordMetadata"
  }

  public inner class SelectByUuidsQuery<out T : Any>(
    private val uuid: Collection<String>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("BatchDispatcherObservabilityData", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("BatchDispatcherObservabilityData", listener = listener)
    }

    /**
     * Placeholders are rebuilt on each execute from the stored collection, so their count matches
     * the bound values.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val itemsPlaceholders = createArguments(count = uuid.size)
      return driver.executeQuery(null, """
      |SELECT uuid, protobuf_data, timestamp, size_bytes
      |FROM BatchDispatcherObservabilityData
      |WHERE uuid IN $itemsPlaceholders
      |ORDER BY timestamp ASC
      """.trimMargin(), mapper, uuid.size) {
        uuid.forEachIndexed { index, uuid_ ->
        bindString(index, uuid_)
      }
      }
    }

    override fun toString(): String = "BatchDispatcherObservabilityData.sq:selectByUuids"
  }
}
