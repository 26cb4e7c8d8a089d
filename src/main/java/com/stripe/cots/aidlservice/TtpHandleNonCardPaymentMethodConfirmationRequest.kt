/*
 * Holds a proto3 message with a text payment method type, raw payment method bytes and a
 * restartable flag, and converts it to and from the protobuf wire format through the companion
 * ADAPTER. Encoding skips any field that holds its default value, so an empty string, empty bytes
 * or false produce no bytes and decode back to those defaults. Tags the reader does not recognise
 * are kept in unknownFields and written back out, so they survive a round trip. Builder,
 * newBuilder and copy each derive a changed instance without mutating the original.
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

public class TtpHandleNonCardPaymentMethodConfirmationRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  public val paymentMethodType: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  @JvmField
  public val paymentMethodData: ByteString = ByteString.EMPTY,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  @JvmField
  public val transactionIsRestartable: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TtpHandleNonCardPaymentMethodConfirmationRequest,
    TtpHandleNonCardPaymentMethodConfirmationRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Equality covers the retained unknown fields as well as the three declared fields, so messages
   * with the same known values but different unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TtpHandleNonCardPaymentMethodConfirmationRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (paymentMethodType != other.paymentMethodType) return false
    if (paymentMethodData != other.paymentMethodData) return false
    if (transactionIsRestartable != other.transactionIsRestartable) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A message
   * whose hash really is 0 is recomputed on every call, which still gives the right answer because
   * the fields never change.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field is folded in with a multiplier of 37, so swapping values between fields changes
      // the result.
      result = result * 37 + paymentMethodType.hashCode()
      result = result * 37 + paymentMethodData.hashCode()
      result = result * 37 + transactionIsRestartable.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * The builder starts from this message's values, including unknown fields, so calling build() on
   * an untouched builder yields an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.paymentMethodType = paymentMethodType
    builder.paymentMethodData = paymentMethodData
    builder.transactionIsRestartable = transactionIsRestartable
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """paymentMethodType=$paymentMethodType"""
    // The bytes appear through ByteString's own toString rather than as raw content.
    result += """paymentMethodData=${paymentMethodData}"""
    result += """transactionIsRestartable=$transactionIsRestartable"""
    return result.joinToString(prefix = "TtpHandleNonCardPaymentMethodConfirmationRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps this message's current value, unknown fields included.
   */
  public fun copy(
    paymentMethodType: String = this.paymentMethodType,
    paymentMethodData: ByteString = this.paymentMethodData,
    transactionIsRestartable: Boolean = this.transactionIsRestartable,
    unknownFields: ByteString = this.unknownFields,
  ): TtpHandleNonCardPaymentMethodConfirmationRequest =
      TtpHandleNonCardPaymentMethodConfirmationRequest(paymentMethodType, paymentMethodData,
      transactionIsRestartable, unknownFields)

  public class Builder : Message.Builder<TtpHandleNonCardPaymentMethodConfirmationRequest,
      Builder>() {
    @JvmField
    public var paymentMethodType: String = ""

    @JvmField
    public var paymentMethodData: ByteString = ByteString.EMPTY

    @JvmField
    public var transactionIsRestartable: Boolean = false

    // Unknown fields gathered through addUnknownFields are passed into the new message here.
    override fun build(): TtpHandleNonCardPaymentMethodConfirmationRequest =
        TtpHandleNonCardPaymentMethodConfirmationRequest(
      paymentMethodType = paymentMethodType,
      paymentMethodData = paymentMethodData,
      transactionIsRestartable = transactionIsRestartable,
      unknownFields = buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TtpHandleNonCardPaymentMethodConfirmationRequest> =
        object : ProtoAdapter<TtpHandleNonCardPaymentMethodConfirmationRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      TtpHandleNonCardPaymentMethodConfirmationRequest::class,
      "type.googleapis.com/com.stripe.cots.aidlservice.TtpHandleNonCardPaymentMethodConfirmationRequest",
      Syntax.PROTO_3,
      null,
      "com/stripe/cots/aidlservice/ttp_aidl_service.proto"
    ) {
      // Must agree byte for byte with encode, so it skips the same default values. For example, a
      // type of "ab" with the other fields at their defaults costs 1 key byte, 1 length byte and 2
      // content bytes, 4 in all. Setting the flag to true adds 1 key byte and 1 value byte, for 6.
      override fun encodedSize(`value`: TtpHandleNonCardPaymentMethodConfirmationRequest): Int {
        var size = value.unknownFields.size
        if (value.paymentMethodType != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.paymentMethodType)
        if (value.paymentMethodData != ByteString.EMPTY) size +=
            ProtoAdapter.BYTES.encodedSizeWithTag(2, value.paymentMethodData)
        if (value.transactionIsRestartable != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(3, value.transactionIsRestartable)
        return size
      }

      override fun encode(writer: ProtoWriter,
          `value`: TtpHandleNonCardPaymentMethodConfirmationRequest) {
        if (value.paymentMethodType != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.paymentMethodType)
        if (value.paymentMethodData != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer,
            2, value.paymentMethodData)
        if (value.transactionIsRestartable != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.transactionIsRestartable)
        // Unknown fields go last, after the known tags in ascending order.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its output from the end backwards, so the steps run in the
      // opposite order to the forward encode and the final bytes are the same.
      override fun encode(writer: ReverseProtoWriter,
          `value`: TtpHandleNonCardPaymentMethodConfirmationRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.transactionIsRestartable != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.transactionIsRestartable)
        if (value.paymentMethodData != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer,
            2, value.paymentMethodData)
        if (value.paymentMethodType != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.paymentMethodType)
      }

      override fun decode(reader: ProtoReader): TtpHandleNonCardPaymentMethodConfirmationRequest {
        var paymentMethodType: String = ""
        var paymentMethodData: ByteString = ByteString.EMPTY
        var transactionIsRestartable: Boolean = false
        // A repeated tag overwrites the earlier value, so the last occurrence wins. A tag that
        // never appears leaves its default in place.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> paymentMethodType = ProtoAdapter.STRING.decode(reader)
            2 -> paymentMethodData = ProtoAdapter.BYTES.decode(reader)
            3 -> transactionIsRestartable = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TtpHandleNonCardPaymentMethodConfirmationRequest(
          paymentMethodType = paymentMethodType,
          paymentMethodData = paymentMethodData,
          transactionIsRestartable = transactionIsRestartable,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are dropped; none of the declared fields are marked for redaction,
      // so they pass through unchanged.
      override fun redact(`value`: TtpHandleNonCardPaymentMethodConfirmationRequest):
          TtpHandleNonCardPaymentMethodConfirmationRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
