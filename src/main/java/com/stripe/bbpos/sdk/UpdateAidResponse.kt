/*
 * Defines an empty protobuf message returned for an update-aid request. Its only content is the
 * bytes of fields it does not declare. The adapter writes those bytes verbatim and reads every
 * incoming tag into them. Data sent under any tag is therefore kept through a decode/encode round
 * trip, even though no accessor exposes it.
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

class UpdateAidResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateAidResponse, UpdateAidResponse.Builder>(ADAPTER, unknownFields) {

  fun copy(unknownFields: ByteString = this.unknownFields): UpdateAidResponse =
      UpdateAidResponse(unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateAidResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Not cached, unlike messages with declared fields. It hashes only the unknown-field bytes,
   * which is consistent with equals.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * The list stays empty, so the result is always "UpdateAidResponse{}" whatever unknown fields
   * are held.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "UpdateAidResponse{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<UpdateAidResponse, Builder>() {
    override fun build(): UpdateAidResponse = UpdateAidResponse(buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpdateAidResponse> = object :
        ProtoAdapter<UpdateAidResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateAidResponse::class, 
      "type.googleapis.com/UpdateAidResponse", 
      Syntax.PROTO_3, 
      null, 
      "com/stripe/bbpos/sdk/update_aid.proto"
    ) {
      override fun encodedSize(`value`: UpdateAidResponse): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UpdateAidResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: UpdateAidResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): UpdateAidResponse {
        // With no declared tags, every tag goes to readUnknownField and is retained.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return UpdateAidResponse(
          unknownFields = unknownFields
        )
      }

      // Redaction removes the unknown bytes, leaving a message equal to a default instance.
      override fun redact(`value`: UpdateAidResponse): UpdateAidResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    inline fun build(body: Builder.() -> Unit): UpdateAidResponse = Builder().apply(body).build()
  }
}
