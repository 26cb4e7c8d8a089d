/*
 * Defines a proto3 message carrying one string, app_index, as field 1, along with any unrecognized
 * fields read from the wire. Instances come from the constructor, copy or the Builder, and the
 * companion ADAPTER turns them into bytes and back. The adapter leaves app_index out when it is
 * the empty string, so an empty value and a missing field decode to equal objects. Unknown fields
 * are kept on decode and written back on encode, so they survive a round trip.
 */
package com.stripe.bbpos.sdk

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
 * app_index defaults to the empty string rather than null, which matches the OMIT_IDENTITY label
 * on the field.
 */
public class ReadAidRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "appIndex",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val app_index: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReadAidRequest, ReadAidRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin callers, who use copy or build instead; Java callers get a Builder
   * preloaded with this message's values.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.app_index = app_index
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReadAidRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (app_index != other.app_index) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so for
   * most instances it is built only on the first call.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + app_index.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // app_index is always printed, even when it is empty.
    result += """app_index=${sanitize(app_index)}"""
    return result.joinToString(prefix = "ReadAidRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(app_index: String = this.app_index, unknownFields: ByteString = this.unknownFields): ReadAidRequest = ReadAidRequest(app_index, unknownFields)

  public class Builder : Message.Builder<ReadAidRequest, Builder>() {
    @JvmField
    public var app_index: String = ""

    public fun app_index(app_index: String): Builder {
      this.app_index = app_index
      return this
    }

    public override fun build(): ReadAidRequest = ReadAidRequest(
      app_index = app_index,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ReadAidRequest> = object : ProtoAdapter<ReadAidRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReadAidRequest::class, 
      "type.googleapis.com/ReadAidRequest", 
      Syntax.PROTO_3, 
      null, 
      "com/stripe/bbpos/sdk/read_aid.proto"
    ) {
      public override fun encodedSize(`value`: ReadAidRequest): Int {
        var size = value.unknownFields.size
        // Example: app_index "7" adds 3 bytes: one for the key of field 1 with length-delimited
        // type, one for the length and one for the character.
        if (value.app_index != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_index)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ReadAidRequest) {
        if (value.app_index != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_index)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so unknown fields are written first here
      // to land after field 1, giving the same bytes as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: ReadAidRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.app_index != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_index)
      }

      public override fun decode(reader: ProtoReader): ReadAidRequest {
        var app_index: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If field 1 appears more than once, the last value read wins.
            1 -> app_index = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ReadAidRequest(
          app_index = app_index,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops unknown fields; app_index is kept unchanged.
      public override fun redact(`value`: ReadAidRequest): ReadAidRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Lets Kotlin callers write ReadAidRequest.build { app_index = "1" }.
     */
    public inline fun build(body: Builder.() -> Unit): ReadAidRequest = Builder().apply(body).build()
  }
}
