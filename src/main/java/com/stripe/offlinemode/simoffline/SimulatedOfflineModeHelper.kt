package com.stripe.offlinemode.simoffline

import com.stripe.stripeterminal.external.models.SimulatedOfflineMode
import com.stripe.stripeterminal.external.models.SimulatedOfflineModeConfiguration
import kotlin.random.Random

/**
 * Helper for determining whether requests should fail when simulated offline mode is enabled.
 */
internal class SimulatedOfflineModeHelper(
  private val configurationProvider: () -> SimulatedOfflineModeConfiguration,
  private val random: Random = Random.Default
) {
  /**
   * Get the current simulated offline mode
   */
  fun getSdkOfflineMode(): SimulatedOfflineMode = configurationProvider().sdkOfflineMode

  /**
   * Whether we should artificially fail the network request.
   */
  fun shouldRequestFail(): Boolean {
    // The when is exhaustive over the enum, so any new mode needs its own branch here.
    return when (getSdkOfflineMode()) {
      SimulatedOfflineMode.DISABLED -> false
      SimulatedOfflineMode.OFFLINE_IMMEDIATE -> true
      SimulatedOfflineMode.OFFLINE_TIMEOUT -> true
      // Each call draws on its own, so about half of requests fail. Pass a seeded Random for
      // repeatable tests.
      SimulatedOfflineMode.OFFLINE_INTERMITTENT -> random.nextBoolean()
    }
  }
}
