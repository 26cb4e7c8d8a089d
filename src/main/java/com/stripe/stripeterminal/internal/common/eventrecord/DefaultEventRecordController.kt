/*
 * Turns the reader's event record erase and read commands into suspend functions. Each call
 * launches a coroutine that waits for the next value on the matching ReactiveReaderStatusListener
 * flow, then sends the command through DeviceControllerWrapper. The caller resumes with that
 * value.
 */
package com.stripe.stripeterminal.internal.common.eventrecord

import com.stripe.core.bbpos.hardware.ReactiveReaderStatusListener
import com.stripe.core.bbpos.hardware.api.DeviceControllerWrapper
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class DefaultEventRecordController(
    private val deviceController: DeviceControllerWrapper,
    private val readerStatusListener: ReactiveReaderStatusListener,
) : EventRecordController {
    override suspend fun eraseEventRecord(sequenceNumber: Int): Boolean =
        suspendCoroutine { continuation ->
            CoroutineScope(continuation.context).launch {
                // Resumes with whatever the flow emits first; that value is not checked against
                // sequenceNumber. If the flow never emits, the caller stays suspended.
                continuation.resume(readerStatusListener.eraseEventRecordResultFlow.first())
            }
            deviceController.eraseEventRecord(sequenceNumber)
        }

    override suspend fun readEventRecord(sequenceNumber: Int): String =
        suspendCoroutine { continuation ->
            CoroutineScope(continuation.context).launch {
                // Same pattern as eraseEventRecord, but resumes with the first String the event
                // record flow emits.
                continuation.resume(readerStatusListener.eventRecordResultFlow.first())
            }
            deviceController.readEventRecord(sequenceNumber)
        }
}
