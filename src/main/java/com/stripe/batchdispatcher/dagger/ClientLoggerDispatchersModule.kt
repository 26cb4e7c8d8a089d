/*
 * Dagger module that builds one shared dispatcher for client logger proxy events and one for proxy
 * spans. Each dispatcher runs on the IO coroutine dispatcher and receives the network availability
 * provider and the monitor log system. The Dagger Lazy API is wrapped in a Kotlin lazy, so the
 * graph supplies it only when a dispatcher first reads the value.
 */
package com.stripe.batchdispatcher.dagger

import com.stripe.batchdispatcher.Dispatcher
import com.stripe.batchdispatcher.dispatchers.ClientLoggerProxyEventPbDispatcher
import com.stripe.batchdispatcher.dispatchers.ClientLoggerProxySpanPbDispatcher
import com.stripe.crpcclient.api.KmpClientLoggerApi
import com.stripe.jvmcore.dagger.IO
import com.stripe.monitorlogsystem.MonitorLogSystem
import com.stripe.network.IsNetworkAvailableProvider
import com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb
import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb

import dagger.Lazy
import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlin.LazyThreadSafetyMode

import kotlinx.coroutines.CoroutineDispatcher

@Module
public class ClientLoggerDispatchersModule {

  /**
   * SYNCHRONIZED mode means that concurrent first reads from IO threads call api.get() only once.
   * Each provider wraps its own injected Dagger Lazy.
   */
  @Provides
  @Singleton
  public fun provideProxyEventPbDispatcher(
    api: Lazy<KmpClientLoggerApi>,
    @IO io: CoroutineDispatcher,
    isNetworkAvailableProvider: IsNetworkAvailableProvider,
    monitorLogSystem: MonitorLogSystem
  ): Dispatcher<ProxyEventPb> =
    ClientLoggerProxyEventPbDispatcher(
      dispatcher = io,
      api = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { api.get() },
      isNetworkAvailableProvider = isNetworkAvailableProvider,
      monitorLogSystem = monitorLogSystem
    )

  @Provides
  @Singleton
  public fun provideProxySpanPbDispatcher(
    api: Lazy<KmpClientLoggerApi>,
    @IO io: CoroutineDispatcher,
    isNetworkAvailableProvider: IsNetworkAvailableProvider,
    monitorLogSystem: MonitorLogSystem
  ): Dispatcher<ProxySpanPb> =
    ClientLoggerProxySpanPbDispatcher(
      dispatcher = io,
      api = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { api.get() },
      isNetworkAvailableProvider = isNetworkAvailableProvider,
      monitorLogSystem = monitorLogSystem
    )
}
