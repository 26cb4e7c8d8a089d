/*
 * Holds a repeated list of product codes as an immutable Wire protobuf message in proto3 form.
 * ADAPTER decodes bytes into an instance and encodes an instance back, writing each code as its
 * own tag-1 string record and keeping unrecognised tags in unknownFields. Builder, newBuilder and
 * copy produce altered instances, and the list is always stored as an immutable copy.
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
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

/**
 * A list of line item product codes that were declined.
 */
public class DeclinedLineItems(
  product_codes: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeclinedLineItems, DeclinedLineItems.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "productCodes",
    schemaIndex = 0,
  )
  /**
   * Takes an immutable copy, so later changes to the list the caller passed in do not show through
   * this message.
   */
  public val product_codes: List<String> = immutableCopyOf("product_codes", product_codes)

  /**
   * The builder gets the same immutable list; assigning a new list to it is how a caller changes
   * the codes.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.product_codes = product_codes
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Lists compare element by element in order, so ["A","B"] and ["B","A"] are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeclinedLineItems) return false
    if (unknownFields != other.unknownFields) return false
    if (product_codes != other.product_codes) return false
    return true
  }

  /**
   * Computed once and cached in the inherited hashCode field; a computed value of 0 is simply
   * recomputed on each call.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + product_codes.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * An empty list prints as DeclinedLineItems{}; ["A","B"] prints as
   * DeclinedLineItems{product_codes=[A, B]}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (product_codes.isNotEmpty()) result += """product_codes=${product_codes}"""
    return result.joinToString(prefix = "DeclinedLineItems{", separator = ", ", postfix = "}")
  }

  public fun copy(product_codes: List<String> = this.product_codes,
      unknownFields: ByteString = this.unknownFields): DeclinedLineItems = DeclinedLineItems(product_codes,
      unknownFields)

  public class Builder : Message.Builder<DeclinedLineItems, Builder>() {
    // Exposed as a plain field for Java callers; it defaults to an empty list, so building without
    // setting it gives no codes.
    @JvmField
    public var product_codes: List<String> = emptyList()

    public override fun build(): DeclinedLineItems = DeclinedLineItems(
      product_codes = product_codes,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DeclinedLineItems> = object : ProtoAdapter<DeclinedLineItems>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeclinedLineItems::class, 
      "type.googleapis.com/com.stripe.proto.model.rest.DeclinedLineItems", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
    ) {
      public override fun encodedSize(`value`: DeclinedLineItems): Int {
        var size = value.unknownFields.size
        // Counts one tagged length-prefixed record per code; an empty list adds nothing.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.product_codes)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: DeclinedLineItems) {
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.product_codes)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: DeclinedLineItems) {
        writer.writeBytes(value.unknownFields)
        // With a single field, the only ordering rule left is that the unknown bytes go last in
        // the output, which in reverse writing means first.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.product_codes)
      }

      public override fun decode(reader: ProtoReader): DeclinedLineItems {
        // Codes are appended in the order they appear on the wire, so repeated tag-1 records build
        // up the list rather than replace it.
        val product_codes = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> product_codes.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return DeclinedLineItems(
          product_codes = product_codes,
          unknownFields = unknownFields
        )
      }

      // Keeps the product codes as they are and clears only the unknown fields.
      public override fun redact(`value`: DeclinedLineItems): DeclinedLineItems = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
