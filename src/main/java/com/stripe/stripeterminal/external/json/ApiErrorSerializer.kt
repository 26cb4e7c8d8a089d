/*
 * Converts an ApiError to and from the encoded form of its inner error alone. deserialize reads an
 * InnerError straight from the decoder and wraps it in a new ApiError, and serialize writes
 * value.error with the same InnerError serializer, so both directions use one shape.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.stripe.stripeterminal.external.json

import com.stripe.stripeterminal.external.api.ApiError
import com.stripe.stripeterminal.external.serialization.InnerError
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ApiErrorSerializer : KSerializer<ApiError> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ApiError") {
        element("error", InnerError.serializer().descriptor)
    }

    override fun deserialize(decoder: Decoder): ApiError {
        return ApiError(
            InnerError.serializer().deserialize(decoder)
        )
    }

    override fun serialize(encoder: Encoder, value: ApiError) {
        InnerError.serializer().serialize(encoder, value.error)
    }
}
