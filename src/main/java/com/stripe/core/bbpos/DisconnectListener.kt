/*
 * Forwards USB channel disconnect events to the BBPOS SCP disconnect callback.
 */
@file:OptIn(com.stripe.stripeterminal.external.ExternalChannel::class)

package com.stripe.core.bbpos

import com.stripe.bbpos.bbdevice.SCPExternalUsbChannelInterface
import com.stripe.stripeterminal.external.models.ExternalUsbChannel

class DisconnectListener(
    private val disconnectListener: SCPExternalUsbChannelInterface.DidDisconnectWithReasonInterface
) : ExternalUsbChannel.ExternalUsbChannelListener {
    override fun onDisconnected(reason: ExternalUsbChannel.DisconnectReason) {
        // valueOf matches by constant name and throws IllegalArgumentException if the SCP enum has
        // no constant with that name.
        disconnectListener.didDisconnectWithReason(
            SCPExternalUsbChannelInterface.DisconnectReason.valueOf(reason.name)
        )
    }
}
