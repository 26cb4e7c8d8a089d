/*
 * Supplies one OfflineDatabase per provider instance and opens it on the first get() call, not at
 * construction.
 */
package com.stripe.offlinemode.storage

import android.content.Context
import androidx.room.RoomDatabase
import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.logging.terminal.contracts.Logger
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.DiscreteScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.OfflineDomain

/**
 * ext can reshape the Room builder before the database is built; the default returns the builder
 * unchanged.
 */
internal class DefaultOfflineDatabaseProvider(
  context: Context,
  discreteLogger: HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder>,
  logger: Logger<*, *>,
  ext: (RoomDatabase.Builder<OfflineDatabase>) -> RoomDatabase.Builder<OfflineDatabase> = { it }
) : OfflineDatabaseProvider {

  // By default lazy is synchronized, so concurrent first calls still create the database only
  // once.
  private val database: OfflineDatabase by lazy {
    OfflineDatabase.create(context, discreteLogger, logger, ext)
  }

  override fun get() = database
}
