/*
 * Holds one proto3 payment event (stage, payment method type, amount, currency, error code)
 * together with any unrecognised wire bytes kept from decoding, using the Wire runtime. Fields are
 * read-only; newBuilder copies them into a mutable Builder whose build() makes a new message, and
 * copy() does the same in one call. The companion ADAPTER measures, writes and reads the wire
 * form, leaving out every field equal to its proto3 default. equals, hashCode and toString all go
 * by the same five fields, and equals and hashCode also take unknownFields into account.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Every field is labelled OMIT_IDENTITY, so a value equal to its default (STAGE_UNSPECIFIED, empty
 * string, 0L) is never encoded. After decoding, an absent field and one explicitly set to its
 * default look the same. amount is a signed 64-bit number stored exactly as given.
 */
class NoCodePosPaymentEvent(
    @field:WireField(
        tag = 1,
        adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.NoCodePosPaymentEvent${'$'}Stage#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val stage: Stage = Stage.STAGE_UNSPECIFIED,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "paymentMethodType",
        schemaIndex = 1
    )
    val payment_method_type: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val amount: Long = 0L,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    val currency: String = "",
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "errorCode",
        schemaIndex = 4
    )
    val error_code: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<NoCodePosPaymentEvent, NoCodePosPaymentEvent.Builder>(ADAPTER, unknownFields) {
    /**
     * Each constant's value is its wire number. STAGE_UNSPECIFIED (0) is the default and the
     * identity value, so it is never written.
     */
    enum class Stage(override val value: Int) : WireEnum {
        STAGE_UNSPECIFIED(0),
        STAGE_INITIATED(1),
        STAGE_SUCCEEDED(2),
        STAGE_FAILED(3),
        STAGE_CANCELLED(4),
        ;

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Stage> = object : EnumAdapter<Stage>(
                Stage::class,
                Syntax.PROTO_3,
                STAGE_UNSPECIFIED
            ) {
                // Delegates to fromValue. When that returns null, the EnumAdapter base reports an
                // EnumConstantNotFoundException, which decode below catches.
                override fun fromValue(`value`: Int) = Stage.fromValue(value)
            }

            @JvmStatic
            fun fromValue(`value`: Int) = when (value) {
                0 -> STAGE_UNSPECIFIED
                1 -> STAGE_INITIATED
                2 -> STAGE_SUCCEEDED
                3 -> STAGE_FAILED
                4 -> STAGE_CANCELLED
                else -> null
            }
        }
    }

    /**
     * Copies the unknown fields as well, so build() on an untouched builder yields a message equal
     * to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.stage = stage
        builder.payment_method_type = payment_method_type
        builder.amount = amount
        builder.currency = currency
        builder.error_code = error_code
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * unknownFields take part in the comparison. Two events with identical known fields but
     * different leftover bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NoCodePosPaymentEvent) return false
        return unknownFields == other.unknownFields &&
                stage == other.stage &&
                payment_method_type == other.payment_method_type &&
                amount == other.amount &&
                currency == other.currency &&
                error_code == other.error_code
    }

    /**
     * The result is cached in the base class's hashCode slot, with 0 meaning "not yet computed". A
     * hash that really comes out as 0 is therefore recomputed on every call. Each field is folded
     * in as result * 37 + fieldHash, starting from the unknown fields' hash.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + stage.hashCode()
            result = result * 37 + payment_method_type.hashCode()
            result = result * 37 + amount.hashCode()
            result = result * 37 + currency.hashCode()
            result = result * 37 + error_code.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * String fields pass through sanitize before being printed, while stage and amount print
     * directly. For example, amount 500 appears as "amount=500". Unknown fields are not shown.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """stage=$stage"""
        result += """payment_method_type=${sanitize(payment_method_type)}"""
        result += """amount=$amount"""
        result += """currency=${sanitize(currency)}"""
        result += """error_code=${sanitize(error_code)}"""
        return result.joinToString(prefix = "NoCodePosPaymentEvent{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps this instance's value, including unknownFields, so leftover
     * bytes carry over unless replaced.
     */
    fun copy(
        stage: Stage = this.stage,
        payment_method_type: String = this.payment_method_type,
        amount: Long = this.amount,
        currency: String = this.currency,
        error_code: String = this.error_code,
        unknownFields: ByteString = this.unknownFields
    ): NoCodePosPaymentEvent = NoCodePosPaymentEvent(stage, payment_method_type, amount, currency, error_code, unknownFields)

    /**
     * A mutable builder whose defaults match the constructor's. Fields are public JVM fields so
     * Java callers can assign them directly.
     */
    class Builder : Message.Builder<NoCodePosPaymentEvent, Builder>() {
        @JvmField
        var stage: Stage = Stage.STAGE_UNSPECIFIED

        @JvmField
        var payment_method_type: String = ""

        @JvmField
        var amount: Long = 0L

        @JvmField
        var currency: String = ""

        @JvmField
        var error_code: String = ""

        // buildUnknownFields returns the bytes collected through addUnknownFields, such as those
        // copied in by newBuilder.
        override fun build(): NoCodePosPaymentEvent {
            return NoCodePosPaymentEvent(
                stage = stage,
                payment_method_type = payment_method_type,
                amount = amount,
                currency = currency,
                error_code = error_code,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        /**
         * Encodes as a length-delimited message when embedded in another message. The type URL and
         * proto source path are descriptive metadata passed to the base adapter.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<NoCodePosPaymentEvent> = object : ProtoAdapter<NoCodePosPaymentEvent>(
            FieldEncoding.LENGTH_DELIMITED, 
            NoCodePosPaymentEvent::class, 
            "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.NoCodePosPaymentEvent", 
            Syntax.PROTO_3, 
            null, 
            "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
        ) {
            // Must skip exactly the same defaults as encode so that a length prefix matches the
            // bytes written. Example: with only amount 500 set, the key for tag 3 takes 1 byte and
            // the varint 500 takes 2, giving 3 plus the unknown fields' size. A negative amount
            // always takes 10 varint bytes.
            override fun encodedSize(`value`: NoCodePosPaymentEvent): Int {
                var size = value.unknownFields.size
                if (value.stage != NoCodePosPaymentEvent.Stage.STAGE_UNSPECIFIED) size += NoCodePosPaymentEvent.Stage.ADAPTER.encodedSizeWithTag(1, value.stage)
                if (value.payment_method_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.payment_method_type)
                if (value.amount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.amount)
                if (value.currency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.currency)
                if (value.error_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.error_code)
                return size
            }

            // Writes known fields in ascending tag order, then appends the preserved unknown bytes
            // unchanged.
            override fun encode(writer: ProtoWriter, `value`: NoCodePosPaymentEvent) {
                if (value.stage != NoCodePosPaymentEvent.Stage.STAGE_UNSPECIFIED) NoCodePosPaymentEvent.Stage.ADAPTER.encodeWithTag(writer, 1, value.stage)
                if (value.payment_method_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.payment_method_type)
                if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.amount)
                if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.currency)
                if (value.error_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.error_code)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the steps run in reverse tag
            // order. The final bytes then match the forward encoder, with unknown fields at the
            // end.
            override fun encode(writer: ReverseProtoWriter, `value`: NoCodePosPaymentEvent) {
                writer.writeBytes(value.unknownFields)
                if (value.error_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.error_code)
                if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.currency)
                if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.amount)
                if (value.payment_method_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.payment_method_type)
                if (value.stage != NoCodePosPaymentEvent.Stage.STAGE_UNSPECIFIED) NoCodePosPaymentEvent.Stage.ADAPTER.encodeWithTag(writer, 1, value.stage)
            }

            // Each local starts at its default, so any tag missing from the input leaves that
            // default in place. Tags other than 1 to 5 are kept by readUnknownField and returned
            // by forEachTag as the unknownFields bytes.
            override fun decode(reader: ProtoReader): NoCodePosPaymentEvent {
                var stage: NoCodePosPaymentEvent.Stage = NoCodePosPaymentEvent.Stage.STAGE_UNSPECIFIED
                var payment_method_type: String = ""
                var amount: Long = 0L
                var currency: String = ""
                var error_code: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An unrecognised stage number such as 9 does not fail the decode. The raw
                        // value is kept as a varint unknown field, stage keeps its earlier value,
                        // and re-encoding writes 9 back through unknownFields.
                        1 -> try {
                            stage = NoCodePosPaymentEvent.Stage.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // If a tag appears more than once, each occurrence overwrites the local,
                        // so the last value read wins.
                        2 -> payment_method_type = ProtoAdapter.STRING.decode(reader)
                        3 -> amount = ProtoAdapter.INT64.decode(reader)
                        4 -> currency = ProtoAdapter.STRING.decode(reader)
                        5 -> error_code = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return NoCodePosPaymentEvent(
                    stage = stage,
                    payment_method_type = payment_method_type,
                    amount = amount,
                    currency = currency,
                    error_code = error_code,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown fields are dropped. No known field is marked for redaction, so all
            // five values stay as they are.
            override fun redact(`value`: NoCodePosPaymentEvent): NoCodePosPaymentEvent = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
