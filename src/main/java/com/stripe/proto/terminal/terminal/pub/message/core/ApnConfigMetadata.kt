/*
 * Holds APN configuration metadata (a name and a version string) as an immutable protobuf message,
 * and converts it to and from the proto3 wire format through the companion ADAPTER. Builder and
 * copy give other ways to make instances, and newBuilder fills a Builder from an existing message.
 * Empty strings are never written, and decode keeps tags it does not know in unknownFields so they
 * survive a round trip.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Both strings default to "", and under OMIT_IDENTITY an empty string is left off the wire, so a
 * decoded message cannot tell a missing field from an empty one.
 */
public class ApnConfigMetadata(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val name: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val version: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ApnConfigMetadata, ApnConfigMetadata.Builder>(ADAPTER, unknownFields) {
  
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.name = name
    builder.version = version
    builder.addUnknownFields(unknownFields)
    return builder
  }
  
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ApnConfigMetadata) return false
    // Unrecognised bytes take part in equality, so equal names and versions are not enough.
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (version != other.version) return false
    return true
  }
  
  override fun hashCode(): Int {
    // The cached hash uses 0 as "not computed", so a real hash of 0 is rebuilt on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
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
    return result.joinToString(prefix = "ApnConfigMetadata{", separator = ", ", postfix = "}")
  }
  
  public fun copy(
    name: String = this.name,
    version: String = this.version,
    unknownFields: ByteString = this.unknownFields,
  ): ApnConfigMetadata = ApnConfigMetadata(name, version, unknownFields)
  
  public class Builder : Message.Builder<ApnConfigMetadata, Builder>() {
    @JvmField
    public var name: String = ""
    
    @JvmField
    public var version: String = ""
    
    // buildUnknownFields collects whatever was added through addUnknownFields, including bytes
    // copied in by newBuilder.
    public override fun build(): ApnConfigMetadata = ApnConfigMetadata(
      name = name,
      version = version,
      unknownFields = buildUnknownFields()
    )
  }
  
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ApnConfigMetadata> = object :
        ProtoAdapter<ApnConfigMetadata>(
      FieldEncoding.LENGTH_DELIMITED,
      ApnConfigMetadata::class,
      "type.googleapis.com/com.stripe.terminal.terminal.pub.message.core.ApnConfigMetadata",
      Syntax.PROTO_3,
      null,
      "src/proto/com/stripe/terminal/terminal/pub/message/core/terminal_common.proto"
    ) {
      // This must mirror encode's conditions. For example, name "ab" and version "" give 4 bytes
      // (key, length, two bytes) plus any unknown bytes.
      public override fun encodedSize(`value`: ApnConfigMetadata): Int {
        var size = value.unknownFields.size
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        if (value.version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.version)
        return size
      }
      
      public override fun encode(writer: ProtoWriter, `value`: ApnConfigMetadata) {
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version)
        writer.writeBytes(value.unknownFields)
      }
      
      public override fun encode(writer: ReverseProtoWriter, `value`: ApnConfigMetadata) {
        // Written back to front, so the buffer ends up holding tag 1, tag 2 and then unknown
        // bytes, matching the forward encoder.
        writer.writeBytes(value.unknownFields)
        if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
      }
      
      public override fun decode(reader: ProtoReader): ApnConfigMetadata {
        var nameField = ""
        var versionField = ""
        // Tags other than 1 and 2 are stored as raw unknown fields instead of being dropped.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> nameField = ProtoAdapter.STRING.decode(reader)
            2 -> versionField = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ApnConfigMetadata(
          name = nameField,
          version = versionField,
          unknownFields = unknownFields
        )
      }
      
      // Only the unknown fields are removed, since neither string is marked redacted.
      public override fun redact(`value`: ApnConfigMetadata): ApnConfigMetadata =
          value.copy(unknownFields = ByteString.EMPTY)
    }
    
    private const val serialVersionUID: Long = 0L
  }
}
