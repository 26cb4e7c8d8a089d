@file:OptIn(com.stripe.stripeterminal.external.InternalApi::class)

package com.stripe.stripeterminal.internal.common.extensions

import com.stripe.stripeterminal.external.models.DiscoveryConfiguration

/**
 * @return false if the configuration is [DiscoveryConfiguration.TapToPayDiscoveryConfiguration], otherwise true.
 */
// Purposely not using `else` statement.
// - this is a clean way to make sure if new discovery modes are added that we update it accordingly
internal val DiscoveryConfiguration.requiresLocationServicesValidation: Boolean
    get() = when (this) {
        is DiscoveryConfiguration.TapToPayDiscoveryConfiguration -> false
        is DiscoveryConfiguration.BluetoothDiscoveryConfiguration,
        is DiscoveryConfiguration.UsbDiscoveryConfiguration,
        is DiscoveryConfiguration.InternetDiscoveryConfiguration,
        is DiscoveryConfiguration.AppsOnDevicesDiscoveryConfiguration,
        is DiscoveryConfiguration.EmbeddedDiscoveryConfiguration -> true
    }
