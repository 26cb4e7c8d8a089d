/*
 * Defines a proto3 message with no declared fields, so its only content is whatever unrecognized
 * fields arrive on the wire. The companion ADAPTER reads every tag as unknown and writes those
 * bytes back unchanged, so a decoded response re-encodes to the same bytes. Equality and hashing
 * rest only on those unknown bytes.
 */
package com.stripe.bbpos.sdk

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class ReadAidResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReadAidResponse, ReadAidResponse.Builder>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReadAidResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Not cached; it hashes the unknown bytes on each call.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Unknown fields are not printed, so two unequal responses can print the same text.
   */
  public override fun toString(): String = "ReadAidResponse{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): ReadAidResponse = ReadAidResponse(unknownFields)

  public class Builder : Message.Builder<ReadAidResponse, Builder>() {
    public override fun build(): ReadAidResponse = ReadAidResponse(
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ReadAidResponse> = object : ProtoAdapter<ReadAidResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReadAidResponse::class, 
      "type.googleapis.com/ReadAidResponse", 
      Syntax.PROTO_3, 
      null, 
      "com/stripe/bbpos/sdk/read_aid.proto"
    ) {
      public override fun encodedSize(`value`: ReadAidResponse): Int {
        // The size is the unknown bytes alone, so a response without them encodes to zero bytes.
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ReadAidResponse) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: ReadAidResponse) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): ReadAidResponse {
        // With no declared tags, every field goes through readUnknownField and is gathered into
        // the returned ByteString.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return ReadAidResponse(
          unknownFields = unknownFields
        )
      }

      // Redaction leaves a response with no content.
      public override fun redact(`value`: ReadAidResponse): ReadAidResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    public inline fun build(body: Builder.() -> Unit): ReadAidResponse = Builder().apply(body).build()
  }
}
