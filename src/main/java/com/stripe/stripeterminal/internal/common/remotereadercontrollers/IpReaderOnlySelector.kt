/*
 * Selects a remote reader controller for discovery and supports internet discovery only. Any other
 * configuration throws the error the subclass builds. An internet configuration records and
 * returns the one IP reader controller.
 */
package com.stripe.stripeterminal.internal.common.remotereadercontrollers

import com.stripe.stripeterminal.external.models.DiscoveryConfiguration
import com.stripe.stripeterminal.external.models.TerminalException

internal abstract class IpReaderOnlySelector(
    private val ipReaderController: IpReaderController
) : RemoteReaderControllerSelector {
  /**
   * Stays null until a selection succeeds; a rejected configuration throws before assignment,
   * leaving the earlier value in place.
   */
  override var currentController: RemoteReaderController? = null
    protected set

  abstract fun getInvalidConfigurationError(
      discoveryConfiguration: DiscoveryConfiguration
  ): TerminalException

  override fun setControllerForDiscoveryConfiguration(
      discoveryConfiguration: DiscoveryConfiguration
  ): RemoteReaderController {
    if (discoveryConfiguration !is DiscoveryConfiguration.InternetDiscoveryConfiguration) {
      throw getInvalidConfigurationError(discoveryConfiguration)
    }
    currentController = ipReaderController
    return ipReaderController
  }
}
