/*
 * Holds the reply to a gift-card creation call as an immutable Wire protobuf message whose seven
 * fields are all nullable wrapper values, so an absent field stays null instead of becoming an
 * empty string or zero. Bytes come in through ADAPTER.decode, which builds an instance. Instances
 * go out through either encode overload or are rebuilt through newBuilder, copy or Builder.build.
 * Fields with tags the decoder does not know are carried in unknownFields and written back out on
 * encode, so passing a message through this code keeps them.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each property maps to one proto tag from 1 to 7; object_ carries a trailing underscore but keeps
 * the JSON name "object", and the expiry fields use camel-case JSON names.
 */
public class CreateGiftCardResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 0,
  )
  public val id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "object",
    schemaIndex = 1,
  )
  public val object_: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 2,
  )
  public val last4: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 3,
  )
  public val brand: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 4,
  )
  public val bin: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32_VALUE",
    jsonName = "expMonth",
    schemaIndex = 5,
  )
  public val exp_month: Int? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT32_VALUE",
    jsonName = "expYear",
    schemaIndex = 6,
  )
  public val exp_year: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateGiftCardResponse, CreateGiftCardResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field plus the unknown-field bytes into a fresh Builder, so building it straight
   * away gives a message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.object_ = object_
    builder.last4 = last4
    builder.brand = brand
    builder.bin = bin
    builder.exp_month = exp_month
    builder.exp_year = exp_year
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Two messages are equal only if the unknown-field bytes match as well, so a decoded message
   * carrying extra tags is not equal to one built by hand with the same seven values.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateGiftCardResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (object_ != other.object_) return false
    if (last4 != other.last4) return false
    if (brand != other.brand) return false
    if (bin != other.bin) return false
    if (exp_month != other.exp_month) return false
    if (exp_year != other.exp_year) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, with 0 meaning not yet computed.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    // If the computed hash happens to be 0, it is recomputed on every call; the result is still
    // correct.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (id?.hashCode() ?: 0)
      result = result * 37 + (object_?.hashCode() ?: 0)
      result = result * 37 + (last4?.hashCode() ?: 0)
      result = result * 37 + (brand?.hashCode() ?: 0)
      result = result * 37 + (bin?.hashCode() ?: 0)
      result = result * 37 + (exp_month?.hashCode() ?: 0)
      result = result * 37 + (exp_year?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Omits null fields and runs string fields through sanitize; for example, a message with only
   * exp_month = 4 prints as CreateGiftCardResponse{exp_month=4}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (id != null) result += """id=${sanitize(id)}"""
    if (object_ != null) result += """object_=${sanitize(object_)}"""
    if (last4 != null) result += """last4=${sanitize(last4)}"""
    if (brand != null) result += """brand=${sanitize(brand)}"""
    if (bin != null) result += """bin=${sanitize(bin)}"""
    if (exp_month != null) result += """exp_month=$exp_month"""
    if (exp_year != null) result += """exp_year=$exp_year"""
    return result.joinToString(prefix = "CreateGiftCardResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so copy(bin = null) changes only that one field.
   */
  public fun copy(
    id: String? = this.id,
    object_: String? = this.object_,
    last4: String? = this.last4,
    brand: String? = this.brand,
    bin: String? = this.bin,
    exp_month: Int? = this.exp_month,
    exp_year: Int? = this.exp_year,
    unknownFields: ByteString = this.unknownFields,
  ): CreateGiftCardResponse = CreateGiftCardResponse(id, object_, last4, brand, bin, exp_month,
      exp_year, unknownFields)

  /**
   * Mutable counterpart of the message; all fields start null, and build can be called at any
   * time.
   */
  public class Builder : Message.Builder<CreateGiftCardResponse, Builder>() {
    public var id: String? = null

    public var object_: String? = null

    public var last4: String? = null

    public var brand: String? = null

    public var bin: String? = null

    public var exp_month: Int? = null

    public var exp_year: Int? = null

    // Takes the unknown fields gathered through addUnknownFields, for example those copied in by
    // newBuilder.
    public override fun build(): CreateGiftCardResponse = CreateGiftCardResponse(
      id = id,
      object_ = object_,
      last4 = last4,
      brand = brand,
      bin = bin,
      exp_month = exp_month,
      exp_year = exp_year,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * One shared adapter that sizes, writes, reads and redacts the message; its fields use the
     * wrapper adapters so that a null value writes no bytes.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<CreateGiftCardResponse> = object :
        ProtoAdapter<CreateGiftCardResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreateGiftCardResponse::class, 
      "type.googleapis.com/com.stripe.proto.model.rest.CreateGiftCardResponse", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
    ) {
      // Must add up exactly what encode writes: the unknown bytes plus each non-null field with
      // its tag, while null fields add 0.
      public override fun encodedSize(`value`: CreateGiftCardResponse): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.id)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.object_)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.last4)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4, value.brand)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(5, value.bin)
        size += ProtoAdapter.INT32_VALUE.encodedSizeWithTag(6, value.exp_month)
        size += ProtoAdapter.INT32_VALUE.encodedSizeWithTag(7, value.exp_year)
        return size
      }

      // Writes tags in ascending order 1 to 7 and appends the unknown fields last.
      public override fun encode(writer: ProtoWriter, `value`: CreateGiftCardResponse) {
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.id)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.object_)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.last4)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.brand)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.bin)
        ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 6, value.exp_month)
        ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 7, value.exp_year)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter fills its buffer from the end, so steps run in reverse order to
      // produce the same byte layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: CreateGiftCardResponse) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 7, value.exp_year)
        ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 6, value.exp_month)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.bin)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.brand)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.last4)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.object_)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.id)
      }

      // Every field starts null and stays null if its tag never appears.
      public override fun decode(reader: ProtoReader): CreateGiftCardResponse {
        var id: String? = null
        var object_: String? = null
        var last4: String? = null
        var brand: String? = null
        var bin: String? = null
        var exp_month: Int? = null
        var exp_year: Int? = null
        // If a tag repeats, the later value overwrites the earlier one; tags outside 1 to 7 are
        // kept by readUnknownField and returned as the unknownFields bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING_VALUE.decode(reader)
            2 -> object_ = ProtoAdapter.STRING_VALUE.decode(reader)
            3 -> last4 = ProtoAdapter.STRING_VALUE.decode(reader)
            4 -> brand = ProtoAdapter.STRING_VALUE.decode(reader)
            5 -> bin = ProtoAdapter.STRING_VALUE.decode(reader)
            6 -> exp_month = ProtoAdapter.INT32_VALUE.decode(reader)
            7 -> exp_year = ProtoAdapter.INT32_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateGiftCardResponse(
          id = id,
          object_ = object_,
          last4 = last4,
          brand = brand,
          bin = bin,
          exp_month = exp_month,
          exp_year = exp_year,
          unknownFields = unknownFields
        )
      }

      // Passes each non-null field through its adapter's redact and leaves null fields null;
      // unknown fields are dropped because their contents cannot be inspected.
      public override fun redact(`value`: CreateGiftCardResponse): CreateGiftCardResponse =
          value.copy(
        id = value.id?.let { ProtoAdapter.STRING_VALUE.redact(it) },
        object_ = value.object_?.let { ProtoAdapter.STRING_VALUE.redact(it) },
        last4 = value.last4?.let { ProtoAdapter.STRING_VALUE.redact(it) },
        brand = value.brand?.let { ProtoAdapter.STRING_VALUE.redact(it) },
        bin = value.bin?.let { ProtoAdapter.STRING_VALUE.redact(it) },
        exp_month = value.exp_month?.let { ProtoAdapter.INT32_VALUE.redact(it) },
        exp_year = value.exp_year?.let { ProtoAdapter.INT32_VALUE.redact(it) },
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version id used by Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
