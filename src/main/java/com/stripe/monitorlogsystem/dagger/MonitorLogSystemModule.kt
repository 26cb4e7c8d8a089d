/*
 * Wires the monitor log system together for Dagger, with one instance of each binding per
 * component. The two upload handlers reach the client logger API lazily. The dispatcher combines
 * those handlers with both repositories and the network check. The on-disk repository shares the
 * same in-memory repository. The MonitorLogSystem itself is built by a MonitorLogSystemFactory
 * from the nested Default module, and the factory receives suppliers instead of resolved
 * dependencies.
 */
package com.stripe.monitorlogsystem.dagger

import com.stripe.crpcclient.api.KmpClientLoggerApi
import com.stripe.jvmcore.dagger.IO
import com.stripe.logwriter.LogWriter
import com.stripe.monitorlogsystem.DefaultInMemoryMonitorLogRepository
import com.stripe.monitorlogsystem.DefaultLogUploadObservabilityData
import com.stripe.monitorlogsystem.DefaultLogUploadProxySpanPb
import com.stripe.monitorlogsystem.DefaultMonitorLogDispatcher
import com.stripe.monitorlogsystem.DefaultMonitorLogEventFactory
import com.stripe.monitorlogsystem.DefaultOnDiskMonitorLogRepository
import com.stripe.monitorlogsystem.InMemoryMonitorLogRepository
import com.stripe.monitorlogsystem.MonitorLogDispatcher
import com.stripe.monitorlogsystem.MonitorLogEventFactory
import com.stripe.monitorlogsystem.MonitorLogSystem
import com.stripe.monitorlogsystem.MonitorLogSystemCoroutineScopeFactory
import com.stripe.monitorlogsystem.MonitorLogSystemDbSurface
import com.stripe.monitorlogsystem.MonitorLogSystemFeatureFlagRepository
import com.stripe.monitorlogsystem.MonitorLogUploadHandler
import com.stripe.monitorlogsystem.OnDiskMonitorLogRepository
import com.stripe.network.IsNetworkAvailableProvider
import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData
import com.stripe.sqldelight.DriverFactory
import com.stripe.sqldelight.RunDbOperation
import com.stripe.sqldelight.SqlDelightDatabaseFileContext
import com.stripe.time.Clock
import com.stripe.uuid.UuidGenerator
import dagger.Lazy
import dagger.Module
import dagger.Provides
import java.util.Optional
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * This module takes the surface as a constructor argument, so it has to be passed to the component
 * as an instance. Only the on-disk repository reads the surface.
 */
