/*
 * Wraps a single proto3 string, country, as an immutable message and converts it to and from
 * protobuf bytes through the companion ADAPTER. Decoding collects the field into a local and then
 * builds an instance, while newBuilder, Builder.build and copy are the ways to get a changed
 * instance. Tags the decoder does not recognise are kept as raw bytes in unknownFields and written
 * back out on encode. They also count in equals and hashCode, so two instances with the same
 * country but different leftover bytes compare unequal.
 */
package com.stripe.proto.api.rest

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

class ApiLocation(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  public val country: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ApiLocation, ApiLocation.Builder>(ADAPTER, unknownFields) {
  /**
   * Carries over both the field and the retained unknown bytes, so calling build() right away
   * yields an instance equal to this one.
   */
  public override fun newBuilder(): Builder = Builder().also {
    it.country = this@ApiLocation.country
    it.addUnknownFields(this@ApiLocation.unknownFields)
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ApiLocation) return false
    if (unknownFields != other.unknownFields) return false
    if (this.country != other.country) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed; an
    // instance whose hash really is 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode() * 37 + country.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = buildList {
      this += "country=${sanitize(country)}"
    }

    return result.joinToString(prefix = "ApiLocation{", separator = ", ",
        postfix = "}")
  }

  public fun copy(country: String = this.country, unknownFields: ByteString = this.unknownFields):
      ApiLocation = ApiLocation(country, unknownFields)

  public class Builder : Message.Builder<ApiLocation, Builder>() {
    @JvmField
    public var country: String = ""

    public override fun build(): ApiLocation = ApiLocation(
      country = country,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ApiLocation> = object : ProtoAdapter<ApiLocation>(
      FieldEncoding.LENGTH_DELIMITED, 
      ApiLocation::class, 
      "type.googleapis.com/com.stripe.proto.api.rest.ApiLocation", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/rest/mainland_requests.proto"
    ) {
      public override fun encodedSize(`value`: ApiLocation): Int {
        var size = value.unknownFields.size
        // Proto3 identity omission means an empty country adds nothing. For example, "US" costs 4
        // bytes: one key byte for tag 1, one length byte and two UTF-8 bytes.
        if (value.country != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.country)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ApiLocation): Unit {
        if (value.country != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.country)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so writing the unknown bytes first
      // places country ahead of them, matching the forward encoder's byte order.
      public override fun encode(writer: ReverseProtoWriter, `value`: ApiLocation): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.country != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.country)
      }

      public override fun decode(reader: ProtoReader): ApiLocation {
        var country: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier read, so the last value wins; input without
            // tag 1 leaves country empty.
            1 -> country = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ApiLocation(
          country = country,
          unknownFields = unknownFields
        )
      }

      // Only the retained unknown bytes are dropped; country is not marked for redaction and is
      // copied unchanged.
      public override fun redact(`value`: ApiLocation): ApiLocation = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
