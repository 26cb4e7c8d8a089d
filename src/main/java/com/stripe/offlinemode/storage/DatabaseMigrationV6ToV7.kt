/*
 * Moves the offline database from version 6 to 7 by rebuilding offline_api_request: the table is
 * renamed aside, its indices are dropped, a new table is built by createApiRequestTable, rows are
 * copied and the old table is removed. The copy names every column on both sides, so ids, blobs
 * and flags, including is_simulated_spos, carry over.
 */
package com.stripe.offlinemode.storage

import androidx.sqlite.db.SupportSQLiteDatabase
import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.logging.terminal.contracts.Logger
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.DiscreteScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.OfflineDomain

internal class DatabaseMigrationV6ToV7(
  logger: Logger<*, *>,
  discreteLogger: HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder>
) : BaseDatabaseMigration(
  logger = logger,
  discreteLogger = discreteLogger,
  fromVersion = 6,
  toVersion = 7
) {
  /**
   * SQLite index names are shared across the whole database, and a renamed table keeps its
   * indices. So the old index names are dropped before createApiRequestTable runs, leaving those
   * names free for the indices on the new table.
   */
  override fun customMigration(database: SupportSQLiteDatabase) {
    // 1. Rename existing table
    database.execSQL("ALTER TABLE offline_api_request RENAME TO offline_api_request_old")

    // 2. Drop indices associated with old table
    database.execSQL("DROP INDEX IF EXISTS index_offline_api_request_offline_id")
    database.execSQL("DROP INDEX IF EXISTS index_offline_api_request_connection_id")
    database.execSQL("DROP INDEX IF EXISTS index_offline_api_request_stripe_api_entity_id")
    database.execSQL("DROP INDEX IF EXISTS index_offline_api_request_account_id")

    // 3. Create new table and re-create all indices
    createApiRequestTable(database, createSimulatedSposColumn = true)

    // 4. Copy old data over to new table
    database.execSQL(
      "INSERT INTO offline_api_request (offline_id, connection_id, stripe_api_entity_id, account_id, type, deleted, is_simulated_spos, data_blob, iv_blob, created_timestamp, id) SELECT offline_id, connection_id, stripe_api_entity_id, account_id, type, deleted, is_simulated_spos, data_blob, iv_blob, created_timestamp, id FROM offline_api_request_old"
    )

    // 5. Remove old table
    database.execSQL("DROP TABLE offline_api_request_old")
  }
}
