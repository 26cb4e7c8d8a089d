/*
 * Defines an immutable proto3 message that holds two strings, name and version, together with its
 * Wire adapter for sizing, writing and reading the wire format. A field equal to "" counts as
 * absent: encode and encodedSize skip it, and decode leaves it at "" when the tag never arrives.
 * Tags other than 1 and 2 are captured as unknownFields, which take part in equality and hashing
 * and are written back after the known fields. New instances come from Builder or copy, since the
 * fields cannot be reassigned.
 */
package com.stripe.proto.terminal.terminal.pub.message.core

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

class FleetProductMappingMetadata(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    @JvmField
    val name: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    @JvmField
    val version: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FleetProductMappingMetadata, FleetProductMappingMetadata.Builder>(ADAPTER, unknownFields) {
    /**
     * Seeds a Builder with both strings and the unknown bytes, so build() without edits returns an
     * equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.name = name
        builder.version = version
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown bytes are compared too. A message decoded with an extra tag is not equal to one
     * built with the same name and version.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FleetProductMappingMetadata) return false
        if (unknownFields != other.unknownFields) return false
        if (name != other.name) return false
        if (version != other.version) return false
        return true
    }

    /**
     * The hash is computed once and cached in the inherited hashCode field, where 0 means "not
     * computed yet".
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + version.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Both strings go through sanitize before being placed between the braces, and unknownFields
     * are not printed.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """name=${sanitize(name)}"""
        result += """version=${sanitize(version)}"""
        return result.joinToString(prefix = "FleetProductMappingMetadata{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps its current value, including the unknown bytes.
     */
    fun copy(
        name: String = this.name,
        version: String = this.version,
        unknownFields: ByteString = this.unknownFields
    ): FleetProductMappingMetadata = FleetProductMappingMetadata(name, version, unknownFields)

    class Builder : Message.Builder<FleetProductMappingMetadata, Builder>() {
        @JvmField
        var name: String = ""

        @JvmField
        var version: String = ""
        override fun build(): FleetProductMappingMetadata = FleetProductMappingMetadata(
            name = name,
            version = version,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FleetProductMappingMetadata> = object : ProtoAdapter<FleetProductMappingMetadata>(
            FieldEncoding.LENGTH_DELIMITED,
            FleetProductMappingMetadata::class,
            "type.googleapis.com/com.stripe.terminal.terminal.pub.message.core.FleetProductMappingMetadata",
            Syntax.PROTO_3,
            null,
            "src/proto/com/stripe/terminal/terminal/pub/message/core/terminal_common.proto"
        ) {
            // Has to agree with encode. For example, name "ab" with an empty version gives 4 bytes
            // (1 key, 1 length, 2 chars), because the empty version adds nothing.
            override fun encodedSize(`value`: FleetProductMappingMetadata): Int {
                var size = value.unknownFields.size
                if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                if (value.version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.version)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: FleetProductMappingMetadata) {
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so writing the unknown bytes first and name last gives
            // the same layout as the forward encode: name, version, then unknown bytes.
            override fun encode(writer: ReverseProtoWriter, `value`: FleetProductMappingMetadata) {
                writer.writeBytes(value.unknownFields)
                if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
            }

            // If tag 1 or 2 repeats, the later value replaces the earlier one. Any other tag,
            // including one from a newer schema, is copied into the unknown bytes that forEachTag
            // returns.
            override fun decode(reader: ProtoReader): FleetProductMappingMetadata {
                var name: String = ""
                var version: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> name = ProtoAdapter.STRING.decode(reader)
                        2 -> version = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FleetProductMappingMetadata(
                    name = name,
                    version = version,
                    unknownFields = unknownFields
                )
            }

            // Neither string is redacted; the result only drops the unknown bytes.
            override fun redact(`value`: FleetProductMappingMetadata): FleetProductMappingMetadata = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
