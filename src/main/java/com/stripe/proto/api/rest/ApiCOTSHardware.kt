/*
 * Describes a hardware device by name, model, manufacturer and mobile operating system as an
 * immutable proto3 message. The constructor, Builder and copy create and change it, and the
 * companion ADAPTER serialises it. Each of these passes the four fields and the unrecognised bytes
 * along together, so a decoded message keeps data it has no field for and writes it back out. The
 * adapter omits any string equal to "" and a mobile_os of MobileOS.UNKNOWN_OS, which are the same
 * values decode uses when a tag is missing. An operating-system number that MobileOS does not know
 * is kept among the unknown fields rather than dropped.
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
import com.stripe.proto.model.common.MobileOS
import okio.ByteString

public class ApiCOTSHardware(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  public val name: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  @JvmField
  public val model: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  @JvmField
  public val manufacturer: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.stripe.proto.model.common.MobileOS#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "mobileOs",
    schemaIndex = 3,
  )
  @JvmField
  public val mobile_os: MobileOS = MobileOS.UNKNOWN_OS,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ApiCOTSHardware, ApiCOTSHardware.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.name = name
    builder.model = model
    builder.manufacturer = manufacturer
    builder.mobile_os = mobile_os
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ApiCOTSHardware) return false
    // Unknown fields are compared first. Messages that differ only in unrecognised bytes, such as
    // an unknown operating-system number, are therefore not equal.
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (model != other.model) return false
    if (manufacturer != other.manufacturer) return false
    if (mobile_os != other.mobile_os) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    // 0 marks the cached hash as not yet computed. Because all properties are vals, the cached
    // value never goes stale. A hash that happens to be 0 is simply recomputed each time.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + model.hashCode()
      result = result * 37 + manufacturer.hashCode()
      result = result * 37 + mobile_os.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """name=${sanitize(name)}"""
    result += """model=${sanitize(model)}"""
    result += """manufacturer=${sanitize(manufacturer)}"""
    // The enum is printed through its own toString. Only the three strings pass through sanitize.
    result += """mobile_os=$mobile_os"""
    return result.joinToString(prefix = "ApiCOTSHardware{", separator = ", ", postfix = "}")
  }

  public fun copy(
    name: String = this.name,
    model: String = this.model,
    manufacturer: String = this.manufacturer,
    mobile_os: MobileOS = this.mobile_os,
    unknownFields: ByteString = this.unknownFields,
  ): ApiCOTSHardware = ApiCOTSHardware(name, model, manufacturer, mobile_os, unknownFields)

  public class Builder : Message.Builder<ApiCOTSHardware, Builder>() {
    @JvmField
    public var name: String = ""

    @JvmField
    public var model: String = ""

    @JvmField
    public var manufacturer: String = ""

    @JvmField
    public var mobile_os: MobileOS = MobileOS.UNKNOWN_OS

    // The builder starts from the same defaults as the constructor, so fields left unset build
    // into values the adapter will not encode.
    public override fun build(): ApiCOTSHardware = ApiCOTSHardware(name, model, manufacturer,
        mobile_os, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ApiCOTSHardware> = object : ProtoAdapter<ApiCOTSHardware>(
      FieldEncoding.LENGTH_DELIMITED, 
      ApiCOTSHardware::class, 
      "type.googleapis.com/com.stripe.proto.api.rest.ApiCOTSHardware", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/rest/mainland_requests.proto"
    ) {
      public override fun encodedSize(value: ApiCOTSHardware): Int {
        var size = value.unknownFields.size
        // Each condition mirrors one in both encode methods, keeping the computed size equal to
        // the bytes written. For manufacturer = "abc" the term is 5 bytes: key, length and three
        // characters.
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        if (value.model != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.model)
        if (value.manufacturer != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(3, value.manufacturer)
        // UNKNOWN_OS is the default value, so it costs nothing on the wire.
        if (value.mobile_os != MobileOS.UNKNOWN_OS) size +=
            MobileOS.ADAPTER.encodedSizeWithTag(4, value.mobile_os)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: ApiCOTSHardware) {
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        if (value.model != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.model)
        if (value.manufacturer != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.manufacturer)
        if (value.mobile_os != MobileOS.UNKNOWN_OS) MobileOS.ADAPTER.encodeWithTag(writer, 4,
            value.mobile_os)
        writer.writeBytes(value.unknownFields)
      }

      // Writing back to front, unknown fields come first and tags descend from 4 to 1. The
      // finished buffer reads in the same order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: ApiCOTSHardware) {
        writer.writeBytes(value.unknownFields)
        if (value.mobile_os != MobileOS.UNKNOWN_OS) MobileOS.ADAPTER.encodeWithTag(writer, 4,
            value.mobile_os)
        if (value.manufacturer != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.manufacturer)
        if (value.model != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.model)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
      }

      public override fun decode(reader: ProtoReader): ApiCOTSHardware {
        var name: String = ""
        var model: String = ""
        var manufacturer: String = ""
        var mobile_os: MobileOS = MobileOS.UNKNOWN_OS
        // A tag seen twice keeps its last value. Tags other than 1 to 4 are read into the
        // unknownFields this call returns.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> model = ProtoAdapter.STRING.decode(reader)
            3 -> manufacturer = ProtoAdapter.STRING.decode(reader)
            // If the number read is not a MobileOS constant, mobile_os keeps UNKNOWN_OS. The raw
            // number is stored as a varint unknown field under tag 4, so encoding the message
            // again writes it back.
            4 -> try {
              mobile_os = MobileOS.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return ApiCOTSHardware(name, model, manufacturer, mobile_os, unknownFields)
      }

      // No field is marked for redaction, so only the unknown fields are removed. Any unrecognised
      // operating-system number stored there is removed with them.
      public override fun redact(value: ApiCOTSHardware): ApiCOTSHardware =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
