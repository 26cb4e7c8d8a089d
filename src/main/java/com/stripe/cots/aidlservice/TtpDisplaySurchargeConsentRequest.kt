/*
 * An immutable proto3 message carrying a surcharge amount, a subtotal, a currency string, an
 * optional notice text and an optional nested TtpUxConfig. The companion ADAPTER serializes it to
 * bytes and parses it back, and any tags it does not recognise are kept in unknownFields so they
 * survive a round trip. Builder is the mutable way in: newBuilder copies every field into a
 * Builder, the caller changes what it needs, and build() returns a new instance. Equality, hashing
 * and the encoders all read the same five fields plus unknownFields, so a field added to one of
 * them must be added to all.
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
 * The defaults are the proto3 zero values, so calling this with no arguments gives a message that
 * encodes to zero bytes.
 */
public class TtpDisplaySurchargeConsentRequest(
    amountSurcharge: Long = 0L,
    currency: String = "",
    surchargeNotice: String? = null,
    amountSubtotal: Long = 0L,
    uxConfig: TtpUxConfig? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TtpDisplaySurchargeConsentRequest, TtpDisplaySurchargeConsentRequest.Builder>(ADAPTER,
    unknownFields) {
    /**
     * UINT64 is held in a signed Long, so a wire value of 2^63 or more reads back negative.
     * OMIT_IDENTITY means 0 is never written, so a receiver cannot tell an explicit 0 from an
     * absent field.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    public val amountSurcharge: Long = amountSurcharge

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    public val currency: String = currency

    /**
     * This field has no OMIT_IDENTITY label, so null means absent. An empty string is still
     * non-null and is encoded on the wire.
     */
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2
    )
    public val surchargeNotice: String? = surchargeNotice

    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    public val amountSubtotal: Long = amountSubtotal

    /**
     * The nested message is written only when it is non-null, and a null here decodes back as
     * null.
     */
    @field:WireField(
        tag = 5,
        adapter = "com.stripe.cots.aidlservice.TtpUxConfig#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4
    )
    public val uxConfig: TtpUxConfig? = uxConfig

    /**
     * Unknown fields are copied too, so newBuilder().build() gives an instance equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.amountSurcharge = amountSurcharge
        builder.currency = currency
        builder.surchargeNotice = surchargeNotice
        builder.amountSubtotal = amountSubtotal
        builder.uxConfig = uxConfig
        builder.addUnknownFields(unknownFields)
        return builder
    }

    public fun copy(
        amountSurcharge: Long = this.amountSurcharge,
        currency: String = this.currency,
        surchargeNotice: String? = this.surchargeNotice,
        amountSubtotal: Long = this.amountSubtotal,
        uxConfig: TtpUxConfig? = this.uxConfig,
        unknownFields: ByteString = this.unknownFields
    ): TtpDisplaySurchargeConsentRequest = TtpDisplaySurchargeConsentRequest(
        amountSurcharge = amountSurcharge,
        currency = currency,
        surchargeNotice = surchargeNotice,
        amountSubtotal = amountSubtotal,
        uxConfig = uxConfig,
        unknownFields = unknownFields
    )

    /**
     * unknownFields takes part in equality, so two messages with the same known fields but
     * different unrecognised bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TtpDisplaySurchargeConsentRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (amountSurcharge != other.amountSurcharge) return false
        if (currency != other.currency) return false
        if (surchargeNotice != other.surchargeNotice) return false
        if (amountSubtotal != other.amountSubtotal) return false
        if (uxConfig != other.uxConfig) return false
        return true
    }

    /**
     * The hash is cached in the base class's hashCode field, and 0 means "not yet computed". A
     * message whose hash really works out to 0 is recomputed on every call, which is correct but
     * not cached. Each field folds in as result * 37 + fieldHash, starting from the hash of the
     * unknown bytes.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + amountSurcharge.hashCode()
            result = result * 37 + currency.hashCode()
            result = result * 37 + (surchargeNotice?.hashCode() ?: 0)
            result = result * 37 + amountSubtotal.hashCode()
            result = result * 37 + (uxConfig?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Strings go through sanitize before printing. Null optional fields are left out, while zero
     * numbers and empty currency are still shown.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """amountSurcharge=$amountSurcharge"""
        result += """currency=${sanitize(currency)}"""
        if (surchargeNotice != null) result += """surchargeNotice=${sanitize(surchargeNotice)}"""
        result += """amountSubtotal=$amountSubtotal"""
        if (uxConfig != null) result += """uxConfig=$uxConfig"""
        return result.joinToString(prefix = "TtpDisplaySurchargeConsentRequest{", separator = ", ",
            postfix = "}")
    }

    /**
     * Builder fields start at the same defaults as the constructor. Unknown fields collected
     * through addUnknownFields are gathered by buildUnknownFields in build().
     */
    public class Builder :
        Message.Builder<TtpDisplaySurchargeConsentRequest,
            TtpDisplaySurchargeConsentRequest.Builder>() {
        @JvmField
        public var amountSurcharge: Long = 0L

        @JvmField
        public var currency: String = ""

        @JvmField
        public var surchargeNotice: String? = null

        @JvmField
        public var amountSubtotal: Long = 0L

        @JvmField
        public var uxConfig: TtpUxConfig? = null

        public override fun build(): TtpDisplaySurchargeConsentRequest =
            TtpDisplaySurchargeConsentRequest(
            amountSurcharge = amountSurcharge,
            currency = currency,
            surchargeNotice = surchargeNotice,
            amountSubtotal = amountSubtotal,
            uxConfig = uxConfig,
            unknownFields = buildUnknownFields()
        )
    }

    public companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * The type URL and proto path passed here identify the message to Wire, for example when
         * it is packed into an Any.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<TtpDisplaySurchargeConsentRequest> = object :
            ProtoAdapter<TtpDisplaySurchargeConsentRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            TtpDisplaySurchargeConsentRequest::class, 
            "type.googleapis.com/com.stripe.cots.aidlservice.TtpDisplaySurchargeConsentRequest", 
            Syntax.PROTO_3, 
            null, 
            "com/stripe/cots/aidlservice/ttp_aidl_service.proto"
        ) {
            // The size must match what encode writes byte for byte, so it uses the same skip
            // conditions. For example, amountSurcharge = 150 adds 1 key byte plus 2 varint bytes,
            // which is 3. A null surchargeNotice adds 0 because the adapter skips null.
            public override fun encodedSize(value: TtpDisplaySurchargeConsentRequest): Int {
                var size = value.unknownFields.size
                if (value.amountSurcharge != 0L) size +=
                    ProtoAdapter.UINT64.encodedSizeWithTag(1, value.amountSurcharge)
                if (value.currency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
                    value.currency)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.surchargeNotice)
                if (value.amountSubtotal != 0L) size +=
                    ProtoAdapter.UINT64.encodedSizeWithTag(4, value.amountSubtotal)
                if (value.uxConfig != null) size +=
                    TtpUxConfig.ADAPTER.encodedSizeWithTag(5, value.uxConfig)
                return size
            }

            public override fun encode(writer: ProtoWriter,
                value: TtpDisplaySurchargeConsentRequest) {
                if (value.amountSurcharge != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1,
                    value.amountSurcharge)
                if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                    value.currency)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.surchargeNotice)
                if (value.amountSubtotal != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 4,
                    value.amountSubtotal)
                if (value.uxConfig != null) TtpUxConfig.ADAPTER.encodeWithTag(writer, 5,
                    value.uxConfig)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so fields go in from highest tag
            // to lowest, with unknownFields first. The final bytes then match the forward
            // encoder's order.
            public override fun encode(writer: ReverseProtoWriter,
                value: TtpDisplaySurchargeConsentRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.uxConfig != null) TtpUxConfig.ADAPTER.encodeWithTag(writer, 5,
                    value.uxConfig)
                if (value.amountSubtotal != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 4,
                    value.amountSubtotal)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.surchargeNotice)
                if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                    value.currency)
                if (value.amountSurcharge != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1,
                    value.amountSurcharge)
            }

            // Fields missing from the input keep their defaults. If a tag appears more than once,
            // the last value wins; for tag 5 that means the later TtpUxConfig replaces the earlier
            // one rather than merging with it. Any other tag is stored in unknownFields by
            // forEachTag.
            public override fun decode(reader: ProtoReader):
                TtpDisplaySurchargeConsentRequest {
                var amountSurcharge: Long = 0L
                var currency: String = ""
                var surchargeNotice: String? = null
                var amountSubtotal: Long = 0L
                var uxConfig: TtpUxConfig? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> amountSurcharge = ProtoAdapter.UINT64.decode(reader)
                        2 -> currency = ProtoAdapter.STRING.decode(reader)
                        3 -> surchargeNotice = ProtoAdapter.STRING.decode(reader)
                        4 -> amountSubtotal = ProtoAdapter.UINT64.decode(reader)
                        5 -> uxConfig = TtpUxConfig.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TtpDisplaySurchargeConsentRequest(
                    amountSurcharge = amountSurcharge,
                    currency = currency,
                    surchargeNotice = surchargeNotice,
                    amountSubtotal = amountSubtotal,
                    uxConfig = uxConfig,
                    unknownFields = unknownFields
                )
            }

            // No scalar field here is marked redacted, so amounts, currency and notice are kept.
            // Only the nested config is passed through its own redaction, and the unknown bytes
            // are dropped.
            public override fun redact(value: TtpDisplaySurchargeConsentRequest):
                TtpDisplaySurchargeConsentRequest = value.copy(
                uxConfig = value.uxConfig?.let(TtpUxConfig.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
