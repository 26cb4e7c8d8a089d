/*
 * Holds one refund observability event as an immutable proto3 message and converts it to and from
 * the protobuf wire format with the Wire library. Values enter through the constructor, copy or
 * Builder.build. ADAPTER turns them into bytes, writing only fields that differ from their
 * defaults, either front to back or in reverse through ReverseProtoWriter. Decoding reads tags in
 * any order into local defaults, sends unrecognized tags and unrecognized stage numbers into
 * unknownFields, and builds a new instance, so unknown data survives a decode and encode round
 * trip. The hash code is computed on first use and cached in the base class.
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
 * All fields except milliseconds_since_transaction use OMIT_IDENTITY, so a field equal to its
 * default (zero, empty string, false or STAGE_UNSPECIFIED) is never written and reads back as that
 * default. milliseconds_since_transaction is nullable, so null stays distinct from an explicit 0.
 * unknownFields carries the raw bytes of tags this class does not recognize.
 */
public class NoCodePosRefundEvent(
    @field:WireField(
        tag = 1,
        adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.NoCodePosRefundEvent${'$'}Stage#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val stage: NoCodePosRefundEvent.Stage = Stage.STAGE_UNSPECIFIED,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "refundAmount",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    public val refund_amount: Long = 0L,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    public val currency: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "millisecondsSinceTransaction",
        schemaIndex = 3,
    )
    public val milliseconds_since_transaction: Long? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "isFullRefund",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    public val is_full_refund: Boolean = false,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "errorCode",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
    )
    public val error_code: String = "",
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "transactionAmount",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6,
    )
    public val transaction_amount: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<NoCodePosRefundEvent, NoCodePosRefundEvent.Builder>(ADAPTER, unknownFields) {
    // Each constant maps to its wire number through value; STAGE_UNSPECIFIED at 0 is the proto3
    // default and is what a missing tag 1 decodes to.
    public enum class Stage(
        override val `value`: Int,
    ) : WireEnum {
        STAGE_UNSPECIFIED(0),
        STAGE_INITIATED(1),
        STAGE_SUCCEEDED(2),
        STAGE_FAILED(3),
        STAGE_CANCELLED(4),
        ;

        public companion object {
            /**
             * Reads and writes stages as varints and looks numbers up through fromValue; when that
             * returns null, decoding throws EnumConstantNotFoundException, which the message
             * decoder catches.
             */
            @JvmField
            public val ADAPTER: ProtoAdapter<NoCodePosRefundEvent.Stage> =
                object : EnumAdapter<NoCodePosRefundEvent.Stage>(
                    NoCodePosRefundEvent.Stage::class,
                    Syntax.PROTO_3,
                    STAGE_UNSPECIFIED,
                ) {
                    public override fun fromValue(`value`: Int): NoCodePosRefundEvent.Stage? =
                        NoCodePosRefundEvent.Stage.fromValue(value)
                }

            @JvmStatic
            public fun fromValue(`value`: Int): NoCodePosRefundEvent.Stage? = when (value) {
                0 -> STAGE_UNSPECIFIED
                1 -> STAGE_INITIATED
                2 -> STAGE_SUCCEEDED
                3 -> STAGE_FAILED
                4 -> STAGE_CANCELLED
                else -> null
            }
        }
    }

    // Copies every field plus the unknown bytes into a fresh Builder, so calling build() with no
    // changes yields an equal message.
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.stage = stage
        builder.refund_amount = refund_amount
        builder.currency = currency
        builder.milliseconds_since_transaction = milliseconds_since_transaction
        builder.is_full_refund = is_full_refund
        builder.error_code = error_code
        builder.transaction_amount = transaction_amount
        builder.addUnknownFields(unknownFields)
        return builder
    }

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NoCodePosRefundEvent) return false
        // Unknown fields take part in equality, so two events with identical known fields but
        // different unrecognized tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (stage != other.stage) return false
        if (refund_amount != other.refund_amount) return false
        if (currency != other.currency) return false
        if (milliseconds_since_transaction != other.milliseconds_since_transaction) return false
        if (is_full_refund != other.is_full_refund) return false
        if (error_code != other.error_code) return false
        if (transaction_amount != other.transaction_amount) return false
        return true
    }

    public override fun hashCode(): Int {
        // super.hashCode starts at 0 and holds the cached result, so the fields are combined with
        // the multiplier 37 only on the first call. If the combined value is itself 0, nothing is
        // cached and it is recomputed on every call, which still gives the same answer because the
        // fields never change.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + stage.hashCode()
            result = result * 37 + refund_amount.hashCode()
            result = result * 37 + currency.hashCode()
            // A null value contributes 0 here.
            result = result * 37 + (milliseconds_since_transaction?.hashCode() ?: 0)
            result = result * 37 + is_full_refund.hashCode()
            result = result * 37 + error_code.hashCode()
            result = result * 37 + transaction_amount.hashCode()
            super.hashCode = result
        }
        return result
    }

    // Strings pass through sanitize before output, and the nullable field is left out entirely
    // when null, while every other field is listed even when it holds its default.
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """stage=$stage"""
        result += """refund_amount=$refund_amount"""
        result += """currency=${sanitize(currency)}"""
        if (milliseconds_since_transaction != null) {
            result += """milliseconds_since_transaction=$milliseconds_since_transaction"""
        }
        result += """is_full_refund=$is_full_refund"""
        result += """error_code=${sanitize(error_code)}"""
        result += """transaction_amount=$transaction_amount"""
        return result.joinToString(prefix = "NoCodePosRefundEvent{", separator = ", ", postfix =
                "}")
    }

    // Each parameter defaults to the current value, so copy(stage = Stage.STAGE_FAILED) changes
    // only the stage and also keeps unknownFields.
    public fun copy(
        stage: NoCodePosRefundEvent.Stage = this.stage,
        refund_amount: Long = this.refund_amount,
        currency: String = this.currency,
        milliseconds_since_transaction: Long? = this.milliseconds_since_transaction,
        is_full_refund: Boolean = this.is_full_refund,
        error_code: String = this.error_code,
        transaction_amount: Long = this.transaction_amount,
        unknownFields: ByteString = this.unknownFields,
    ): NoCodePosRefundEvent = NoCodePosRefundEvent(stage, refund_amount, currency,
            milliseconds_since_transaction, is_full_refund, error_code, transaction_amount,
            unknownFields)

    // Mutable counterpart filled by newBuilder; its fields start at the same defaults as the
    // constructor.
    public class Builder : Message.Builder<NoCodePosRefundEvent, Builder>() {
        @JvmField
        public var stage: NoCodePosRefundEvent.Stage = Stage.STAGE_UNSPECIFIED

        @JvmField
        public var refund_amount: Long = 0L

        @JvmField
        public var currency: String = ""

        // Stays null unless set, and build() passes null through, so the built message omits tag
        // 4.
        @JvmField
        public var milliseconds_since_transaction: Long? = null

        @JvmField
        public var is_full_refund: Boolean = false

        @JvmField
        public var error_code: String = ""

        @JvmField
        public var transaction_amount: Long = 0L

        // buildUnknownFields() carries any bytes added through addUnknownFields into the new
        // message.
        public override fun build(): NoCodePosRefundEvent = NoCodePosRefundEvent(
            stage = stage,
            refund_amount = refund_amount,
            currency = currency,
            milliseconds_since_transaction = milliseconds_since_transaction,
            is_full_refund = is_full_refund,
            error_code = error_code,
            transaction_amount = transaction_amount,
            unknownFields = buildUnknownFields()
        )
    }

    public companion object {
        /**
         * Registered under the type URL and source proto path given below, with LENGTH_DELIMITED
         * encoding because a nested message is written as a length-prefixed block of bytes.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<NoCodePosRefundEvent> = object :
                ProtoAdapter<NoCodePosRefundEvent>(
            FieldEncoding.LENGTH_DELIMITED, 
            NoCodePosRefundEvent::class, 
            "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.NoCodePosRefundEvent", 
            Syntax.PROTO_3, 
            null, 
            "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
        ) {
            public override fun encodedSize(`value`: NoCodePosRefundEvent): Int {
                // Must count exactly the bytes that encode writes, so each check mirrors encode.
                // Example: a refund_amount of 500 adds 3 bytes, one for the key of tag 2 and two
                // for the varint 500, while a negative INT64 takes ten varint bytes.
                var size = value.unknownFields.size
                if (value.stage != Stage.STAGE_UNSPECIFIED) {
                    size += NoCodePosRefundEvent.Stage.ADAPTER.encodedSizeWithTag(1, value.stage)
                }
                if (value.refund_amount != 0L) {
                    size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.refund_amount)
                }
                if (value.currency != "") {
                    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.currency)
                }
                // No null check here: encodedSizeWithTag counts 0 bytes for a null value, so only
                // a set milliseconds_since_transaction, including 0, adds size.
                size += ProtoAdapter.INT64.encodedSizeWithTag(4,
                        value.milliseconds_since_transaction)
                if (value.is_full_refund) {
                    size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.is_full_refund)
                }
                if (value.error_code != "") {
                    size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.error_code)
                }
                if (value.transaction_amount != 0L) {
                    size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.transaction_amount)
                }
                return size
            }

            // Writes tags in ascending order from 1 to 7 and then the unknown bytes.
            public override fun encode(writer: ProtoWriter, `value`: NoCodePosRefundEvent): Unit {
                if (value.stage != Stage.STAGE_UNSPECIFIED) {
                    NoCodePosRefundEvent.Stage.ADAPTER.encodeWithTag(writer, 1, value.stage)
                }
                if (value.refund_amount != 0L) {
                    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.refund_amount)
                }
                if (value.currency != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.currency)
                }
                // Called unconditionally because encodeWithTag skips null, while an explicit 0 is
                // still written since this field has no identity omission.
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.milliseconds_since_transaction)
                if (value.is_full_refund) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_full_refund)
                }
                if (value.error_code != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.error_code)
                }
                if (value.transaction_amount != 0L) {
                    ProtoAdapter.INT64.encodeWithTag(writer, 7, value.transaction_amount)
                }
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds its output from the end backward, so the steps run in the
            // opposite order of the forward encode to produce the same byte sequence.
            public override fun encode(writer: ReverseProtoWriter, `value`: NoCodePosRefundEvent): Unit {
                // Written first so that the unknown bytes land last in the finished output.
                writer.writeBytes(value.unknownFields)
                if (value.transaction_amount != 0L) {
                    ProtoAdapter.INT64.encodeWithTag(writer, 7, value.transaction_amount)
                }
                if (value.error_code != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.error_code)
                }
                if (value.is_full_refund) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_full_refund)
                }
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.milliseconds_since_transaction)
                if (value.currency != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.currency)
                }
                if (value.refund_amount != 0L) {
                    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.refund_amount)
                }
                if (value.stage != Stage.STAGE_UNSPECIFIED) {
                    NoCodePosRefundEvent.Stage.ADAPTER.encodeWithTag(writer, 1, value.stage)
                }
            }

            public override fun decode(reader: ProtoReader): NoCodePosRefundEvent {
                var stage: NoCodePosRefundEvent.Stage = Stage.STAGE_UNSPECIFIED
                var refund_amount: Long = 0L
                var currency: String = ""
                var milliseconds_since_transaction: Long? = null
                var is_full_refund: Boolean = false
                var error_code: String = ""
                var transaction_amount: Long = 0L
                // forEachTag loops until the message ends and returns the bytes collected as
                // unknown. Tags may arrive in any order, and when a tag repeats the last value
                // wins because each branch overwrites its local.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An unrecognized stage number such as 7 makes the adapter throw. The
                        // catch stores 7 as a varint under tag 1 in unknownFields and stage stays
                        // STAGE_UNSPECIFIED, so encoding the result again still writes 7.
                        1 -> try {
                            stage = NoCodePosRefundEvent.Stage.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // Unknown enum values are kept as unknown fields.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.`value`.toLong())
                        }
                        2 -> refund_amount = ProtoAdapter.INT64.decode(reader)
                        3 -> currency = ProtoAdapter.STRING.decode(reader)
                        // Assigns even when the wire value is 0, so a tag 4 that is present always
                        // yields a non-null value.
                        4 -> milliseconds_since_transaction = ProtoAdapter.INT64.decode(reader)
                        5 -> is_full_refund = ProtoAdapter.BOOL.decode(reader)
                        6 -> error_code = ProtoAdapter.STRING.decode(reader)
                        7 -> transaction_amount = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return NoCodePosRefundEvent(
                    stage = stage,
                    refund_amount = refund_amount,
                    currency = currency,
                    milliseconds_since_transaction = milliseconds_since_transaction,
                    is_full_refund = is_full_refund,
                    error_code = error_code,
                    transaction_amount = transaction_amount,
                    unknownFields = unknownFields
                )
            }

            // No field here is marked for redaction, so the result keeps every known value and
            // only drops the unknown bytes.
            public override fun redact(`value`: NoCodePosRefundEvent): NoCodePosRefundEvent =
                value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
