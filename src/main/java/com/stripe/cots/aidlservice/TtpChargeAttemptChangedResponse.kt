/*
 * Proto3 message type with no declared fields, used as an empty response. It keeps only
 * unknownFields, so tags from a schema that has more fields survive a decode and are written again
 * on encode. The companion ADAPTER does all wire work: decode collects every tag as an unknown
 * field, both encode overrides write those bytes back unchanged, and redact drops them. newBuilder
 * and Builder.build carry the same unknown bytes in both directions.
 */
package com.stripe.cots.aidlservice

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import okio.ByteString

class TtpChargeAttemptChangedResponse(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TtpChargeAttemptChangedResponse, TtpChargeAttemptChangedResponse.Builder>(ADAPTER,
    unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Equality rests only on unknownFields, so any two instances decoded from empty input are equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TtpChargeAttemptChangedResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Unknown fields are not printed, so two unequal instances can print the same text.
   */
  public override fun toString(): String = "TtpChargeAttemptChangedResponse{}"

  public fun copy(unknownFields: ByteString = this.unknownFields):
      TtpChargeAttemptChangedResponse = TtpChargeAttemptChangedResponse(unknownFields)

  public class Builder :
      Message.Builder<TtpChargeAttemptChangedResponse, Builder>() {
    override fun build(): TtpChargeAttemptChangedResponse =
        TtpChargeAttemptChangedResponse(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TtpChargeAttemptChangedResponse> = object :
        ProtoAdapter<TtpChargeAttemptChangedResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      TtpChargeAttemptChangedResponse::class, 
      "type.googleapis.com/com.stripe.cots.aidlservice.TtpChargeAttemptChangedResponse", 
      PROTO_3, 
      null, 
      "com/stripe/cots/aidlservice/ttp_aidl_service.proto"
    ) {
      // With no declared fields, the size is just the retained unknown bytes, and a default
      // instance encodes to zero bytes.
      public override fun encodedSize(`value`: TtpChargeAttemptChangedResponse): Int {
        var size = 0
        size += value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TtpChargeAttemptChangedResponse):
          Unit {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter,
          `value`: TtpChargeAttemptChangedResponse): Unit {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): TtpChargeAttemptChangedResponse {
        // Every tag is read as unknown, and the collected bytes become the message's
        // unknownFields, ready to be written out again by encode.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return TtpChargeAttemptChangedResponse(
          unknownFields = unknownFields
        )
      }

      // Redaction clears the only content, giving an instance equal to a default one.
      public override fun redact(`value`: TtpChargeAttemptChangedResponse):
          TtpChargeAttemptChangedResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
