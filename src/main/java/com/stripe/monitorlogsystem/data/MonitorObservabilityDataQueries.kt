/*
 * Reads, inserts and deletes rows of the MonitorObservabilityData table through a SQLDelight
 * driver. Every write ends by calling notifyQueries with the table name, so any live Query
 * registered on that table, including SelectByUuidsQuery, is told to re-run. Reads return rows
 * oldest first by timestamp.
 */
package com.stripe.monitorlogsystem.data

import af.RowFactory
import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class MonitorObservabilityDataQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Reads only uuid, size_bytes and timestamp, leaving the payload blob out; the mapper gets size
   * before timestamp, matching SELECT columns 0, 1 and 2.
   */
  public fun <T : Any> allRecordMetadataOrderedByTimestamp(mapper: (
    uuid: String,
    size_bytes: Long,
    timestamp: Long,
  ) -> T): Query<T> = Query(489_263_365, arrayOf("MonitorObservabilityData"), driver,
      "MonitorObservabilityData.sq", "allRecordMetadataOrderedByTimestamp", """
  |SELECT uuid, size_bytes, timestamp
  |FROM MonitorObservabilityData
  |ORDER BY timestamp ASC
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!
    )
  }

  /**
   * Passes each row's four columns to mapper in table order and casts its result to T without a
   * check; a NULL in any column makes the !! throw.
   */
  @Suppress("UNCHECKED_CAST")
  public fun <T : Any> selectByUuids(uuid: Collection<String>, mapper: RowFactory): Query<T> = SelectByUuidsQuery(uuid) { cursor ->
    mapper.invoke(
      cursor.getString(0)!!,
      cursor.getBytes(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!
    ) as T
  }

  public fun selectByUuids(uuid: Collection<String>): Query<MonitorObservabilityData> = selectByUuids(uuid, RowFactory { uuid_: String, protobuf_data: ByteArray, timestamp: Long, size_bytes: Long ->
    MonitorObservabilityData(
      uuid_,
      protobuf_data,
      timestamp,
      size_bytes
    )
  })

  public fun deleteByUuids(uuid: Collection<String>) {
    // The IN list gets one placeholder per uuid, so two uuids give two placeholders, bound at
    // indexes 0 and 1 in iteration order.
    val uuidIndexes = createArguments(count = uuid.size)
    // Passes null as the identifier because the SQL text changes with the collection size, so one
    // cached statement could not serve every call.
    driver.execute(null, """
    |DELETE FROM MonitorObservabilityData
    |WHERE uuid IN $uuidIndexes
    """.trimMargin(), uuid.size) {
          uuid.forEachIndexed { index, uuid_ ->
              bindString(index, uuid_)
          }
        }
    // Runs after the delete, so listeners re-query once the rows are gone.
    notifyQueries(-1_318_947_832) { emit ->
      emit("MonitorObservabilityData")
    }
  }

  public fun insert(
    uuid: String,
    protobuf_data: ByteArray,
    timestamp: Long,
    size_bytes: Long,
  ) {
    // A fixed identifier works here because the SQL text never changes; the bind indexes 0 to 3
    // follow the column list.
    driver.execute(2_101_056_711, """
        |INSERT INTO MonitorObservabilityData(uuid, protobuf_data, timestamp, size_bytes)
        |VALUES (?, ?, ? ,?)
        """.trimMargin(), 4) {
          bindString(0, uuid)
          bindBytes(1, protobuf_data)
          bindLong(2, timestamp)
          bindLong(3, size_bytes)
        }
    notifyQueries(2_101_056_711) { emit ->
      emit("MonitorObservabilityData")
    }
  }

  /**
   * Keeps the uuid collection, so a re-run after a notification queries the same uuids.
   */
  public inner class SelectByUuidsQuery<out T : Any>(
    private val uuid: Collection<String>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("MonitorObservabilityData", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("MonitorObservabilityData", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val uuidIndexes = createArguments(count = uuid.size)
      return driver.executeQuery(null, """
          |SELECT uuid, protobuf_data, timestamp, size_bytes
          |FROM MonitorObservabilityData
          |WHERE uuid IN $uuidIndexes
          |ORDER BY timestamp ASC
          """.trimMargin(), mapper, uuid.size) {
            uuid.forEachIndexed { index, uuid_ ->
                bindString(index, uuid_)
            }
          }
    }

    override fun toString(): String = "MonitorObservabilityData.sq:selectByUuids"
  }
}
