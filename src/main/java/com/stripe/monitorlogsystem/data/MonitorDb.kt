package com.stripe.monitorlogsystem.data

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

/**
 * The monitor log system's store: proxy spans and observability data, one table each.
 */
public interface MonitorDb : Transacter {
  public val monitorObservabilityDataQueries: MonitorObservabilityDataQueries

  public val monitorProxySpanPbQueries: MonitorProxySpanPbQueries

  public companion object {
    public val Schema: SqlSchema<QueryResult.Value<Unit>>
      get() = MonitorDbImpl.Schema

    public operator fun invoke(driver: SqlDriver): MonitorDb = MonitorDbImpl(driver)
  }
}

private class MonitorDbImpl(
  driver: SqlDriver,
) : TransacterImpl(driver), MonitorDb {
  override val monitorObservabilityDataQueries: MonitorObservabilityDataQueries =
      MonitorObservabilityDataQueries(driver)

  override val monitorProxySpanPbQueries: MonitorProxySpanPbQueries = MonitorProxySpanPbQueries(driver)

  object Schema : SqlSchema<QueryResult.Value<Unit>> {
    private val tables = listOf("MonitorObservabilityData", "MonitorProxySpanPb")

    override val version: Long
      get() = 1

    override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      tables.forEach { table ->
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS $table (
            |  uuid TEXT NOT NULL PRIMARY KEY,
            |  protobuf_data BLOB NOT NULL,
            |  timestamp INTEGER NOT NULL,
            |  size_bytes INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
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
}
