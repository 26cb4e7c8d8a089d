/*
 * Moves the offline database from schema version 4 to 5 by adding two columns. Each column is
 * added only when columnExists reports it missing, so a table that already has it is left alone
 * instead of failing.
 */
package com.stripe.offlinemode.storage

import androidx.sqlite.db.SupportSQLiteDatabase
import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.logging.terminal.contracts.Logger
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.DiscreteScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.OfflineDomain

internal class DatabaseMigrationV4ToV5(
  logger: Logger<*, *>,
  discreteLogger: HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder>
) : BaseDatabaseMigration(
  logger = logger,
  discreteLogger = discreteLogger,
  fromVersion = 4,
  toVersion = 5
) {
  override fun customMigration(database: SupportSQLiteDatabase) {
    if (!columnExists(database, "offline_api_request", "is_simulated_spos")) {
      // SQLite needs a non-null default to add a NOT NULL column, so existing rows get 0 here.
      database.execSQL("ALTER TABLE offline_api_request ADD COLUMN is_simulated_spos INTEGER NOT NULL DEFAULT 0")
    }

    if (!columnExists(database, "reader", "device_type")) {
      // Rows already in the reader table get an empty device_type.
      database.execSQL("ALTER TABLE reader ADD COLUMN device_type TEXT NOT NULL DEFAULT ''")
    }
  }
}
