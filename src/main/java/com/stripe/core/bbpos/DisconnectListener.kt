package com.stripe.core.bbpos

import com.stripe.bbpos.bbdevice.SCPExternalUsbChannelInterface
import com.stripe.core.bbpos.mappers.convert
import com.stripe.stripeterminal.external.models.ExternalUsbChannel

/**
 * Passes USB disconnect events to the BBPOS callback, converting the reason to its type.
 */
class DisconnectListener(
    private val disconnectListener: SCPExternalUsbChannelInterface.DidDisconnectWithReasonInterface
) : ExternalUsbChannel.ExternalUsbChannelListener {
    override fun onDisconnected(reason: ExternalUsbChannel.DisconnectReason) {
        disconnectListener.didDisconnectWithReason(
            reason.convert()
        )
    }
}
