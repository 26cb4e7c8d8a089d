/*
 * Builds an OnDiskMonitorLogRepository for Dagger. It takes one instance from each of five
 * dependency providers and hands them, together with the module, to the module's provider method.
 * The providers are stored at construction and read only inside get. Each get call therefore asks
 * every provider again. Whether the repository it returns is new or shared depends on the module
 * method and on how the graph scopes it, not on this class. The static provide method is the only
 * route to the module.
 */
package com.stripe.monitorlogsystem.dagger;

import com.stripe.logwriter.LogWriter;
import com.stripe.monitorlogsystem.InMemoryMonitorLogRepository;
import com.stripe.monitorlogsystem.OnDiskMonitorLogRepository;
import com.stripe.sqldelight.DriverFactory;
import com.stripe.sqldelight.RunDbOperation;
import com.stripe.sqldelight.SqlDelightDatabaseFileContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MonitorLogSystemModule_ProvideOnDiskMonitorLogRepositoryFactory implements Factory<OnDiskMonitorLogRepository> {
  /**
   * Module instance whose provideOnDiskMonitorLogRepository does the actual construction; it is
   * held as a field and passed on, unlike a singleton module reached through a static instance.
   */
  private final MonitorLogSystemModule module;

  private final Provider<DriverFactory> driverFactoryProvider;

  private final Provider<LogWriter> logWriterProvider;

  private final Provider<RunDbOperation> runDbOperationProvider;

  private final Provider<SqlDelightDatabaseFileContext> databaseFileContextProvider;

  private final Provider<InMemoryMonitorLogRepository> inMemoryMonitorLogRepositoryProvider;

  /**
   * Private so that callers go through create, which takes the same six arguments in the same
   * order.
   */
  private MonitorLogSystemModule_ProvideOnDiskMonitorLogRepositoryFactory(
      MonitorLogSystemModule module, Provider<DriverFactory> driverFactoryProvider,
      Provider<LogWriter> logWriterProvider, Provider<RunDbOperation> runDbOperationProvider,
      Provider<SqlDelightDatabaseFileContext> databaseFileContextProvider,
      Provider<InMemoryMonitorLogRepository> inMemoryMonitorLogRepositoryProvider) {
    this.module = module;
    this.driverFactoryProvider = driverFactoryProvider;
    this.logWriterProvider = logWriterProvider;
    this.runDbOperationProvider = runDbOperationProvider;
    this.databaseFileContextProvider = databaseFileContextProvider;
    this.inMemoryMonitorLogRepositoryProvider = inMemoryMonitorLogRepositoryProvider;
  }

  @Override
  public OnDiskMonitorLogRepository get() {
    // Dependencies are resolved in argument order on every call. A provider that fails here stops
    // the build before the module method runs.
    return provideOnDiskMonitorLogRepository(module, driverFactoryProvider.get(), logWriterProvider.get(), runDbOperationProvider.get(), databaseFileContextProvider.get(), inMemoryMonitorLogRepositoryProvider.get());
  }

  /**
   * Static entry point used to wire this factory into the graph; it only stores the providers and
   * resolves nothing yet.
   */
  public static MonitorLogSystemModule_ProvideOnDiskMonitorLogRepositoryFactory create(
      MonitorLogSystemModule module, Provider<DriverFactory> driverFactoryProvider,
      Provider<LogWriter> logWriterProvider, Provider<RunDbOperation> runDbOperationProvider,
      Provider<SqlDelightDatabaseFileContext> databaseFileContextProvider,
      Provider<InMemoryMonitorLogRepository> inMemoryMonitorLogRepositoryProvider) {
    return new MonitorLogSystemModule_ProvideOnDiskMonitorLogRepositoryFactory(module, driverFactoryProvider, logWriterProvider, runDbOperationProvider, databaseFileContextProvider, inMemoryMonitorLogRepositoryProvider);
  }

  public static OnDiskMonitorLogRepository provideOnDiskMonitorLogRepository(
      MonitorLogSystemModule instance, DriverFactory driverFactory, LogWriter logWriter,
      RunDbOperation runDbOperation, SqlDelightDatabaseFileContext databaseFileContext,
      InMemoryMonitorLogRepository inMemoryMonitorLogRepository) {
    // checkNotNullFromProvides throws if the module method returns null, so a null repository
    // never reaches the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideOnDiskMonitorLogRepository(driverFactory, logWriter, runDbOperation, databaseFileContext, inMemoryMonitorLogRepository));
  }
}
