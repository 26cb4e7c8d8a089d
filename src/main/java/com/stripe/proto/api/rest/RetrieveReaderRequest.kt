/*
 * Holds a request with an optional id and a list of expand strings as a proto3 message, and
 * converts it to and from protobuf bytes through ADAPTER. The id travels as a wrapped string under
 * tag 1. Each expand entry is its own tag-2 record, so list order survives a round trip.
 * Unrecognised tags are kept in unknownFields and re-emitted on encode. newBuilder, Builder.build
 * and copy move all three values between message and builder, and equals and hashCode compare and
 * hash all three.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class RetrieveReaderRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 0,
  )
  public val id: String? = null,
  expand: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RetrieveReaderRequest, RetrieveReaderRequest.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  /**
   * The list is stored as a read-only copy, so later changes to the list passed in, such as the
   * decoder's mutable list, do not alter the message.
   */
  public val expand: List<String> = immutableCopyOf("expand", expand)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    // The builder receives the message's own list. To change entries, assign a new list to the
    // builder's field.
    builder.expand = expand
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RetrieveReaderRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (expand != other.expand) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (id?.hashCode() ?: 0)
      // The list hash depends on order, so the same strings in a different order give a different
      // hash, just as equals treats them as unequal.
      result = result * 37 + expand.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (id != null) result += """id=${sanitize(id)}"""
    // An empty expand list is left out of the text, as is a null id, so a default message prints
    // as RetrieveReaderRequest{}.
    if (expand.isNotEmpty()) result += """expand=${sanitize(expand)}"""
    return result.joinToString(prefix = "RetrieveReaderRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    id: String? = this.id,
    expand: List<String> = this.expand,
    unknownFields: ByteString = this.unknownFields,
  ): RetrieveReaderRequest = RetrieveReaderRequest(id, expand, unknownFields)

  public class Builder : Message.Builder<RetrieveReaderRequest, Builder>() {
    public var id: String? = null

    public var expand: List<String> = emptyList()

    public override fun build(): RetrieveReaderRequest = RetrieveReaderRequest(id, expand,
        buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RetrieveReaderRequest> = object : ProtoAdapter<RetrieveReaderRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      RetrieveReaderRequest::class, 
      "type.googleapis.com/com.stripe.proto.api.rest.RetrieveReaderRequest", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/rest/mainland_requests.proto"
    ) {
      public override fun encodedSize(`value`: RetrieveReaderRequest): Int {
        var size = value.unknownFields.size
        if (value.id != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.id)
        // Each string is sized as its own tag-2 field, and an empty list adds 0 bytes.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.expand)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: RetrieveReaderRequest) {
        if (value.id != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.id)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.expand)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: RetrieveReaderRequest) {
        writer.writeBytes(value.unknownFields)
        // The reverse writer builds output from the end, so it writes unknown bytes, then expand,
        // then id. The result reads id, expand, unknown bytes, the same as the forward encode.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.expand)
        if (value.id != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.id)
      }

      public override fun decode(reader: ProtoReader): RetrieveReaderRequest {
        var id: String? = null
        val expand = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING_VALUE.decode(reader)
            // Each tag-2 record appends one entry, so repeated occurrences accumulate in wire
            // order instead of replacing each other.
            2 -> expand.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return RetrieveReaderRequest(
          id = id,
          expand = expand,
          unknownFields = unknownFields
        )
      }

      // Only the id passes through redact, and the unknown bytes are cleared. Expand carries over
      // unchanged through copy's default.
      public override fun redact(`value`: RetrieveReaderRequest): RetrieveReaderRequest = value.copy(
        id = value.id?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
