/*
 * Holds a request with one optional id as a proto3 message, and converts it to and from protobuf
 * bytes through ADAPTER. The id is written as a wrapped string under tag 1, so null means absent
 * rather than empty. Bytes for tags the decoder does not recognise are kept in unknownFields and
 * written back out on encode.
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

public class GetPaymentRecordRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 0,
  )
  public val id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetPaymentRecordRequest, GetPaymentRecordRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * The unknown bytes go into the builder too, so calling build() right after newBuilder() yields
   * a message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetPaymentRecordRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A
    // message whose hash works out to 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // With a null id, the result is the unknown-fields hash times 37 plus 0.
      result = result * 37 + (id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // A message without an id prints as GetPaymentRecordRequest{}.
    if (id != null) result += """id=${sanitize(id)}"""
    return result.joinToString(prefix = "GetPaymentRecordRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(id: String? = this.id, unknownFields: ByteString = this.unknownFields):
      GetPaymentRecordRequest = GetPaymentRecordRequest(id, unknownFields)

  public class Builder : Message.Builder<GetPaymentRecordRequest, Builder>() {
    public var id: String? = null

    public override fun build(): GetPaymentRecordRequest = GetPaymentRecordRequest(id,
        buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetPaymentRecordRequest> = object : ProtoAdapter<GetPaymentRecordRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetPaymentRecordRequest::class, 
      "type.googleapis.com/com.stripe.proto.api.rest.GetPaymentRecordRequest", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/rest/mainland_requests.proto"
    ) {
      public override fun encodedSize(`value`: GetPaymentRecordRequest): Int {
        var size = value.unknownFields.size
        // A null id adds nothing, so with no unknown bytes the size is 0 and the message encodes
        // to no bytes.
        if (value.id != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetPaymentRecordRequest) {
        if (value.id != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so the steps run opposite to the forward encode and
      // give the same byte layout.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetPaymentRecordRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.id != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.id)
      }

      public override fun decode(reader: ProtoReader): GetPaymentRecordRequest {
        var id: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 occurs more than once, the last value read wins.
            1 -> id = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetPaymentRecordRequest(id, unknownFields)
      }

      // The id passes through the wrapper adapter's own redact, and all unknown bytes are dropped.
      public override fun redact(`value`: GetPaymentRecordRequest): GetPaymentRecordRequest = value.copy(
        id = value.id?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
