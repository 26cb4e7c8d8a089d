/*
 * Models a protobuf message with one optional amount, total_tax_amount, carried as a
 * google.protobuf.Int64Value wrapper. Null marks the field as absent, while a non-null 0 is still
 * written as a value. The message is immutable: copy, or newBuilder followed by build, makes
 * altered instances. The companion ADAPTER sizes, encodes, decodes and redacts it. Decode keeps
 * unrecognised tags in unknownFields for the encoders to write back.
 */
package com.stripe.proto.model.rest

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class LineItemTax(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "totalTaxAmount",
    schemaIndex = 0
  )
  @JvmField
  val total_tax_amount: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<LineItemTax, LineItemTax.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder starts from this message's amount and unknown bytes, so an untouched build()
   * returns an equal message.
   */
  public override fun newBuilder(): Builder = Builder().also {
      it.total_tax_amount = this.total_tax_amount
    it.addUnknownFields(unknownFields)
    }

  public fun copy(total_tax_amount: Long? = this.total_tax_amount, unknownFields: ByteString =
      this.unknownFields): LineItemTax = LineItemTax(total_tax_amount, unknownFields)

  /**
   * A null amount and an amount of 0 compare unequal here, and differing unknown-field bytes also
   * make two messages unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LineItemTax) return false
    if (unknownFields != other.unknownFields) return false
    if (total_tax_amount != other.total_tax_amount) return false
    return true
  }

  /**
   * The hash is memoised in the inherited hashCode field, with 0 meaning unset. For unknown-field
   * hash u, a null amount gives u*37. An amount of 5 gives u*37+5, because a Long's hash of a
   * small non-negative number equals the number.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (total_tax_amount?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * A null amount prints as LineItemTax{}, and the number is not passed through sanitize.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (total_tax_amount != null) result += """total_tax_amount=$total_tax_amount"""
    return result.joinToString(prefix = "LineItemTax{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<LineItemTax, Builder>() {
    @JvmField
    public var total_tax_amount: Long? = null

    public override fun build(): LineItemTax = LineItemTax(
      total_tax_amount = total_tax_amount,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LineItemTax> = object : ProtoAdapter<LineItemTax>(
      FieldEncoding.LENGTH_DELIMITED, 
      LineItemTax::class, 
      "type.googleapis.com/com.stripe.proto.model.rest.LineItemTax", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
    ) {
      // A null amount contributes 0 bytes, leaving only the unknown-field length.
      public override fun encodedSize(value: LineItemTax): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.total_tax_amount)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: LineItemTax) {
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.total_tax_amount)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes are handed over first because the reverse writer prepends, which leaves them
      // after field 1 in the final output, as in the forward encoder.
      public override fun encode(writer: ReverseProtoWriter, value: LineItemTax) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.total_tax_amount)
      }

      // A missing tag 1 leaves the amount null, a repeated tag 1 keeps the last value read, and
      // every other tag is stored as an unknown field.
      public override fun decode(reader: ProtoReader): LineItemTax {
        var total_tax_amount: Long? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> total_tax_amount = ProtoAdapter.INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LineItemTax(
          total_tax_amount = total_tax_amount,
          unknownFields = unknownFields
        )
      }

      // A non-null amount passes through INT64_VALUE's redact, a null stays null, and retained
      // unknown fields are dropped.
      public override fun redact(value: LineItemTax): LineItemTax = value.copy(
        total_tax_amount = value.total_tax_amount?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
