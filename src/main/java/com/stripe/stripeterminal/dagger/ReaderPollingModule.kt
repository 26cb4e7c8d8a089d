/*
 * Wires reader polling. An unscoped provider builds a DefaultReaderPollingManager from the battery
 * and RSSI operation factories, the operation executor, the reader-info poller, the status manager
 * and the app scope. A singleton provider builds DefaultReaderInfoPoller on the IO dispatcher,
 * with a clock and a logger factory. The three dagger.Lazy inputs are wrapped in Kotlin lazy
 * values, so none of them is resolved until the manager first reads it.
 */
package com.stripe.stripeterminal.dagger

import com.stripe.jvmcore.dagger.AppScope
import com.stripe.jvmcore.dagger.IO
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.polling.DefaultReaderInfoPoller
import com.stripe.stripeterminal.internal.common.polling.ReaderInfoPoller
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalOperationExecutor
import com.stripe.stripeterminal.internal.common.terminalsession.polling.DefaultReaderPollingManager
import com.stripe.stripeterminal.internal.common.terminalsession.polling.ReaderBatteryInfoOperationFactory
import com.stripe.stripeterminal.internal.common.terminalsession.polling.ReaderRssiInfoOperationFactory
import com.stripe.time.Clock
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

@Module
internal object ReaderPollingModule {

    /**
     * Not scoped, so each request builds a new manager; all of these managers share the app-wide
     * coroutine scope passed in.
     */
    @Provides
    fun provideDefaultReaderPollingManager(
        operationFactoryLazy: dagger.Lazy<ReaderBatteryInfoOperationFactory>,
        rssiOperationFactoryLazy: dagger.Lazy<ReaderRssiInfoOperationFactory>,
        terminalOperationExecutorLazy: dagger.Lazy<TerminalOperationExecutor>,
        readerInfoPoller: ReaderInfoPoller,
        statusManager: TerminalStatusManager,
        @AppScope scope: CoroutineScope,
    ): DefaultReaderPollingManager {
        return DefaultReaderPollingManager(
            readerBatteryInfoOperationFactoryLazy = lazy {
                operationFactoryLazy.get()
            },
            readerRssiInfoOperationFactoryLazy = lazy {
                rssiOperationFactoryLazy.get()
            },
            terminalOperationExecutorLazy = lazy {
                terminalOperationExecutorLazy.get()
            },
            readerInfoPoller = readerInfoPoller,
            statusManager = statusManager,
            scope = scope
        )
    }

    /**
     * As a singleton, one poller and its IO dispatcher are shared wherever it is injected.
     */
    @Provides
    @Singleton
    fun provideDefaultReaderInfoPoller(
        @IO
        dispatcher: CoroutineDispatcher,
        clock: Clock,
        loggerFactory: LoggerFactory,
    ): DefaultReaderInfoPoller {
        return DefaultReaderInfoPoller(
            io = dispatcher,
            clock = clock,
            loggerFactory = loggerFactory,
        )
    }
}
