/*
 * Proto3 request carrying an amount as tag 1 (UINT64 held in a Kotlin Long), a currency string as
 * tag 2, and unknownFields. The companion ADAPTER sizes, encodes and decodes these tags, skipping
 * the amount when it is 0 and the currency when it is empty. A default request therefore encodes
 * to nothing but its unknown bytes. Builder, newBuilder and copy carry both fields and the unknown
 * bytes across, and hashCode is cached in the base class.
 */
package com.stripe.cots.aidlservice

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class TtpCollectPinRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  @JvmField
  public val amount: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  @JvmField
  public val currency: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TtpCollectPinRequest, TtpCollectPinRequest.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.amount = amount
    builder.currency = currency
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TtpCollectPinRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (amount != other.amount) return false
    if (currency != other.currency) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, with 0 as the not-computed marker. The result folds in
   * unknownFields, then amount, then currency, each step multiplying by 37.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + amount.hashCode()
      result = result * 37 + currency.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The amount is printed even when it is 0, and the currency even when it is empty; only the
    // currency goes through sanitize.
    result += """amount=$amount"""
    result += """currency=${sanitize(currency)}"""
    return result.joinToString(prefix = "TtpCollectPinRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    amount: Long = this.amount,
    currency: String = this.currency,
    unknownFields: ByteString = this.unknownFields
  ): TtpCollectPinRequest = TtpCollectPinRequest(amount, currency, unknownFields)

  /**
   * Builder defaults match the constructor defaults, so build() on a fresh builder gives a message
   * equal to TtpCollectPinRequest().
   */
  public class Builder : Message.Builder<TtpCollectPinRequest, Builder>() {
    @JvmField
    public var amount: Long = 0L

    @JvmField
    public var currency: String = ""

    override fun build(): TtpCollectPinRequest = TtpCollectPinRequest(
      amount,
      currency,
      buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TtpCollectPinRequest> = object :
        ProtoAdapter<TtpCollectPinRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      TtpCollectPinRequest::class, 
      "type.googleapis.com/com.stripe.cots.aidlservice.TtpCollectPinRequest", 
      PROTO_3, 
      null, 
      "com/stripe/cots/aidlservice/ttp_aidl_service.proto"
    ) {
      // Example: amount 1000 and currency "usd" give 1 tag byte plus 2 varint bytes for 1000, then
      // 1 tag byte, 1 length byte and 3 chars, so 8 bytes in total.
      public override fun encodedSize(`value`: TtpCollectPinRequest): Int {
        var size = 0
        // UINT64 writes the Long's bits as an unsigned varint, so a negative Long is encoded with
        // the maximum 10 varint bytes rather than being rejected.
        if (value.amount != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.amount)
        if (value.currency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.currency)
        size += value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TtpCollectPinRequest): Unit {
        if (value.amount != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.amount)
        if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
        writer.writeBytes(value.unknownFields)
      }

      // This writes in the reverse order of the forward encode, so the back-to-front writer still
      // lays out tag 1, tag 2, then the unknown bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: TtpCollectPinRequest): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
        if (value.amount != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.amount)
      }

      public override fun decode(reader: ProtoReader): TtpCollectPinRequest {
        var amount: Long = 0L
        var currency: String = ""
        // A repeated tag 1 or 2 overwrites the earlier value, and unmatched tags are kept as
        // unknown fields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> amount = ProtoAdapter.UINT64.decode(reader)
            2 -> currency = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TtpCollectPinRequest(
          amount = amount,
          currency = currency,
          unknownFields = unknownFields
        )
      }

      // Amount and currency survive redaction; only unknownFields are cleared.
      public override fun redact(`value`: TtpCollectPinRequest): TtpCollectPinRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
