/*
 * Wires one SQLDelight database over a driver. The companion gives the schema and builds the
 * private implementation, which makes one query object per table on the same driver and inherits
 * transactions from TransacterImpl. This store and the monitor store share LogTablesSchema, which
 * creates each listed table with its timestamp index.
 */
package com.stripe.batchdispatcher.data

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

/**
 * The client logger's batch store: four tables of the same shape, one per record kind.
 */
public interface BatchDispatcherDb : Transacter {
  public val batchDispatcherLogEventQueries: BatchDispatcherLogEventQueries

  public val batchDispatcherObservabilityDataQueries: BatchDispatcherObservabilityDataQueries

  public val batchDispatcherProxyEventPbQueries: BatchDispatcherProxyEventPbQueries

  public val batchDispatcherProxySpanPbQueries: BatchDispatcherProxySpanPbQueries

  public companion object {
    public val Schema: SqlSchema<QueryResult.Value<Unit>>
      get() = BatchDispatcherDbImpl.Schema

    /**
     * Each call builds new query objects over the given driver, and nothing is cached here.
     */
    public operator fun invoke(driver: SqlDriver): BatchDispatcherDb = BatchDispatcherDbImpl(driver)
  }
}

private class BatchDispatcherDbImpl(
  driver: SqlDriver,
) : TransacterImpl(driver), BatchDispatcherDb {
  override val batchDispatcherLogEventQueries: BatchDispatcherLogEventQueries =
      BatchDispatcherLogEventQueries(driver)

  override val batchDispatcherObservabilityDataQueries: BatchDispatcherObservabilityDataQueries =
      BatchDispatcherObservabilityDataQueries(driver)

  override val batchDispatcherProxyEventPbQueries: BatchDispatcherProxyEventPbQueries =
      BatchDispatcherProxyEventPbQueries(driver)

  override val batchDispatcherProxySpanPbQueries: BatchDispatcherProxySpanPbQueries =
      BatchDispatcherProxySpanPbQueries(driver)

  /**
   * Delegates to LogTablesSchema with this store's four table names, in creation order.
   */
  object Schema : SqlSchema<QueryResult.Value<Unit>> by LogTablesSchema(
    listOf(
      "BatchDispatcherLogEvent",
      "BatchDispatcherObservabilityData",
      "BatchDispatcherProxyEventPb",
      "BatchDispatcherProxySpanPb",
    ),
  )
}

/** The log stores' schema: each table holds uuid, protobuf_data, timestamp and size_bytes. */
class LogTablesSchema(private val tables: List<String>) : SqlSchema<QueryResult.Value<Unit>> {
  /**
   * Fixed at 1, and because migrate does nothing, every table comes from create alone.
   */
  override val version: Long
    get() = 1

  override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
    // IF NOT EXISTS lets create run on a file that already holds some of the tables.
    tables.forEach { table ->
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS $table (
          |  uuid TEXT NOT NULL PRIMARY KEY,
          |  protobuf_data BLOB NOT NULL,
          |  timestamp INTEGER NOT NULL,
          |  size_bytes INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      // The index is named after its table, for example BatchDispatcherLogEvent_timestamp, so
      // names stay unique when several tables share a file.
      driver.execute(null, "CREATE INDEX IF NOT EXISTS ${table}_timestamp ON $table(timestamp)", 0)
    }
    return QueryResult.Unit
  }

  override fun migrate(
    driver: SqlDriver,
    oldVersion: Long,
    newVersion: Long,
    vararg callbacks: AfterVersion,
  ): QueryResult.Value<Unit> = QueryResult.Unit
}
