/*
 * Feeds every ExternalUsbChannel disconnect reason into a DisconnectListener and checks that its
 * callback receives the reader-side reason of the same name.
 */
@file:OptIn(com.stripe.stripeterminal.external.ExternalChannel::class)

package com.stripe.core.bbpos

import com.stripe.bbpos.bbdevice.SCPExternalUsbChannelInterface
import com.stripe.stripeterminal.external.models.ExternalUsbChannel
import org.junit.Assert.assertEquals
import org.junit.Test

/** A USB channel's disconnect reaches the BBPOS callback with the same reason. */
class DisconnectListenerTest {

    @Test
    fun eachUsbDisconnectReasonReachesTheReaderCallbackUnderItsOwnName() {
        val received = mutableListOf<SCPExternalUsbChannelInterface.DisconnectReason>()
        val listener = DisconnectListener { received.add(it) }

        // entries lists the constants in declaration order, so comparing the names also checks
        // order and count.
        ExternalUsbChannel.DisconnectReason.entries.forEach { listener.onDisconnected(it) }

        assertEquals(ExternalUsbChannel.DisconnectReason.entries.map { it.name }, received.map { it.name })
    }
}
