/*
 * Models a proto3 message whose only field is a description string, with the companion ADAPTER
 * handling sizing, forward and reverse encoding, decoding and redaction. Instances are immutable:
 * the Builder is filled from an existing message by newBuilder and turned back into one by build,
 * or copy swaps values directly. Unrecognised tags survive a decode–encode round trip in
 * unknownFields, and those bytes take part in equality and hashing alongside description.
 */
package com.stripe.proto.api.rest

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

class ApiPOSInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  public val description: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ApiPOSInfo, ApiPOSInfo.Builder>(ADAPTER, unknownFields) {
  /**
   * Both description and any unknown bytes are copied, so a builder created here and built
   * unchanged reproduces this message.
   */
  public override fun newBuilder(): Builder = Builder().also {
    it.description = this@ApiPOSInfo.description
    it.addUnknownFields(this@ApiPOSInfo.unknownFields)
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ApiPOSInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (this.description != other.description) return false
    return true
  }

  public override fun hashCode(): Int {
    // The result is memoised in the base class field and treated as unset while it equals 0, so a
    // hash that works out to 0 is computed again each time.
    var result = hashCode
    if (result == 0) {
      // The 37 multiplier mixes the unknown bytes' hash with the description's; for example, empty
      // unknown bytes and an empty description both hash to 0, giving 0 overall.
      result = unknownFields.hashCode() * 37 + description.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = buildList {
      this += "description=${sanitize(description)}"
    }

    return result.joinToString(prefix = "ApiPOSInfo{", separator = ", ",
        postfix = "}")
  }

  public fun copy(description: String = this.description, unknownFields: ByteString =
      this.unknownFields): ApiPOSInfo = ApiPOSInfo(description, unknownFields)

  public class Builder : Message.Builder<ApiPOSInfo, Builder>() {
    @JvmField
    public var description: String = ""

    public override fun build(): ApiPOSInfo = ApiPOSInfo(
      description = description,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ApiPOSInfo> = object : ProtoAdapter<ApiPOSInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      ApiPOSInfo::class, 
      "type.googleapis.com/com.stripe.proto.api.rest.ApiPOSInfo", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/rest/mainland_requests.proto"
    ) {
      public override fun encodedSize(`value`: ApiPOSInfo): Int {
        var size = value.unknownFields.size
        // An empty description is the proto3 default and is neither counted nor written; any other
        // value adds its tag key, length prefix and UTF-8 bytes.
        if (value.description != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(1, value.description)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ApiPOSInfo): Unit {
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.description)
        writer.writeBytes(value.unknownFields)
      }

      // Output is built back to front here, so the unknown bytes written first end up after
      // description, giving the same bytes as the ProtoWriter overload.
      public override fun encode(writer: ReverseProtoWriter, `value`: ApiPOSInfo): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.description)
      }

      public override fun decode(reader: ProtoReader): ApiPOSInfo {
        var description: String = ""
        // forEachTag hands each field number to this block and returns the bytes of every field
        // passed to readUnknownField as the unknown set.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // When tag 1 is repeated, the last occurrence replaces earlier ones.
            1 -> description = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ApiPOSInfo(
          description = description,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps description as is, since it carries no redaction marker, and discards only
      // the unknown bytes.
      public override fun redact(`value`: ApiPOSInfo): ApiPOSInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
