/*
 * Lists the phases a network request can be in, each tied to a fixed proto3 integer value.
 * fromValue turns an integer into its constant and returns null for any value outside 0 to 7.
 * ADAPTER relies on it for decoding and treats REQUEST_PHASE_UNSPECIFIED (0) as the proto3
 * default.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class RequestPhase(
    override val value: Int
) : WireEnum {
    REQUEST_PHASE_UNSPECIFIED(0),

    REQUEST_PHASE_DNS(1),

    REQUEST_PHASE_CONNECT(2),

    REQUEST_PHASE_TLS(3),

    REQUEST_PHASE_REQUEST(4),

    REQUEST_PHASE_RESPONSE_HEADERS(5),

    REQUEST_PHASE_RESPONSE_BODY(6),

    REQUEST_PHASE_PROXY(7);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RequestPhase> = object : EnumAdapter<RequestPhase>(
            RequestPhase::class,
            Syntax.PROTO_3,
            REQUEST_PHASE_UNSPECIFIED
        ) {
            override fun fromValue(value: Int): RequestPhase? = RequestPhase.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): RequestPhase? = when (value) {
            0 -> REQUEST_PHASE_UNSPECIFIED
            1 -> REQUEST_PHASE_DNS
            2 -> REQUEST_PHASE_CONNECT
            3 -> REQUEST_PHASE_TLS
            4 -> REQUEST_PHASE_REQUEST
            5 -> REQUEST_PHASE_RESPONSE_HEADERS
            6 -> REQUEST_PHASE_RESPONSE_BODY
            7 -> REQUEST_PHASE_PROXY
            else -> null
        }
    }
}
