/*
 * Models a protobuf message with two optional strings, reader and location, each carried as a
 * google.protobuf.StringValue wrapper where null means the field is absent. Instances are
 * immutable: a changed value comes from copy, or from newBuilder then build. The companion ADAPTER
 * does all byte work. Decode keeps unrecognised tags in unknownFields, both encoders write them
 * back, and redact drops them. The proto field reader is exposed as reader_, which keeps it
 * distinct from the ProtoReader parameter named reader in decode.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Data that's relevant to Klarna payments
 */
class Klarna(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    declaredName = "reader",
    schemaIndex = 0
  )
  @JvmField
  val reader_: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 1
  )
  @JvmField
  val location: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Klarna, Klarna.Builder>(ADAPTER, unknownFields) {
  /**
   * Loads both fields and the unknown-field bytes into a fresh Builder, so calling build() on an
   * untouched builder gives a message equal to this one.
   */
  public override fun newBuilder(): Builder = Builder().also {
      it.reader_ = this.reader_
      it.location = this.location
    it.addUnknownFields(unknownFields)
    }

  public fun copy(
    reader_: String? = this.reader_,
    location: String? = this.location,
    unknownFields: ByteString = this.unknownFields
  ): Klarna = Klarna(reader_, location, unknownFields)

  /**
   * Unknown-field bytes count toward equality, so two values with the same reader_ and location
   * but different retained unknown tags are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Klarna) return false
    if (unknownFields != other.unknownFields) return false
    if (reader_ != other.reader_) return false
    if (location != other.location) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a hash
   * that truly comes out as 0 is recomputed on every call. With both fields null and unknown-field
   * hash u, the result is (u*37+0)*37+0 = u*1369.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (reader_?.hashCode() ?: 0)
      result = result * 37 + (location?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields appear, each passed through sanitize. A message with just location set
   * prints as Klarna{location=...}, and an all-null one prints as Klarna{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (reader_ != null) result += """reader_=${sanitize(reader_)}"""
    if (location != null) result += """location=${sanitize(location)}"""
    return result.joinToString(prefix = "Klarna{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<Klarna, Builder>() {
    @JvmField
    public var reader_: String? = null

    @JvmField
    public var location: String? = null

    public override fun build(): Klarna = Klarna(
      reader_ = reader_,
      location = location,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Klarna> = object : ProtoAdapter<Klarna>(
      FieldEncoding.LENGTH_DELIMITED, 
      Klarna::class, 
      "type.googleapis.com/com.stripe.proto.model.rest.Klarna", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
    ) {
      // A null field adds no bytes, so an all-null message measures as only its unknown-field
      // length.
      public override fun encodedSize(value: Klarna): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.reader_)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.location)
        return size
      }

      // Writes tag 1, then tag 2, then the retained unknown bytes. encodeWithTag emits nothing for
      // a null value.
      public override fun encode(writer: ProtoWriter, value: Klarna) {
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.reader_)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.location)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so these steps run in the opposite order
      // to the forward encoder to produce the same byte layout.
      public override fun encode(writer: ReverseProtoWriter, value: Klarna) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.location)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.reader_)
      }

      // Fields never seen stay null, and a repeated tag keeps the last value read. Other tags go
      // through readUnknownField, and forEachTag returns those collected bytes as unknownFields.
      public override fun decode(reader: ProtoReader): Klarna {
        var reader_: String? = null
        var location: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> reader_ = ProtoAdapter.STRING_VALUE.decode(reader)
            2 -> location = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Klarna(
          reader_ = reader_,
          location = location,
          unknownFields = unknownFields
        )
      }

      // Each non-null string goes through STRING_VALUE's redact, nulls stay null, and retained
      // unknown fields are replaced with ByteString.EMPTY.
      public override fun redact(value: Klarna): Klarna = value.copy(
        reader_ = value.reader_?.let(ProtoAdapter.STRING_VALUE::redact),
        location = value.location?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