@Module
class MonitorLogSystemModule(
    private val monitorLogSystemDbSurface: MonitorLogSystemDbSurface,
) {

    /**
     * As a singleton, the same in-memory repository is given to both the dispatcher and the
     * on-disk repository.
     */
    @Provides
    @Singleton
    fun provideInMemoryMonitorLogRepository(): InMemoryMonitorLogRepository {
        return DefaultInMemoryMonitorLogRepository()
    }

    /**
     * The event factory gets its identifiers from the injected UuidGenerator.
     */
    @Provides
    @Singleton
    fun provideLogSystemEventFactory(
        generator: UuidGenerator,
    ): MonitorLogEventFactory {
        return DefaultMonitorLogEventFactory(generator)
    }

    /**
     * The Dagger Lazy is wrapped in a Kotlin lazy, so the API is only obtained when the handler
     * first uses it. SYNCHRONIZED lets at most one thread run that first get() call.
     */
    @Provides
    @Singleton
    fun provideLogUploadObservabilityData(
        api: Lazy<KmpClientLoggerApi>,
        logWriter: LogWriter,
    ): MonitorLogUploadHandler<ObservabilityData> {
        return DefaultLogUploadObservabilityData(
            api = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { api.get() },
            logWriter = logWriter,
        )
    }

    /**
     * This follows the ObservabilityData handler. Because it is bound under the ProxySpanPb type
     * argument, the dispatcher can receive each handler separately.
     */
    @Provides
    @Singleton
    fun provideLogUploadProxySpanPb(
        api: Lazy<KmpClientLoggerApi>,
        logWriter: LogWriter,
    ): MonitorLogUploadHandler<ProxySpanPb> {
        return DefaultLogUploadProxySpanPb(
            api = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { api.get() },
            logWriter = logWriter,
        )
    }

    /**
     * The dispatcher is bound as MonitorLogDispatcher. It receives both typed handlers, both
     * repositories and the network availability check.
     */
    @Provides
    @Singleton
    fun provideLogUploader(
        logWriter: LogWriter,
        uploadProxySpanPb: MonitorLogUploadHandler<ProxySpanPb>,
        uploadObservabilityData: MonitorLogUploadHandler<ObservabilityData>,
        onDiskMonitorLogRepository: OnDiskMonitorLogRepository,
        inMemoryMonitorLogRepository: InMemoryMonitorLogRepository,
        isNetworkAvailableProvider: IsNetworkAvailableProvider,
    ): MonitorLogDispatcher {
        return DefaultMonitorLogDispatcher(
            logWriter = logWriter,
            uploadProxySpanPb = uploadProxySpanPb,
            uploadObservabilityData = uploadObservabilityData,
            onDiskMonitorLogRepository = onDiskMonitorLogRepository,
            inMemoryMonitorLogRepository = inMemoryMonitorLogRepository,
            isNetworkAvailableProvider = isNetworkAvailableProvider,
        )
    }

    /**
     * One shared scope is created on the IO dispatcher, so every consumer of CoroutineScope in
     * this component gets the same instance.
     */
    @Provides
    @Singleton
    fun provideMonitorLogScope(
        @IO ioDispatcher: CoroutineDispatcher,
    ): CoroutineScope = MonitorLogSystemCoroutineScopeFactory.createMonitorLogSystemCoroutineScope(ioDispatcher)

    /**
     * Each dependency is taken as a Provider and passed as a function reference, so the factory
     * resolves it only when it calls that function. Because the bindings are singletons, repeated
     * calls return the same instance. An empty override interval becomes null.
     */
    @Provides
    @Singleton
    fun provideMonitorLogSystem(
        factory: MonitorLogSystemFactory,
        clock: Provider<Clock>,
        onDiskMonitorLogRepository: Provider<OnDiskMonitorLogRepository>,
        monitorLogsystemFeatureFlagRepository: Provider<MonitorLogSystemFeatureFlagRepository>,
        logSystemEventFactory: Provider<MonitorLogEventFactory>,
        logDispatcher: Provider<MonitorLogDispatcher>,
        coroutineScope: Provider<CoroutineScope>,
        isNetworkAvailableProvider: Provider<IsNetworkAvailableProvider>,
        overrideUploadIntervalMs: Optional<Long>,
    ): MonitorLogSystem {
        // Dependencies are handed over as suppliers so they are resolved on demand
        return factory.create(
            clock::get,
            onDiskMonitorLogRepository::get,
            monitorLogsystemFeatureFlagRepository::get,
            logSystemEventFactory::get,
            logDispatcher::get,
            coroutineScope::get,
            isNetworkAvailableProvider::get,
            { overrideUploadIntervalMs.orElse(null) },
        )
    }

    /**
     * The surface picks the database file. For example, READER gives
     * "stripe_reader_monitor_logsystem.db", while IOS, TERMINAL_SDK and TEST use
     * "monitor_logsystem.db".
     */
    @Provides
    @Singleton
    fun provideOnDiskMonitorLogRepository(
        driverFactory: DriverFactory,
        logWriter: LogWriter,
        runDbOperation: RunDbOperation,
        databaseFileContext: SqlDelightDatabaseFileContext,
        inMemoryMonitorLogRepository: InMemoryMonitorLogRepository,
    ): OnDiskMonitorLogRepository {
        return DefaultOnDiskMonitorLogRepository(
            driverFactory = driverFactory,
            logWriter = logWriter,
            runDbOperation = runDbOperation,
            databaseFileContext = databaseFileContext,
            monitorLogSystemDbSurface = monitorLogSystemDbSurface,
            inMemoryMonitorLogRepository = inMemoryMonitorLogRepository,
        )
    }

    /**
     * This nested module supplies the factory binding that provideMonitorLogSystem needs.
     */
    @Module
    internal object Default {

        /**
         * The binding is unscoped but returns the DefaultMonitorLogSystemFactory value itself, so
         * no new factory is built per request.
         */
        @Provides
        fun provideMonitorLogSystemFactory(): MonitorLogSystemFactory = DefaultMonitorLogSystemFactory

    }
}
