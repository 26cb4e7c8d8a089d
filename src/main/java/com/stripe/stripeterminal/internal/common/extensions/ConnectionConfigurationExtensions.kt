package com.stripe.stripeterminal.internal.common.extensions

import com.stripe.stripeterminal.external.models.ConnectionConfiguration

/**
 * True where the payment is processed over the external USB channel itself, so the connect hands
 * charge attempts to the adapter and uses the direct resource repository.
 */
internal val ConnectionConfiguration.requiresProcessingBeforeConnect: Boolean
    get() = isExternalUsbChannelConfiguration
