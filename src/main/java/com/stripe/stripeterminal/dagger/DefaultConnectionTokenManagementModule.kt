/*
 * Supplies the connection-token support values: a 60-second fetch timeout, a wall-clock
 * epoch-millisecond function and a single-thread executor, the last two as singletons.
 */
package com.stripe.stripeterminal.dagger

import dagger.Module
import dagger.Provides
import java.time.Instant
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Singleton

@Module
internal object DefaultConnectionTokenManagementModule {

    @Provides
    fun provideConnectionTokenFetchTimeoutMs(): Long = 60_000L

    @Provides
    @Singleton
    fun provideEpochProvider(): () -> Long = {
        Instant.now().toEpochMilli()
    }

    /**
     * Submitted tasks run one at a time, in submit order.
     */
    @Singleton
    @Provides
    fun provideSingleThreadExecutorService(): ExecutorService =
        Executors.newSingleThreadExecutor()
}
