/*
 * An immutable proto3 message holding two strings, name (tag 1) and version (tag 2), plus any
 * bytes it did not recognise, kept as unknownFields. ADAPTER turns it into bytes and back:
 * encoding writes each non-empty field followed by the retained unknown bytes, and decoding reads
 * tags in any order into locals before building one instance. Builder and copy produce changed
 * instances, and newBuilder seeds a Builder from the current values. equals and hashCode both
 * cover the two fields and unknownFields.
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

class VendorOwnedPluginMetadata(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    @JvmField
    val name: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    @JvmField
    val version: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<VendorOwnedPluginMetadata, VendorOwnedPluginMetadata.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.name = name
        builder.version = version
        // Carrying the retained bytes into the Builder lets build() keep fields this type does not
        // know about.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is VendorOwnedPluginMetadata) return false
        // Two messages with equal name and version but different retained unknown bytes are not
        // equal.
        if (unknownFields != other.unknownFields) return false
        if (name != other.name) return false
        if (version != other.version) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is a cached field in which 0 means "not computed yet", so a message whose real
        // hash is 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // The hash mixes with multiplier 37 in the order unknownFields, name, version; for
            // example, hashes u, n and v give (u*37 + n)*37 + v.
            result = result * 37 + name.hashCode()
            result = result * 37 + version.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """name=${sanitize(name)}"""
        result += """version=${sanitize(version)}"""
        return result.joinToString(prefix = "VendorOwnedPluginMetadata{", separator = ", ", postfix = "}")
    }

    fun copy(
        name: String = this.name,
        version: String = this.version,
        unknownFields: ByteString = this.unknownFields
    ): VendorOwnedPluginMetadata = VendorOwnedPluginMetadata(name, version, unknownFields)

    class Builder : Message.Builder<VendorOwnedPluginMetadata, Builder>() {
        @JvmField
        var name: String = ""

        @JvmField
        var version: String = ""

        override fun build(): VendorOwnedPluginMetadata {
            return VendorOwnedPluginMetadata(name, version, buildUnknownFields())
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<VendorOwnedPluginMetadata> = object : ProtoAdapter<VendorOwnedPluginMetadata>(
            FieldEncoding.LENGTH_DELIMITED,
            VendorOwnedPluginMetadata::class,
            "type.googleapis.com/com.stripe.terminal.terminal.pub.message.core.VendorOwnedPluginMetadata",
            Syntax.PROTO_3,
            null,
            "src/proto/com/stripe/terminal/terminal/pub/message/core/terminal_common.proto"
        ) {
            // This must skip the same empty strings that encode skips, or the reported size will
            // not match the bytes written.
            override fun encodedSize(`value`: VendorOwnedPluginMetadata): Int {
                var size = value.unknownFields.size
                // With OMIT_IDENTITY, the proto3 default "" is never written, so an empty name
                // adds nothing to the size.
                if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                if (value.version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.version)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: VendorOwnedPluginMetadata) {
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output from the end, so the steps run in the opposite
            // order to get the same layout as the forward encode: tag 1, then tag 2, then unknown
            // bytes.
            override fun encode(writer: ReverseProtoWriter, `value`: VendorOwnedPluginMetadata) {
                writer.writeBytes(value.unknownFields)
                if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
            }

            override fun decode(reader: ProtoReader): VendorOwnedPluginMetadata {
                var name: String = ""
                var version: String = ""
                // forEachTag collects the bytes of skipped tags and returns them. If a tag
                // repeats, the last value read wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> name = ProtoAdapter.STRING.decode(reader)
                        2 -> version = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return VendorOwnedPluginMetadata(
                    name = name,
                    version = version,
                    unknownFields = unknownFields
                )
            }

            // Redaction clears only the unknown bytes; name and version are kept as they are.
            override fun redact(`value`: VendorOwnedPluginMetadata): VendorOwnedPluginMetadata = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
