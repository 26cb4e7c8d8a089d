/*
 * Defines an immutable proto3 message with a version string and a 64-bit required_at value, plus
 * the Wire adapter that sizes, writes, reads and redacts it. The Builder gathers field values and
 * buildUnknownFields output, and newBuilder and copy carry every value, unknown bytes included,
 * back out. The adapter writes only fields that differ from their defaults, in the order tag 1,
 * tag 2, then the preserved unknown bytes. Decoding starts from the defaults and overwrites
 * whatever tags it finds.
 */
package com.stripe.proto.api.attestation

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

public class UpdateRequirement(
  version: String = "",
  required_at: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateRequirement, UpdateRequirement.Builder>(ADAPTER, unknownFields) {
  /**
   * The version string
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  /**
   * With OMIT_IDENTITY, an empty version is never written, so an empty value and a missing one
   * decode to the same message.
   */
  public val version: String = version

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "requiredAt",
    schemaIndex = 1,
  )
  /**
   * A value of 0 is omitted on the wire in the same way, so 0 and absent cannot be told apart
   * after decoding.
   */
  public val required_at: Long = required_at

  public override fun newBuilder(): Builder = Builder().also {
    it.version = version
    it.required_at = required_at
    it.addUnknownFields(unknownFields)
  }

  /**
   * Unknown fields count toward equality, so two messages with the same known fields but different
   * preserved bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateRequirement) return false
    if (unknownFields != other.unknownFields) return false
    if (version != other.version) return false
    if (required_at != other.required_at) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed; a hash
   * that really comes out as 0 is recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + version.hashCode()
      result = result * 37 + required_at.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The version goes through sanitize, and unknown fields are left out of the text.
    result += """version=${sanitize(version)}"""
    result += """required_at=$required_at"""
    return result.joinToString(prefix = "UpdateRequirement{", separator = ", ", postfix = "}")
  }

  public fun copy(
    version: String = this.version,
    required_at: Long = this.required_at,
    unknownFields: ByteString = this.unknownFields,
  ): UpdateRequirement = UpdateRequirement(version, required_at, unknownFields)

  public class Builder : Message.Builder<UpdateRequirement, Builder>() {
    @JvmField
    public var version: String = ""

    @JvmField
    public var required_at: Long = 0L

    public fun version(version: String): Builder = apply {
      this.version = version
    }

    public fun required_at(required_at: Long): Builder = apply {
      this.required_at = required_at
    }

    // Unknown fields added to the builder become part of the built message.
    public override fun build(): UpdateRequirement = UpdateRequirement(
      version = version,
      required_at = required_at,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UpdateRequirement> = object :
        ProtoAdapter<UpdateRequirement>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateRequirement::class, 
      "type.googleapis.com/com.stripe.proto.api.attestation.UpdateRequirement", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/attestation/attestation_service.proto"
    ) {
      // The conditions here must match those in encode, or length prefixes will be wrong. For
      // example, version "a" takes 3 bytes (key, length, one char), and required_at 5 takes 2
      // bytes (key, one varint byte).
      public override fun encodedSize(`value`: UpdateRequirement): Int {
        var size = value.unknownFields.size
        if (value.version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.version)
        if (value.required_at != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
            value.required_at)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: UpdateRequirement): Unit {
        if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version)
        if (value.required_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.required_at)
        writer.writeBytes(value.unknownFields)
      }

      // This writer fills from back to front, so it writes in reverse order to give the same bytes
      // as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: UpdateRequirement): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.required_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.required_at)
        if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version)
      }

      public override fun decode(reader: ProtoReader): UpdateRequirement {
        var version: String = ""
        var required_at: Long = 0L
        // forEachTag returns the bytes collected by readUnknownField. If a tag repeats, the last
        // value read replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> version = ProtoAdapter.STRING.decode(reader)
            2 -> required_at = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateRequirement(
          version = version,
          required_at = required_at,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped. Neither field is marked for redaction, so both are
      // kept.
      public override fun redact(`value`: UpdateRequirement): UpdateRequirement = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Runs the block on a fresh Builder and then builds the message, so any field the block does
     * not set keeps its default.
     */
    public inline fun build(block: Builder.() -> Unit): UpdateRequirement =
        Builder().apply(block).build()
  }
}
