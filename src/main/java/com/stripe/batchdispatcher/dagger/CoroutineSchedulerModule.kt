/*
 * Provides CoroutineScheduler instances built on the app-wide coroutine scope and a LogWriter,
 * through one unqualified binding and one binding qualified by @ClientLogger.
 */
package com.stripe.batchdispatcher.dagger

import com.stripe.batchdispatcher.schedulers.CoroutineScheduler
import com.stripe.jvmcore.dagger.AppScope
import com.stripe.jvmcore.dagger.ClientLogger
import com.stripe.logwriter.LogWriter

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope

@Module
public class CoroutineSchedulerModule {
  /**
   * Unscoped, so each injection gets a new scheduler, although all of them share appScope.
   */
  @Provides
  public fun provideScheduler(
    @AppScope appScope: CoroutineScope,
    logWriter: LogWriter
  ): CoroutineScheduler = CoroutineScheduler(appScope, logWriter)

  @ClientLogger
  @Singleton
  @Provides
  public fun provideClientLoggerScheduler(
    logWriter: LogWriter,
    @AppScope appScope: CoroutineScope
  ): CoroutineScheduler = CoroutineScheduler(appScope, logWriter)
}
