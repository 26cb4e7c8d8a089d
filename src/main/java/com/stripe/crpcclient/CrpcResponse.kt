/*
 * Models the three outcomes of a CRPC call: a decoded Wire message, a transport-level RpcError, or
 * an ApplicationError that carries a server error code. Each variant renders itself through
 * toLogString, which toString reuses. The companion's extension functions use exhaustive when
 * branches over the sealed type, so callers can read a message, status code, throwable or logging
 * Outcome from any variant without casting.
 */
package com.stripe.crpcclient

import com.squareup.wire.Message
import com.stripe.loggingmodels.Outcome
import com.stripe.proto.api.sdk.QueryCollectDataResponse
import com.stripe.proto.api.sdk.QueryPaymentIntentNextActionsResponse
import com.stripe.proto.api.sdk.QueryPaymentMethodResponse
import com.stripe.proto.model.rest.StatusCode
import com.stripe.proto.net.rpc.base.ApplicationEC
import com.stripe.proto.net.rpc.base.RpcEC

sealed class CrpcResponse<M : Message<M, *>>(
    private val durationMillis: Long?
) {

    abstract fun toLogString(): String
    /**
     * String templates and loggers print the toLogString text, so a Success shows what
     * RedactedCrpcResponse.successResponse returns rather than the message's own toString.
     */
    override fun toString(): String {
        return toLogString()
    }

    class Success<M : Message<M, *>>(
        val response: M,
        durationMillis: Long?
    ) : CrpcResponse<M>(durationMillis) {
        override fun toLogString(): String {
            return RedactedCrpcResponse.successResponse(response)
        }
    }

    /**
     * Every argument but code has a default, so a bare RpcError(code) is valid with an empty
     * message, no duration, cause or status code, and isSSLError false.
     */
    class RpcError<M : Message<M, *>>(
        val code: RpcEC,
        val message: String = "",
        durationMillis: Long? = null,
        val cause: Throwable? = null,
        val isSSLError: Boolean = false,
        val statusCode: StatusCode? = null,
    ) : CrpcResponse<M>(durationMillis) {

        /**
         * The when has no else branch, so adding an RpcEC constant breaks compilation until it is
         * classified; only BAD_REQUEST, RPC_ERROR and RPC_EC_INVALID give false.
         */
        val isRetryable: Boolean
            get() = when (code) {
                RpcEC.RPC_OK,
                RpcEC.NETWORK_UNAVAILABLE,
                RpcEC.SERVER_UNRESOLVABLE,
                RpcEC.SERVER_UNREACHABLE,
                RpcEC.BAD_RESPONSE,
                RpcEC.TIMEOUT,
                RpcEC.RETRY,
                RpcEC.SERVER_BUSY,
                -> true
                RpcEC.BAD_REQUEST,
                RpcEC.RPC_ERROR,
                RpcEC.RPC_EC_INVALID,
                -> false
            }

        override fun toLogString(): String {
            return "code=$code message=$message"
        }
    }

    class ApplicationError<M : Message<M, *>>(
        val code: ApplicationEC,
        val message: String,
        durationMillis: Long?
    ) : CrpcResponse<M>(durationMillis) {
        /**
         * Whether this [ApplicationError] represents a user cancellation action.
         */
        val isCancellation: Boolean
            get() {
                // Both conditions must hold: for example, ILLEGAL_STATE with the toString of
                // PAYMENT_CANCELED gives true, but the same message under any other code gives
                // false.
                return code == ApplicationEC.ILLEGAL_STATE &&
                        (
                                message == QueryPaymentMethodResponse.PaymentRequestStatus.PAYMENT_CANCELED.toString() ||
                                        message == QueryPaymentIntentNextActionsResponse.ActionStatus.ACTION_CANCELED.toString() ||
                                        message == QueryCollectDataResponse.QueryCollectDataStatus.CANCELED.toString() ||
                                        message == "Transaction is cancelled by the user."
                                )
            }

        override fun toLogString(): String {
            return "code=$code message=$message"
        }
    }

    companion object {
        /**
         * These are extensions declared in the companion, so outside this class callers must
         * import them from CrpcResponse.Companion.
         */
        fun CrpcResponse<*>.getErrorMessage(): String? = when (this) {
            is Success -> null
            is ApplicationError -> message
            is RpcError -> message
        }

        fun CrpcResponse<*>.getStatusCode(): StatusCode? = when (this) {
            is Success -> null
            is ApplicationError -> null
            is RpcError -> statusCode
        }

        fun CrpcResponse<*>.getThrowable(): Throwable? = when (this) {
            is Success -> null
            is ApplicationError -> null
            is RpcError -> cause
        }

        /**
         * with brings the Outcome object's members into scope, so code.toOutcome() resolves to the
         * extension that object defines for that error-code type.
         */
        fun CrpcResponse<*>.toOutcome(): Outcome = when (this) {
            is Success -> Outcome.Ok
            is ApplicationError -> with(Outcome.RpcApplicationError) { code.toOutcome() }
            is RpcError -> with(Outcome.RpcTransportError) { code.toOutcome() }
        }
    }
}
