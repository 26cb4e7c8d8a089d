/*
 * Holds an application's id and version as an immutable proto3 message and converts it to and from
 * the protobuf wire format. Instances come from the constructor, from Builder, or from the
 * companion ADAPTER's decode. newBuilder and copy carry both strings and any unrecognised bytes
 * across, so fields from a newer schema survive a decode and encode round trip. The adapter leaves
 * out any field equal to the empty string, which is also what decode yields when a tag is absent,
 * so an empty value and a missing one cannot be told apart after decoding.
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

public class ApiApplicationModel(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "appId",
    schemaIndex = 0,
  )
  @JvmField
  public val app_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "appVersion",
    schemaIndex = 1,
  )
  @JvmField
  public val app_version: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ApiApplicationModel, ApiApplicationModel.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.app_id = app_id
    builder.app_version = app_version
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ApiApplicationModel) return false
    // Unknown fields take part in equality, so two models with the same app_id and app_version but
    // different unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (app_id != other.app_id) return false
    if (app_version != other.app_version) return false
    return true
  }

  public override fun hashCode(): Int {
    // A value of 0 means the hash has not been computed yet; the result is cached in the inherited
    // hashCode field, which stays valid because every property is a val. A hash that really comes
    // out as 0 is recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + app_id.hashCode()
      result = result * 37 + app_version.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // String values pass through sanitize before they go into the text.
    result += """app_id=${sanitize(app_id)}"""
    result += """app_version=${sanitize(app_version)}"""
    return result.joinToString(prefix = "ApiApplicationModel{", separator = ", ", postfix = "}")
  }

  public fun copy(
    app_id: String = this.app_id,
    app_version: String = this.app_version,
    unknownFields: ByteString = this.unknownFields,
  ): ApiApplicationModel = ApiApplicationModel(app_id, app_version, unknownFields)

  public class Builder : Message.Builder<ApiApplicationModel, Builder>() {
    @JvmField
    public var app_id: String = ""

    @JvmField
    public var app_version: String = ""

    // Collects the bytes given to addUnknownFields, for example by newBuilder, into the new
    // message.
    public override fun build(): ApiApplicationModel =
        ApiApplicationModel(app_id, app_version, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ApiApplicationModel> = object :
        ProtoAdapter<ApiApplicationModel>(
      FieldEncoding.LENGTH_DELIMITED, 
      ApiApplicationModel::class, 
      "type.googleapis.com/com.stripe.proto.api.rest.ApiApplicationModel", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/rest/mainland_requests.proto"
    ) {
      public override fun encodedSize(value: ApiApplicationModel): Int {
        var size = value.unknownFields.size
        // Empty strings are skipped here exactly as in encode, so the size matches what is
        // written. For app_id = "ab" this adds 4 bytes: one key byte for tag 1, one length byte
        // and two bytes of text.
        if (value.app_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_id)
        if (value.app_version != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.app_version)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: ApiApplicationModel) {
        if (value.app_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_id)
        if (value.app_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_version)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run backwards: unknown
      // fields, then tag 2, then tag 1. The bytes end up in the same order as the forward encode
      // above.
      public override fun encode(writer: ReverseProtoWriter, value: ApiApplicationModel) {
        writer.writeBytes(value.unknownFields)
        if (value.app_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_version)
        if (value.app_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_id)
      }

      public override fun decode(reader: ProtoReader): ApiApplicationModel {
        var app_id: String = ""
        var app_version: String = ""
        // Tags may arrive in any order. A repeated tag overwrites the earlier value, and any tag
        // other than 1 or 2 is read into the returned unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> app_id = ProtoAdapter.STRING.decode(reader)
            2 -> app_version = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ApiApplicationModel(app_id, app_version, unknownFields)
      }

      // No field is marked for redaction, so redacting only drops the unknown fields and keeps
      // both strings.
      public override fun redact(value: ApiApplicationModel): ApiApplicationModel =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
