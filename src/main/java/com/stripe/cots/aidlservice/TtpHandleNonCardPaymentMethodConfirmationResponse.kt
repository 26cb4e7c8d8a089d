/*
 * Holds a proto3 message with a single canceled flag and converts it to and from the protobuf wire
 * format through the companion ADAPTER. A false flag is never written, so an encoded message with
 * no unknown fields is empty and decodes back to false. Tags other than 1 are kept in
 * unknownFields and written back out on encode, so they survive a round trip.
 */
package com.stripe.cots.aidlservice

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

public class TtpHandleNonCardPaymentMethodConfirmationResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  public val canceled: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TtpHandleNonCardPaymentMethodConfirmationResponse,
    TtpHandleNonCardPaymentMethodConfirmationResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * Unknown fields take part in equality, so the same flag with different retained bytes compares
   * unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TtpHandleNonCardPaymentMethodConfirmationResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (canceled != other.canceled) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field with 0 meaning not yet computed, so the work runs once
   * per instance unless the result itself is 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + canceled.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Copies the flag and the unknown fields, so an unchanged builder rebuilds an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.canceled = canceled
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """canceled=$canceled"""
    return result.joinToString(prefix = "TtpHandleNonCardPaymentMethodConfirmationResponse{",
        separator = ", ", postfix = "}")
  }

  /**
   * Omitted arguments keep this message's current values.
   */
  public fun copy(canceled: Boolean = this.canceled, unknownFields: ByteString = this.unknownFields):
      TtpHandleNonCardPaymentMethodConfirmationResponse =
      TtpHandleNonCardPaymentMethodConfirmationResponse(canceled, unknownFields)

  public class Builder : Message.Builder<TtpHandleNonCardPaymentMethodConfirmationResponse,
      Builder>() {
    @JvmField
    public var canceled: Boolean = false

    override fun build(): TtpHandleNonCardPaymentMethodConfirmationResponse =
        TtpHandleNonCardPaymentMethodConfirmationResponse(
      canceled = canceled,
      unknownFields = buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TtpHandleNonCardPaymentMethodConfirmationResponse> =
        object : ProtoAdapter<TtpHandleNonCardPaymentMethodConfirmationResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      TtpHandleNonCardPaymentMethodConfirmationResponse::class,
      "type.googleapis.com/com.stripe.cots.aidlservice.TtpHandleNonCardPaymentMethodConfirmationResponse",
      Syntax.PROTO_3,
      null,
      "com/stripe/cots/aidlservice/ttp_aidl_service.proto"
    ) {
      // Must match encode exactly. A true flag costs 2 bytes, one key byte for tag 1 with varint
      // wire type and one value byte, plus any unknown field bytes. A false flag costs nothing.
      override fun encodedSize(`value`: TtpHandleNonCardPaymentMethodConfirmationResponse): Int {
        var size = value.unknownFields.size
        if (value.canceled != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.canceled)
        return size
      }

      override fun encode(writer: ProtoWriter,
          `value`: TtpHandleNonCardPaymentMethodConfirmationResponse) {
        if (value.canceled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.canceled)
        writer.writeBytes(value.unknownFields)
      }

      // Steps run in reverse order to the forward encode because the reverse writer builds its
      // output from the end, which gives the same final bytes.
      override fun encode(writer: ReverseProtoWriter,
          `value`: TtpHandleNonCardPaymentMethodConfirmationResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.canceled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.canceled)
      }

      override fun decode(reader: ProtoReader): TtpHandleNonCardPaymentMethodConfirmationResponse {
        var canceled: Boolean = false
        // If tag 1 repeats, the last value read wins; if it is absent, canceled stays false.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> canceled = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TtpHandleNonCardPaymentMethodConfirmationResponse(
          canceled = canceled,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are cleared; the canceled flag is kept.
      override fun redact(`value`: TtpHandleNonCardPaymentMethodConfirmationResponse):
          TtpHandleNonCardPaymentMethodConfirmationResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
