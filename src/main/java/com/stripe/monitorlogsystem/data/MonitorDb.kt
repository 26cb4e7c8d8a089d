/*
 * Built the same way as the batch dispatcher store, but with two tables. The companion's Schema
 * and invoke front a private implementation that holds one query object per table on one driver.
 */
package com.stripe.monitorlogsystem.data

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.stripe.batchdispatcher.data.LogTablesSchema

/**
 * The monitor log system's store: proxy spans and observability data, one table each.
 */
public interface MonitorDb : Transacter {
  public val monitorObservabilityDataQueries: MonitorObservabilityDataQueries

  public val monitorProxySpanPbQueries: MonitorProxySpanPbQueries

  public companion object {
    public val Schema: SqlSchema<QueryResult.Value<Unit>>
      get() = MonitorDbImpl.Schema

    /**
     * Each call builds fresh query objects.
     */
    public operator fun invoke(driver: SqlDriver): MonitorDb = MonitorDbImpl(driver)
  }
}

private class MonitorDbImpl(
  driver: SqlDriver,
) : TransacterImpl(driver), MonitorDb {
  override val monitorObservabilityDataQueries: MonitorObservabilityDataQueries =
      MonitorObservabilityDataQueries(driver)

  override val monitorProxySpanPbQueries: MonitorProxySpanPbQueries = MonitorProxySpanPbQueries(driver)

  /**
   * Reuses LogTablesSchema, so both tables get the same four columns and a timestamp index, at
   * version 1 with no migration.
   */
  object Schema : SqlSchema<QueryResult.Value<Unit>> by LogTablesSchema(
    listOf("MonitorObservabilityData", "MonitorProxySpanPb"),
  )
}
