/*
 * A protobuf message with two optional string-wrapper values: reader_ under tag 1 and location
 * under tag 2. It also keeps the bytes of any tags it does not recognize. The companion ADAPTER
 * converts instances to wire bytes and back: decode gathers fields into locals and then constructs
 * a new instance, while encodedSize and both encode overloads read the same two fields. newBuilder
 * seeds a mutable Builder from an instance and build turns it back into a message; copy does the
 * same in a single call. Equality and hashing include the preserved unknown bytes.
 */
package com.stripe.proto.model.rest

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * The Kotlin property reader_ maps to the schema field named reader through declaredName. Both
 * values use the StringValue wrapper adapter, so null means the field is absent, not empty.
 */
class DemoPay(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        declaredName = "reader",
        schemaIndex = 0,
    )
    @JvmField
    val reader_: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        schemaIndex = 1,
    )
    @JvmField
    val location: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<DemoPay, DemoPay.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.reader_ = reader_
        builder.location = location
        // Copying unknownFields into the builder lets build() re-emit bytes from unrecognized
        // tags, so they survive a decode, newBuilder, build, encode round trip.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DemoPay) return false
        if (unknownFields != other.unknownFields) return false
        if (reader_ != other.reader_) return false
        if (location != other.location) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base Message's hashCode slot, where 0 means not yet computed;
        // a hash that really is 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (reader_?.hashCode() ?: 0)
            result = result * 37 + (location?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out, so DemoPay(reader_ = "r1") prints DemoPay{reader_=r1} and a
        // message with both fields null prints DemoPay{}.
        if (reader_ != null) result += """reader_=$reader_"""
        if (location != null) result += """location=$location"""
        return result.joinToString(prefix = "DemoPay{", separator = ", ", postfix = "}")
    }

    public fun copy(
        reader_: String? = this.reader_,
        location: String? = this.location,
        unknownFields: ByteString = this.unknownFields,
    ): DemoPay = DemoPay(reader_, location, unknownFields)

    class Builder : Message.Builder<DemoPay, Builder>() {
        @JvmField
        var reader_: String? = null

        @JvmField
        var location: String? = null

        override fun build(): DemoPay = DemoPay(
            reader_ = reader_,
            location = location,
            unknownFields = buildUnknownFields()
        )
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<DemoPay> = object : ProtoAdapter<DemoPay>(
            FieldEncoding.LENGTH_DELIMITED, 
            DemoPay::class, 
            "type.googleapis.com/com.stripe.proto.model.rest.DemoPay", 
            Syntax.PROTO_3, 
            null, 
            "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
        ) {
            override fun encodedSize(value: DemoPay): Int {
                // encodedSizeWithTag returns 0 for a null value, so an absent field adds nothing
                // beyond the stored unknown bytes.
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.reader_)
                size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.location)
                return size
            }

            override fun encode(writer: ProtoWriter, value: DemoPay) {
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.reader_)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.location)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: DemoPay) {
                // ReverseProtoWriter fills its buffer from the end, so writing the unknown bytes
                // first and tag 1 last gives the same byte order as the forward encode.
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.location)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.reader_)
            }

            override fun decode(reader: ProtoReader): DemoPay {
                var reader_: String? = null
                var location: String? = null
                // forEachTag visits each tag and returns the bytes gathered by readUnknownField. A
                // tag that appears twice overwrites its local, so the last value wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> reader_ = ProtoAdapter.STRING_VALUE.decode(reader)
                        2 -> location = ProtoAdapter.STRING_VALUE.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DemoPay(
                    reader_ = reader_,
                    location = location,
                    unknownFields = unknownFields
                )
            }

            // Both strings pass through the StringValue adapter's redact, and the unknown fields
            // are dropped, so no unrecognized bytes remain after redaction.
            override fun redact(value: DemoPay): DemoPay = value.copy(
                reader_ = value.reader_?.let(ProtoAdapter.STRING_VALUE::redact),
                location = value.location?.let(ProtoAdapter.STRING_VALUE::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
