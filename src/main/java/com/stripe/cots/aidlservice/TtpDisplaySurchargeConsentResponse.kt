/*
 * An immutable proto3 message reporting the outcome of a surcharge consent prompt: an accepted
 * flag plus an optional error code and message. The companion ADAPTER encodes and decodes it,
 * keeping unrecognised tags in unknownFields so they pass through unchanged. newBuilder copies the
 * current values into a mutable Builder, and build() creates a fresh instance from it. equals,
 * hashCode and the encoders all cover the same three fields plus unknownFields.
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
 * With all defaults, accepted is false and both errors are null, so nothing is encoded and the
 * message has zero bytes.
 */
public class TtpDisplaySurchargeConsentResponse(
    accepted: Boolean = false,
    errorCode: String? = null,
    errorMessage: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TtpDisplaySurchargeConsentResponse, TtpDisplaySurchargeConsentResponse.Builder>(ADAPTER,
    unknownFields) {
    /**
     * OMIT_IDENTITY means false is never written, so a decoder sees a declined result and a
     * missing field the same way.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    public val accepted: Boolean = accepted

    /**
     * Neither error field has a label, so null means absent while an empty string is still sent.
     */
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1
    )
    public val errorCode: String? = errorCode

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2
    )
    public val errorMessage: String? = errorMessage

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.accepted = accepted
        builder.errorCode = errorCode
        builder.errorMessage = errorMessage
        builder.addUnknownFields(unknownFields)
        return builder
    }

    public fun copy(
        accepted: Boolean = this.accepted,
        errorCode: String? = this.errorCode,
        errorMessage: String? = this.errorMessage,
        unknownFields: ByteString = this.unknownFields
    ): TtpDisplaySurchargeConsentResponse = TtpDisplaySurchargeConsentResponse(
        accepted = accepted,
        errorCode = errorCode,
        errorMessage = errorMessage,
        unknownFields = unknownFields
    )

    /**
     * The unknown bytes are compared as well, so an otherwise identical message carrying extra
     * unrecognised tags is not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TtpDisplaySurchargeConsentResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (accepted != other.accepted) return false
        if (errorCode != other.errorCode) return false
        if (errorMessage != other.errorMessage) return false
        return true
    }

    /**
     * The result is cached in the base class field, and a computed value of 0 leaves the cache
     * empty so it is recomputed next time. For example, with empty unknownFields, accepted false
     * and both errors null, the result is ((h * 37 + false.hashCode()) * 37 + 0) * 37 + 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + accepted.hashCode()
            result = result * 37 + (errorCode?.hashCode() ?: 0)
            result = result * 37 + (errorMessage?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """accepted=$accepted"""
        if (errorCode != null) result += """errorCode=${sanitize(errorCode)}"""
        if (errorMessage != null) result += """errorMessage=${sanitize(errorMessage)}"""
        return result.joinToString(prefix = "TtpDisplaySurchargeConsentResponse{", separator = ", ",
            postfix = "}")
    }

    public class Builder :
        Message.Builder<TtpDisplaySurchargeConsentResponse,
            TtpDisplaySurchargeConsentResponse.Builder>() {
        @JvmField
        public var accepted: Boolean = false

        @JvmField
        public var errorCode: String? = null

        @JvmField
        public var errorMessage: String? = null

        public override fun build(): TtpDisplaySurchargeConsentResponse =
            TtpDisplaySurchargeConsentResponse(
            accepted = accepted,
            errorCode = errorCode,
            errorMessage = errorMessage,
            unknownFields = buildUnknownFields()
        )
    }

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<TtpDisplaySurchargeConsentResponse> = object :
            ProtoAdapter<TtpDisplaySurchargeConsentResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            TtpDisplaySurchargeConsentResponse::class, 
            "type.googleapis.com/com.stripe.cots.aidlservice.TtpDisplaySurchargeConsentResponse", 
            Syntax.PROTO_3, 
            null, 
            "com/stripe/cots/aidlservice/ttp_aidl_service.proto"
        ) {
            // This must agree with encode's skip rules. For example, accepted = true with both
            // errors null gives 2 bytes: one key byte and one byte for the boolean. Null strings
            // contribute 0 because the adapter ignores null.
            public override fun encodedSize(value: TtpDisplaySurchargeConsentResponse): Int {
                var size = value.unknownFields.size
                if (value.accepted) size +=
                    ProtoAdapter.BOOL.encodedSizeWithTag(1, value.accepted)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.errorCode)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.errorMessage)
                return size
            }

            public override fun encode(writer: ProtoWriter,
                value: TtpDisplaySurchargeConsentResponse) {
                if (value.accepted) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.accepted)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.errorCode)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.errorMessage)
                writer.writeBytes(value.unknownFields)
            }

            // Writing happens back to front, so unknownFields and tag 3 go first. The resulting
            // bytes still come out in ascending tag order.
            public override fun encode(writer: ReverseProtoWriter,
                value: TtpDisplaySurchargeConsentResponse) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.errorMessage)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.errorCode)
                if (value.accepted) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.accepted)
            }

            // Absent tags leave accepted false and the errors null. A repeated tag takes its last
            // occurrence, and any unlisted tag ends up in the returned unknownFields.
            public override fun decode(reader: ProtoReader):
                TtpDisplaySurchargeConsentResponse {
                var accepted: Boolean = false
                var errorCode: String? = null
                var errorMessage: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> accepted = ProtoAdapter.BOOL.decode(reader)
                        2 -> errorCode = ProtoAdapter.STRING.decode(reader)
                        3 -> errorMessage = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TtpDisplaySurchargeConsentResponse(
                    accepted = accepted,
                    errorCode = errorCode,
                    errorMessage = errorMessage,
                    unknownFields = unknownFields
                )
            }

            // Every known field is kept, including the error texts; only the unrecognised bytes
            // are cleared.
            public override fun redact(value: TtpDisplaySurchargeConsentResponse):
                TtpDisplaySurchargeConsentResponse = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
