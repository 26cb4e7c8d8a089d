package com.stripe.stripeterminal.external.callable

import com.stripe.stripeterminal.external.models.TapToPayUpdateRequirement

/**
 * Interface for receiving asynchronous updates from the device's internal reader.
 */
interface TapToPayReaderListener : ReaderReconnectionListener, ReaderDisconnectListener {
    /**
     * Gets called with the current list of requirements needed to support Tap to Pay mode.
     */
    fun onUpdateRequirementsAvailable(requirements: List<TapToPayUpdateRequirement>) {}
}
