/*
 * Holds four proto3 string fields as an immutable Wire message and converts it to and from
 * protobuf bytes. Instances come from the constructor, from copy, or from the mutable Builder,
 * whose build call combines its fields with any unknown fields it has gathered. The companion
 * ADAPTER does all encoding and decoding. encodedSize and both encode overloads skip any field
 * equal to the empty string, and decode starts every field at the empty string, so an omitted
 * field and an empty one come back as the same value. Tags the adapter does not recognise are kept
 * as unknownFields and written back out on encode.
 */
package com.stripe.proto.model.config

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
 * CurrencyConfig configures currency-related configurations.
 */
class CurrencyConfig(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val currency: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "contactlessFloorLimit",
        schemaIndex = 1
    )
    val contactless_floor_limit: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "contactlessTransactionLimit",
        schemaIndex = 2
    )
    val contactless_transaction_limit: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "contactlessCvmRequiredLimit",
        schemaIndex = 3
    )
    val contactless_cvm_required_limit: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CurrencyConfig, CurrencyConfig.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies all four strings and the raw unknownFields bytes into a fresh Builder, so calling
     * build on an unchanged builder yields a message equal to this one.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.currency = currency
        builder.contactless_floor_limit = contactless_floor_limit
        builder.contactless_transaction_limit = contactless_transaction_limit
        builder.contactless_cvm_required_limit = contactless_cvm_required_limit
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Any argument left out keeps this instance's value, including unknownFields; the result is
     * always a new instance, which redact relies on to change only the unknown bytes.
     */
    fun copy(
        currency: String = this.currency,
        contactless_floor_limit: String = this.contactless_floor_limit,
        contactless_transaction_limit: String = this.contactless_transaction_limit,
        contactless_cvm_required_limit: String = this.contactless_cvm_required_limit,
        unknownFields: ByteString = this.unknownFields
    ): CurrencyConfig = CurrencyConfig(currency, contactless_floor_limit,
        contactless_transaction_limit, contactless_cvm_required_limit, unknownFields)

    /**
     * Messages are equal only when the unknownFields bytes and all four strings match, so a
     * decoded message that carried extra unrecognised tags is not equal to one built without them.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CurrencyConfig) return false
        if (unknownFields != other.unknownFields) return false
        if (currency != other.currency) return false
        if (contactless_floor_limit != other.contactless_floor_limit) return false
        if (contactless_transaction_limit != other.contactless_transaction_limit) return false
        if (contactless_cvm_required_limit != other.contactless_cvm_required_limit) return false
        return true
    }

    /**
     * Caches the result in the inherited hashCode field, with 0 meaning not yet computed, so a
     * hash that really comes out as 0 is recomputed on every call. Each step multiplies by 37
     * before adding the next field's hash, covering the same fields that equals compares.
     */
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + currency.hashCode()
            result = result * 37 + contactless_floor_limit.hashCode()
            result = result * 37 + contactless_transaction_limit.hashCode()
            result = result * 37 + contactless_cvm_required_limit.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Every field is printed even when empty, each value run through sanitize; unknownFields never
     * appear in the output.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """currency=${sanitize(currency)}"""
        result += """contactless_floor_limit=${sanitize(contactless_floor_limit)}"""
        result += """contactless_transaction_limit=${sanitize(contactless_transaction_limit)}"""
        result += """contactless_cvm_required_limit=${sanitize(contactless_cvm_required_limit)}"""
        return result.joinToString(prefix = "CurrencyConfig{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable counterpart of the message; its public JvmField properties start at the empty
     * string, the same defaults decode uses for missing tags.
     */
    class Builder : Message.Builder<CurrencyConfig, Builder>() {
        @JvmField
        var currency: String = ""

        @JvmField
        var contactless_floor_limit: String = ""

        @JvmField
        var contactless_transaction_limit: String = ""

        @JvmField
        var contactless_cvm_required_limit: String = ""

        /**
         * Each setter returns the same builder so calls can be chained; none of them checks its
         * argument.
         */
        fun currency(currency: String): Builder {
            this.currency = currency
            return this
        }

        fun contactless_floor_limit(contactless_floor_limit: String): Builder {
            this.contactless_floor_limit = contactless_floor_limit
            return this
        }

        fun contactless_transaction_limit(contactless_transaction_limit: String): Builder {
            this.contactless_transaction_limit = contactless_transaction_limit
            return this
        }

        fun contactless_cvm_required_limit(contactless_cvm_required_limit: String): Builder {
            this.contactless_cvm_required_limit = contactless_cvm_required_limit
            return this
        }

        /**
         * Attaches the unknown fields gathered through addUnknownFields, for example those copied
         * in by newBuilder.
         */
        public override fun build(): CurrencyConfig = CurrencyConfig(currency, contactless_floor_limit,
            contactless_transaction_limit, contactless_cvm_required_limit, buildUnknownFields())
    }

    companion object {
        /**
         * Shared adapter passed to the Message constructor; it declares length-delimited encoding
         * and proto3 syntax, which is why fields holding the default empty string are left off the
         * wire.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<CurrencyConfig> = object : ProtoAdapter<CurrencyConfig>(
            FieldEncoding.LENGTH_DELIMITED, 
            CurrencyConfig::class, 
            "type.googleapis.com/com.stripe.proto.model.config.CurrencyConfig", 
            Syntax.PROTO_3, 
            null, 
            "src/proto/com/stripe/terminal/terminal/pub/message/config/vector_config.proto"
        ) {
            // Must match both encode overloads exactly. It starts from the length of the unknown
            // bytes and, for each non-empty string, adds what encodedSizeWithTag counts for the
            // tag, the length prefix and the UTF-8 bytes.
            public override fun encodedSize(value: CurrencyConfig): Int {
                var size = value.unknownFields.size
                if (value.currency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.currency)
                if (value.contactless_floor_limit != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.contactless_floor_limit)
                if (value.contactless_transaction_limit != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.contactless_transaction_limit)
                if (value.contactless_cvm_required_limit != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.contactless_cvm_required_limit)
                return size
            }

            // Writes fields in ascending tag order from 1 to 4, then appends the unknown bytes
            // unchanged.
            public override fun encode(writer: ProtoWriter, `value`: CurrencyConfig) {
                if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.currency)
                if (value.contactless_floor_limit != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.contactless_floor_limit)
                if (value.contactless_transaction_limit != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.contactless_transaction_limit)
                if (value.contactless_cvm_required_limit != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.contactless_cvm_required_limit)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the steps run opposite to the
            // forward encode, yet the output has the same layout: tags 1 to 4, then unknown
            // fields.
            public override fun encode(writer: ReverseProtoWriter, `value`: CurrencyConfig) {
                writer.writeBytes(value.unknownFields)
                if (value.contactless_cvm_required_limit != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.contactless_cvm_required_limit)
                if (value.contactless_transaction_limit != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.contactless_transaction_limit)
                if (value.contactless_floor_limit != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.contactless_floor_limit)
                if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.currency)
            }

            // A tag seen more than once overwrites the earlier value, so if tag 1 arrives twice
            // the last string wins. Every other tag goes through readUnknownField, and forEachTag
            // returns those bytes as a ByteString.
            public override fun decode(reader: ProtoReader): CurrencyConfig {
                var currency: String = ""
                var contactless_floor_limit: String = ""
                var contactless_transaction_limit: String = ""
                var contactless_cvm_required_limit: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> currency = ProtoAdapter.STRING.decode(reader)
                        2 -> contactless_floor_limit = ProtoAdapter.STRING.decode(reader)
                        3 -> contactless_transaction_limit = ProtoAdapter.STRING.decode(reader)
                        4 -> contactless_cvm_required_limit = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CurrencyConfig(currency, contactless_floor_limit,
                    contactless_transaction_limit, contactless_cvm_required_limit, unknownFields)
            }

            // Clears only the unknown bytes; the four strings are kept as they are.
            public override fun redact(`value`: CurrencyConfig): CurrencyConfig = value.copy(
                    unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Kotlin builder DSL: runs body on a new Builder and then builds it, for example build {
         * currency = "eur" }.
         */
        inline fun build(body: Builder.() -> Unit): CurrencyConfig = Builder().apply(body).build()
    }
}
