/*
 * Models a protobuf message with three optional strings, reader, location and reference, each
 * carried as a google.protobuf.StringValue wrapper where null means absent. Instances are
 * immutable; copy, or newBuilder then build, make altered ones. The companion ADAPTER sizes,
 * writes, reads and redacts the message. Tags 1 to 3 map to the three fields in that order, and
 * any other tag survives a decode and re-encode round trip through unknownFields. The proto field
 * reader appears as reader_, which keeps it apart from the ProtoReader parameter named reader in
 * decode.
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
 * Data that's relevant to Paynow payments
 */
class Paynow(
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
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 2
  )
  @JvmField
  val reference: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Paynow, Paynow.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies all three fields and the unknown bytes into a new Builder, so building it unchanged
   * yields an equal Paynow.
   */
  public override fun newBuilder(): Builder = Builder().also {
      it.reader_ = this.reader_
      it.location = this.location
      it.reference = this.reference
    it.addUnknownFields(unknownFields)
    }

  public fun copy(
    reader_: String? = this.reader_,
    location: String? = this.location,
    reference: String? = this.reference,
    unknownFields: ByteString = this.unknownFields
  ): Paynow = Paynow(reader_, location, reference, unknownFields)

  /**
   * Every field and the unknown-field bytes must match. Messages that differ only in retained
   * unknown tags are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Paynow) return false
    if (unknownFields != other.unknownFields) return false
    if (reader_ != other.reader_) return false
    if (location != other.location) return false
    if (reference != other.reference) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a true
   * hash of 0 is recomputed each call. With all three fields null and unknown-field hash u, the
   * result is u*37*37*37 = u*50653.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (reader_?.hashCode() ?: 0)
      result = result * 37 + (location?.hashCode() ?: 0)
      result = result * 37 + (reference?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, each run through sanitize, in declaration order. For example,
   * only reference set prints Paynow{reference=...}, and all null prints Paynow{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (reader_ != null) result += """reader_=${sanitize(reader_)}"""
    if (location != null) result += """location=${sanitize(location)}"""
    if (reference != null) result += """reference=${sanitize(reference)}"""
    return result.joinToString(prefix = "Paynow{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<Paynow, Builder>() {
    @JvmField
    public var reader_: String? = null

    @JvmField
    public var location: String? = null

    @JvmField
    public var reference: String? = null

    /**
     * buildUnknownFields merges whatever unknown fields were added to this builder into the single
     * ByteString the message keeps.
     */
    public override fun build(): Paynow = Paynow(
      reader_ = reader_,
      location = location,
      reference = reference,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Paynow> = object : ProtoAdapter<Paynow>(
      FieldEncoding.LENGTH_DELIMITED, 
      Paynow::class, 
      "type.googleapis.com/com.stripe.proto.model.rest.Paynow", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
    ) {
      // Each null field adds 0, so the size is the unknown-field length plus the tag, length and
      // wrapper bytes of each set field.
      public override fun encodedSize(value: Paynow): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.reader_)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.location)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.reference)
        return size
      }

      // Writes fields in tag order 1, 2, 3, then the unknown bytes. A null field is skipped by
      // encodeWithTag.
      public override fun encode(writer: ProtoWriter, value: Paynow) {
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.reader_)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.location)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.reference)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so the unknown bytes come first and the tags go 3, 2, 1. That
      // gives the same final layout as the forward encoder.
      public override fun encode(writer: ReverseProtoWriter, value: Paynow) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.reference)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.location)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.reader_)
      }

      // Unseen tags leave their field null, and a tag that appears twice keeps its later value.
      // Unrecognised tags are read through readUnknownField and returned by forEachTag as the
      // unknownFields bytes.
      public override fun decode(reader: ProtoReader): Paynow {
        var reader_: String? = null
        var location: String? = null
        var reference: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> reader_ = ProtoAdapter.STRING_VALUE.decode(reader)
            2 -> location = ProtoAdapter.STRING_VALUE.decode(reader)
            3 -> reference = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Paynow(
          reader_ = reader_,
          location = location,
          reference = reference,
          unknownFields = unknownFields
        )
      }

      // Each non-null string, reference included, goes through STRING_VALUE's redact. Null fields
      // stay null, and retained unknown fields are discarded.
      public override fun redact(value: Paynow): Paynow = value.copy(
        reader_ = value.reader_?.let(ProtoAdapter.STRING_VALUE::redact),
        location = value.location?.let(ProtoAdapter.STRING_VALUE::redact),
        reference = value.reference?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
