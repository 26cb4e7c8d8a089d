/*
 * Moves the offline database from version 5 to 6 by creating the local_session_token table that
 * holds LocalSessionTokenEntity rows, plus a unique index on serial number, account id and device
 * type. Both statements use IF NOT EXISTS, so a database that already has them passes through
 * unchanged.
 */
package com.stripe.offlinemode.storage

import androidx.sqlite.db.SupportSQLiteDatabase
import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.logging.terminal.contracts.Logger
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.DiscreteScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.OfflineDomain

internal class DatabaseMigrationV5ToV6(
  logger: Logger<*, *>,
  discreteLogger: HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder>
) : BaseDatabaseMigration(
  logger = logger,
  discreteLogger = discreteLogger,
  fromVersion = 5,
  toVersion = 6
) {

  override fun customMigration(database: SupportSQLiteDatabase) {
    database.execSQL(
      """
        |CREATE TABLE IF NOT EXISTS local_session_token (
        |    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
        |    account_id TEXT NOT NULL,
        |    serial_number TEXT NOT NULL,
        |    device_type TEXT NOT NULL,
        |    data_blob BLOB NOT NULL,
        |    iv_blob BLOB NOT NULL,
        |    created_timestamp INTEGER NOT NULL
        |)
      """.trimMargin()
    )

    // The unique index allows at most one row per combination of the three values, so a second
    // insert with the same serial number, account id and device type violates the constraint.
    database.execSQL(
      "CREATE UNIQUE INDEX IF NOT EXISTS index_local_session_token_serial_number_account_id_device_type ON local_session_token (serial_number, account_id, device_type)"
    )
  }
}
