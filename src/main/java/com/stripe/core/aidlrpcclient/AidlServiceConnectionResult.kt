package com.stripe.core.aidlrpcclient

import com.stripe.core.aidlrpc.AidlRpc

/**
 * Response when connecting to an AIDL service.
 * Can either be a success with the [AidlRpc] service or a failure, differentiated by the
 * [AidlServiceConnectionResult.FailedToBind], [AidlServiceConnectionResult.Timeout] and
 * [AidlServiceConnectionResult.NotConnected] objects.
 */
sealed interface AidlServiceConnectionResult {
    /**
     * Represents that an AIDL connection succeeded and can be used with the returned aidlRpc.
     */
    data class Connected(val aidlRpc: AidlRpc) : AidlServiceConnectionResult

    /**
     * Service connection attempt failed.
     */
    data object FailedToBind : AidlServiceConnectionResult

    /**
     * Service connection timed out.
     */
    data object Timeout : AidlServiceConnectionResult

    /**
     * Service is not connected.
     */
    data object NotConnected : AidlServiceConnectionResult
}
