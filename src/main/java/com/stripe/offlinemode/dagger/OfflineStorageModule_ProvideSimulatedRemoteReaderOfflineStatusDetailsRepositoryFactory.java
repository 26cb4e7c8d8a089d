/*
 * Builds a SimulatedRemoteReaderOfflineStatusDetailsRepository for Dagger from four inputs: an IO
 * dispatcher, an offline repository, a network-status flow and an offline status details listener.
 * get resolves three of its providers on each call, but passes the network-status flow provider
 * through unresolved. The repository thus receives a handle it can query later, not a flow fixed
 * at build time. Construction is delegated through the static provide method to the singleton
 * OfflineStorageModule.INSTANCE, so no module object is stored here.
 */
package com.stripe.offlinemode.dagger;

import com.stripe.offlinemode.OfflineStatusDetailsListener;
import com.stripe.offlinemode.storage.OfflineRepository;
import com.stripe.offlinemode.storage.SimulatedRemoteReaderOfflineStatusDetailsRepository;
import com.stripe.stripeterminal.external.models.NetworkStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.Flow;

public final class OfflineStorageModule_ProvideSimulatedRemoteReaderOfflineStatusDetailsRepositoryFactory implements Factory<SimulatedRemoteReaderOfflineStatusDetailsRepository> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<OfflineRepository> offlineRepositoryProvider;

  /**
   * Kept as a provider and never resolved in this class; the repository decides when to read the
   * flow.
   */
  private final Provider<Flow<NetworkStatus>> networkStatusFlowProvider;

  private final Provider<OfflineStatusDetailsListener> remoteOfflineStatusDetailsListenerProvider;

  /**
   * Private; the static create method is the way to obtain an instance.
   */
  private OfflineStorageModule_ProvideSimulatedRemoteReaderOfflineStatusDetailsRepositoryFactory(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<OfflineRepository> offlineRepositoryProvider,
      Provider<Flow<NetworkStatus>> networkStatusFlowProvider,
      Provider<OfflineStatusDetailsListener> remoteOfflineStatusDetailsListenerProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.offlineRepositoryProvider = offlineRepositoryProvider;
    this.networkStatusFlowProvider = networkStatusFlowProvider;
    this.remoteOfflineStatusDetailsListenerProvider = remoteOfflineStatusDetailsListenerProvider;
  }

  @Override
  public SimulatedRemoteReaderOfflineStatusDetailsRepository get() {
    // The dispatcher, repository and listener are resolved now, in argument order, while the flow
    // provider itself is forwarded.
    return provideSimulatedRemoteReaderOfflineStatusDetailsRepository(ioDispatcherProvider.get(), offlineRepositoryProvider.get(), networkStatusFlowProvider, remoteOfflineStatusDetailsListenerProvider.get());
  }

  public static OfflineStorageModule_ProvideSimulatedRemoteReaderOfflineStatusDetailsRepositoryFactory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<OfflineRepository> offlineRepositoryProvider,
      Provider<Flow<NetworkStatus>> networkStatusFlowProvider,
      Provider<OfflineStatusDetailsListener> remoteOfflineStatusDetailsListenerProvider) {
    return new OfflineStorageModule_ProvideSimulatedRemoteReaderOfflineStatusDetailsRepositoryFactory(ioDispatcherProvider, offlineRepositoryProvider, networkStatusFlowProvider, remoteOfflineStatusDetailsListenerProvider);
  }

  /**
   * The flow parameter is typed as javax.inject.Provider, and the dagger.internal.Provider field
   * is accepted for it unchanged.
   */
  public static SimulatedRemoteReaderOfflineStatusDetailsRepository provideSimulatedRemoteReaderOfflineStatusDetailsRepository(
      CoroutineDispatcher ioDispatcher, OfflineRepository offlineRepository,
      javax.inject.Provider<Flow<NetworkStatus>> networkStatusFlowProvider,
      OfflineStatusDetailsListener remoteOfflineStatusDetailsListener) {
    // Module calls go through OfflineStorageModule.INSTANCE rather than a passed module, and a
    // null result makes checkNotNullFromProvides throw.
    return Preconditions.checkNotNullFromProvides(OfflineStorageModule.INSTANCE.provideSimulatedRemoteReaderOfflineStatusDetailsRepository(ioDispatcher, offlineRepository, networkStatusFlowProvider, remoteOfflineStatusDetailsListener));
  }
}
