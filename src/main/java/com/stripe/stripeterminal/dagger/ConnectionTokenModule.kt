/*
 * Dagger module that builds the DefaultConnectionTokenRepository from a token provider, an
 * epoch-millisecond function, an executor, a logger factory and a fetch timeout.
 */
package com.stripe.stripeterminal.dagger

import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider
import com.stripe.stripeterminal.internal.common.tokenrepositories.DefaultConnectionTokenRepository
import dagger.Module
import dagger.Provides
import java.util.concurrent.ExecutorService
import javax.inject.Singleton

@Module
internal object ConnectionTokenModule {

    @Provides
    @Singleton
    fun provideDefaultConnectionTokenRepository(
        tokenProvider: ConnectionTokenProvider,
        epochProvider: () -> Long,
        executor: ExecutorService,
        loggerFactory: LoggerFactory,
        connectionTokenFetchTimeoutMs: Long
    ) = DefaultConnectionTokenRepository(
        tokenProvider,
        epochProvider,
        executor,
        loggerFactory,
        connectionTokenFetchTimeoutMs
    )
}
