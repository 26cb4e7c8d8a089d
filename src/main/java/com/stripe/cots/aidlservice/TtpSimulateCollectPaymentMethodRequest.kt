/*
 * Holds one proto3 message, built with Wire, that asks for a simulated collect of a payment
 * method: an unsigned amount, currency text, a simulated EMV string, optional routing priority,
 * collection type, optional nested TtpUxConfig and optional merchant display name. Instances are
 * immutable, and changes go through copy or through newBuilder followed by Builder.build, both of
 * which carry unknownFields forward. The companion ADAPTER does all wire work (sizing, forward and
 * reverse encoding, decoding and redaction) and is passed to the Message constructor, so the two
 * stay tied together.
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
 * Defaults are the proto3 identity values. OMIT_IDENTITY fields are left off the wire when they
 * hold that value. routingPriority and merchantDisplayName carry no such label, so they are
 * written whenever they are non-null, even as an empty string.
 */
class TtpSimulateCollectPaymentMethodRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    @JvmField
    val amount: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    @JvmField
    val currency: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    @JvmField
    val simulatedEmvBlob: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 3,
    )
    @JvmField
    val routingPriority: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    @JvmField
    val collectionType: String = "",
    @field:WireField(
        tag = 6,
        adapter = "com.stripe.cots.aidlservice.TtpUxConfig#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
    )
    @JvmField
    val uxConfig: TtpUxConfig? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 6,
    )
    @JvmField
    val merchantDisplayName: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TtpSimulateCollectPaymentMethodRequest, TtpSimulateCollectPaymentMethodRequest.Builder>(ADAPTER, unknownFields) {
    // unknownFields is kept unless replaced, which is how redact drops them while keeping every
    // other field.
    fun copy(
        amount: Long = this.amount,
        currency: String = this.currency,
        simulatedEmvBlob: String = this.simulatedEmvBlob,
        routingPriority: String? = this.routingPriority,
        collectionType: String = this.collectionType,
        uxConfig: TtpUxConfig? = this.uxConfig,
        merchantDisplayName: String? = this.merchantDisplayName,
        unknownFields: ByteString = this.unknownFields,
    ): TtpSimulateCollectPaymentMethodRequest = TtpSimulateCollectPaymentMethodRequest(amount,
        currency, simulatedEmvBlob, routingPriority, collectionType, uxConfig,
        merchantDisplayName, unknownFields)

    // addUnknownFields appends the raw bytes to the builder, so a later build returns them through
    // buildUnknownFields and a round trip through the builder keeps them.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.amount = amount
        builder.currency = currency
        builder.simulatedEmvBlob = simulatedEmvBlob
        builder.routingPriority = routingPriority
        builder.collectionType = collectionType
        builder.uxConfig = uxConfig
        builder.merchantDisplayName = merchantDisplayName
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Checks unknownFields before the declared fields, so two messages with equal fields but
    // different unknown bytes are unequal. uxConfig is compared with TtpUxConfig's own equals.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TtpSimulateCollectPaymentMethodRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (amount != other.amount) return false
        if (currency != other.currency) return false
        if (simulatedEmvBlob != other.simulatedEmvBlob) return false
        if (routingPriority != other.routingPriority) return false
        if (collectionType != other.collectionType) return false
        if (uxConfig != other.uxConfig) return false
        if (merchantDisplayName != other.merchantDisplayName) return false
        return true
    }

    // super.hashCode is zero until first computed and then caches the result. A message whose hash
    // really comes out as zero is recomputed on every call but still gets the same value. Each
    // field is folded in as result * 37 + its hash, and a null optional field adds 0.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + amount.hashCode()
            result = result * 37 + currency.hashCode()
            result = result * 37 + simulatedEmvBlob.hashCode()
            result = result * 37 + (routingPriority?.hashCode() ?: 0)
            result = result * 37 + collectionType.hashCode()
            result = result * 37 + (uxConfig?.hashCode() ?: 0)
            result = result * 37 + (merchantDisplayName?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    // Strings go through sanitize, while amount is printed raw. Null optional fields are left out,
    // but empty required strings still appear, for example as currency= with nothing after it.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """amount=$amount"""
        result += """currency=${sanitize(currency)}"""
        result += """simulatedEmvBlob=${sanitize(simulatedEmvBlob)}"""
        if (routingPriority != null) result += """routingPriority=${sanitize(routingPriority)}"""
        result += """collectionType=${sanitize(collectionType)}"""
        if (uxConfig != null) result += """uxConfig=$uxConfig"""
        if (merchantDisplayName != null) result +=
                """merchantDisplayName=${sanitize(merchantDisplayName)}"""
        return result.joinToString(prefix = "TtpSimulateCollectPaymentMethodRequest{", separator =
                ", ", postfix = "}")
    }

    // Mutable counterpart whose defaults match the constructor's, so an untouched builder builds
    // the same message as the no-argument constructor.
    class Builder : Message.Builder<TtpSimulateCollectPaymentMethodRequest, Builder>() {
        @JvmField
        var amount: Long = 0L

        @JvmField
        var currency: String = ""

        @JvmField
        var simulatedEmvBlob: String = ""

        @JvmField
        var routingPriority: String? = null

        @JvmField
        var collectionType: String = ""

        @JvmField
        var uxConfig: TtpUxConfig? = null

        @JvmField
        var merchantDisplayName: String? = null

        /**
         * Does no validation: whatever values are set, including empty strings, go straight into
         * the message.
         */
        override fun build(): TtpSimulateCollectPaymentMethodRequest =
                TtpSimulateCollectPaymentMethodRequest (amount = amount, currency = currency,
                simulatedEmvBlob = simulatedEmvBlob, routingPriority = routingPriority,
                collectionType = collectionType, uxConfig = uxConfig,
                merchantDisplayName = merchantDisplayName,
                unknownFields = buildUnknownFields())
    }

    companion object {
        /**
         * LENGTH_DELIMITED is used because the message is nested as a byte-length field. The type
         * URL names it when it is packed into an Any.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<TtpSimulateCollectPaymentMethodRequest> = object :
                ProtoAdapter<TtpSimulateCollectPaymentMethodRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            TtpSimulateCollectPaymentMethodRequest::class, 
            "type.googleapis.com/com.stripe.cots.aidlservice.TtpSimulateCollectPaymentMethodRequest",
            Syntax.PROTO_3, 
            null, 
            "com/stripe/cots/aidlservice/ttp_aidl_service.proto"
        ) {
            // Must count exactly what encode writes, field by field, because writers size nested
            // messages ahead of time. Example: amount 100 costs 1 key byte plus 1 varint byte,
            // which is 2 bytes. A three-character currency costs 1 key byte, 1 length byte and 3
            // data bytes, which is 5 bytes.
            override fun encodedSize(value: TtpSimulateCollectPaymentMethodRequest): Int {
                var size = value.unknownFields.size
                if (value.amount != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.amount)
                if (value.currency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.currency)
                if (value.simulatedEmvBlob != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(3, value.simulatedEmvBlob)
                // encodedSizeWithTag on a null value adds 0, so no null check is needed here or
                // for tags 6 and 7.
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.routingPriority)
                if (value.collectionType != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(5, value.collectionType)
                // A non-null uxConfig is counted even if all of its own fields are empty, matching
                // encode, which writes it in that case.
                size += TtpUxConfig.ADAPTER.encodedSizeWithTag(6, value.uxConfig)
                size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.merchantDisplayName)
                return size
            }

            // Writes tags in ascending order and the unknown bytes last. Identity-valued fields
            // guarded by the if checks produce no bytes at all.
            override fun encode(writer: ProtoWriter, value: TtpSimulateCollectPaymentMethodRequest) {
                // A negative amount is non-zero, so it is written as an unsigned 64-bit varint
                // taking 10 bytes.
                if (value.amount != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.amount)
                if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
                if (value.simulatedEmvBlob != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                        value.simulatedEmvBlob)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.routingPriority)
                if (value.collectionType != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
                        value.collectionType)
                TtpUxConfig.ADAPTER.encodeWithTag(writer, 6, value.uxConfig)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.merchantDisplayName)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so fields go in descending tag order and unknownFields
            // first. The finished bytes then match the forward encode's order.
            override fun encode(writer: ReverseProtoWriter,
                    value: TtpSimulateCollectPaymentMethodRequest) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.merchantDisplayName)
                TtpUxConfig.ADAPTER.encodeWithTag(writer, 6, value.uxConfig)
                if (value.collectionType != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
                        value.collectionType)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.routingPriority)
                if (value.simulatedEmvBlob != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                        value.simulatedEmvBlob)
                if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
                if (value.amount != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.amount)
            }

            // Each local starts at its default, so a field missing from the input keeps that
            // default. If a tag appears more than once, the later value replaces the earlier one,
            // and that includes uxConfig.
            override fun decode(reader: ProtoReader): TtpSimulateCollectPaymentMethodRequest {
                var amount: Long = 0L
                var currency: String = ""
                var simulatedEmvBlob: String = ""
                var routingPriority: String? = null
                var collectionType: String = ""
                var uxConfig: TtpUxConfig? = null
                var merchantDisplayName: String? = null
                // forEachTag returns the bytes kept by readUnknownField, so tags this class does
                // not know survive a decode and re-encode.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // UINT64 is read into a signed Long, so wire values above Long.MAX_VALUE
                        // show up as negative amounts.
                        1 -> amount = ProtoAdapter.UINT64.decode(reader)
                        2 -> currency = ProtoAdapter.STRING.decode(reader)
                        3 -> simulatedEmvBlob = ProtoAdapter.STRING.decode(reader)
                        4 -> routingPriority = ProtoAdapter.STRING.decode(reader)
                        5 -> collectionType = ProtoAdapter.STRING.decode(reader)
                        6 -> uxConfig = TtpUxConfig.ADAPTER.decode(reader)
                        7 -> merchantDisplayName = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TtpSimulateCollectPaymentMethodRequest(
                    amount = amount,
                    currency = currency,
                    simulatedEmvBlob = simulatedEmvBlob,
                    routingPriority = routingPriority,
                    collectionType = collectionType,
                    uxConfig = uxConfig,
                    merchantDisplayName = merchantDisplayName,
                    unknownFields = unknownFields
                )
            }

            // None of the fields is marked redacted, so every scalar and string, simulatedEmvBlob
            // included, passes through unchanged. Only the nested uxConfig is redacted by its own
            // adapter, and the unknown bytes are dropped.
            override fun redact(value: TtpSimulateCollectPaymentMethodRequest): TtpSimulateCollectPaymentMethodRequest =
                    value.copy(
                uxConfig = value.uxConfig?.let(TtpUxConfig.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixes the Java serialization version for this class, since Message instances can be
         * serialized.
         */
        private const val serialVersionUID: Long = 0L
    }
}
