/*
 * Feeds simulated offline request stats and the current network status to a listener while
 * listening is active. startListening launches a coroutine in the injected scope. It combines the
 * repository's stats flow with a fresh network-status flow from the provider, converts each pair
 * to proto types and saves it on the listener. stopListening cancels that coroutine and then
 * clears the listener.
 */
package com.stripe.offlinemode.storage

import com.stripe.offlinemode.OfflineStatusDetailsListener
import com.stripe.proto.api.sdk.OfflineStats
import com.stripe.stripeterminal.external.models.NetworkStatus
import com.stripe.stripeterminal.internal.common.extensions.toProtoNetworkStatus
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class DefaultSimulatedRemoteReaderOfflineStatusDetailsRepository(
    private val scope: CoroutineScope,
    private val offlineRepository: OfflineRepository,
    private val networkStatusFlowProvider: Provider<Flow<NetworkStatus>>,
    private val remoteOfflineStatusDetailsListener: OfflineStatusDetailsListener,
) : SimulatedRemoteReaderOfflineStatusDetailsRepository {

    private var job: Job? = null

    override fun startListening() {
        job = scope.launch {
            // combine emits nothing until both flows have produced a value. After that it re-emits
            // the latest pair whenever either flow changes.
            combine(
                offlineRepository.simulatedSposOfflineRequestStatsFlow,
                networkStatusFlowProvider.get(),
            ) { offlineStats, networkStatus ->
                val (firstCount, secondCount, totalsByKey) = offlineStats
                // The stats value is destructured by position and rebuilt with its first component
                // moved to the last argument, because the two types order their parameters
                // differently.
                OfflineStats(secondCount, totalsByKey, firstCount) to networkStatus.toProtoNetworkStatus()
            }.collect { (stats, networkStatus) ->
                remoteOfflineStatusDetailsListener.saveStats(stats, networkStatus)
            }
        }
    }

    override fun stopListening() {
        job?.cancel()
        remoteOfflineStatusDetailsListener.clear()
    }
}
