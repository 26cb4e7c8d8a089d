/*
 * Protobuf message, built on Wire, that reports the result of choosing dynamic currency
 * conversion: whether it was selected, plus an optional error code and message. Instances are
 * immutable. newBuilder and copy produce altered versions, and the companion ADAPTER computes
 * sizes, encodes forward and in reverse, decodes and redacts. Tags that decoding does not
 * recognise are kept as unknownFields and written back on encode, so those bytes survive a round
 * trip and take part in equality and hashing.
 */
package com.stripe.cots.aidlservice

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize

import okio.ByteString

/**
 * Response for selecting Dynamic Currency Conversion during a transaction.
 */
class TtpSelectDynamicCurrencyConversionResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    @JvmField
    val dccSelected: Boolean = false,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1
    )
    @JvmField
    val errorCode: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2
    )
    @JvmField
    val errorMessage: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TtpSelectDynamicCurrencyConversionResponse, TtpSelectDynamicCurrencyConversionResponse.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field, including the unknown bytes, so calling build() on an untouched builder
     * yields a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.dccSelected = dccSelected
        builder.errorCode = errorCode
        builder.errorMessage = errorMessage
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TtpSelectDynamicCurrencyConversionResponse) return false
        // Unknown bytes count toward equality, so two messages with identical known fields but
        // different unrecognised tags compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (dccSelected != other.dccSelected) return false
        if (errorCode != other.errorCode) return false
        if (errorMessage != other.errorMessage) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is a cache field inherited from Message, where 0 means not yet computed, so a
        // message whose computed hash is 0 recomputes it on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 before adding the next field, so field
            // order matters; a null string contributes 0.
            result = result * 37 + dccSelected.hashCode()
            result = result * 37 + (errorCode?.hashCode() ?: 0)
            result = result * 37 + (errorMessage?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """dccSelected=$dccSelected"""
        // Null strings are left out and present ones pass through sanitize. A default instance
        // therefore prints TtpSelectDynamicCurrencyConversionResponse{dccSelected=false}.
        if (errorCode != null) result += """errorCode=${sanitize(errorCode)}"""
        if (errorMessage != null) result += """errorMessage=${sanitize(errorMessage)}"""
        return result.joinToString(prefix = "TtpSelectDynamicCurrencyConversionResponse{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps this instance's value, including unknownFields; redact relies on
     * overriding only that one.
     */
    fun copy(
        dccSelected: Boolean = this.dccSelected,
        errorCode: String? = this.errorCode,
        errorMessage: String? = this.errorMessage,
        unknownFields: ByteString = this.unknownFields
    ): TtpSelectDynamicCurrencyConversionResponse = TtpSelectDynamicCurrencyConversionResponse(dccSelected, errorCode, errorMessage, unknownFields)

    /**
     * Mutable counterpart of the message; build() attaches whatever unknown bytes were added
     * through addUnknownFields.
     */
    class Builder : Message.Builder<TtpSelectDynamicCurrencyConversionResponse, Builder>() {
        @JvmField
        var dccSelected: Boolean = false

        @JvmField
        var errorCode: String? = null

        @JvmField
        var errorMessage: String? = null

        override fun build(): TtpSelectDynamicCurrencyConversionResponse = TtpSelectDynamicCurrencyConversionResponse(
            dccSelected = dccSelected,
            errorCode = errorCode,
            errorMessage = errorMessage,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TtpSelectDynamicCurrencyConversionResponse> = object : ProtoAdapter<TtpSelectDynamicCurrencyConversionResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            TtpSelectDynamicCurrencyConversionResponse::class,
            "type.googleapis.com/com.stripe.cots.aidlservice.TtpSelectDynamicCurrencyConversionResponse",
            Syntax.PROTO_3,
            null,
            "com/stripe/cots/aidlservice/ttp_aidl_service.proto"
        ) {
            override fun encodedSize(value: TtpSelectDynamicCurrencyConversionResponse): Int {
                var size = value.unknownFields.size
                // Under proto3 identity omission, false is the default and is not written. True
                // adds 2 bytes: one tag byte for field 1 and one varint byte for the value. The
                // string adapters return 0 for null.
                if (value.dccSelected != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.dccSelected)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.errorCode)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.errorMessage)
                return size
            }

            // Must emit exactly the bytes that encodedSize counted, writing known tags in
            // ascending order and the unknown bytes last.
            override fun encode(writer: ProtoWriter, value: TtpSelectDynamicCurrencyConversionResponse) {
                if (value.dccSelected != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.dccSelected)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.errorCode)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.errorMessage)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so steps run in the opposite order
            // and the output matches the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: TtpSelectDynamicCurrencyConversionResponse) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.errorMessage)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.errorCode)
                if (value.dccSelected != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.dccSelected)
            }

            // Locals start at proto3 defaults, so absent tags decode as false or null. When a tag
            // appears more than once, the last value read wins.
            override fun decode(reader: ProtoReader): TtpSelectDynamicCurrencyConversionResponse {
                var dcc_selected: Boolean = false
                var error_code: String? = null
                var error_message: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> dcc_selected = ProtoAdapter.BOOL.decode(reader)
                        2 -> error_code = ProtoAdapter.STRING.decode(reader)
                        3 -> error_message = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TtpSelectDynamicCurrencyConversionResponse(
                    dccSelected = dcc_selected,
                    errorCode = error_code,
                    errorMessage = error_message,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped; the flag, error code and error message stay as
            // they are.
            override fun redact(value: TtpSelectDynamicCurrencyConversionResponse): TtpSelectDynamicCurrencyConversionResponse = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
