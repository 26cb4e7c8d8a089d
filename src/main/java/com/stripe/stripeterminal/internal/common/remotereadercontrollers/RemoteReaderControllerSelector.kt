package com.stripe.stripeterminal.internal.common.remotereadercontrollers

import com.stripe.stripeterminal.external.models.DiscoveryConfiguration
import com.stripe.stripeterminal.external.models.TerminalException

/**
 * Picks the remote reader controller that serves a discovery configuration and keeps it.
 */
internal interface RemoteReaderControllerSelector {

  val currentController: RemoteReaderController?

  @Throws(TerminalException::class)
  fun setControllerForDiscoveryConfiguration(
      discoveryConfiguration: DiscoveryConfiguration
  ): RemoteReaderController
}
