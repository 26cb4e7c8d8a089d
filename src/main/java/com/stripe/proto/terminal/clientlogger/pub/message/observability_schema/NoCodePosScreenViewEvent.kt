/*
 * Holds a proto3 message with one string field, the screen name, plus the raw bytes of any fields
 * the decoder did not recognise. Instances are immutable: changes go through newBuilder or copy.
 * The companion ADAPTER sizes, encodes, decodes and redacts messages. The empty string is the
 * default and is never written to the wire, so a message whose tag 1 is absent decodes back to "".
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

class NoCodePosScreenViewEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "screenName",
    schemaIndex = 0,
  )
  @JvmField
  val screen_name: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NoCodePosScreenViewEvent, NoCodePosScreenViewEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * Carries both the screen name and the unknown fields over, so calling build() straight away
   * yields a message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.screen_name = screen_name
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NoCodePosScreenViewEvent) return false
    // Unknown fields take part in equality, so two messages with the same screen name but
    // different preserved bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (screen_name != other.screen_name) return false
    return true
  }

  /**
   * The hash is cached in the base class field, and zero means it has not been computed yet.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + screen_name.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """screen_name=${sanitize(screen_name)}"""
    return result.joinToString(prefix = "NoCodePosScreenViewEvent{", separator = ", ", postfix =
        "}")
  }

  /**
   * Unknown fields are kept unless a new value is passed in.
   */
  public fun copy(screen_name: String = this.screen_name, unknownFields: ByteString =
      this.unknownFields): NoCodePosScreenViewEvent =
      NoCodePosScreenViewEvent(screen_name, unknownFields)

  public class Builder : Message.Builder<NoCodePosScreenViewEvent, Builder>() {
    @JvmField
    public var screen_name: String = ""

    // buildUnknownFields gathers whatever was added through addUnknownFields, such as the bytes
    // copied in by newBuilder.
    public override fun build(): NoCodePosScreenViewEvent = NoCodePosScreenViewEvent(screen_name,
        buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<NoCodePosScreenViewEvent> = object :
        ProtoAdapter<NoCodePosScreenViewEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      NoCodePosScreenViewEvent::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.NoCodePosScreenViewEvent",
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
    ) {
      public override fun encodedSize(`value`: NoCodePosScreenViewEvent): Int {
        // The size starts from the raw unknown bytes. Tag 1 is counted only when it is non-empty,
        // so the total matches exactly what encode writes.
        var size = value.unknownFields.size
        if (value.screen_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.screen_name)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: NoCodePosScreenViewEvent) {
        if (value.screen_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.screen_name)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills from the end backwards, so writing the unknown bytes first puts
      // them after tag 1, the same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: NoCodePosScreenViewEvent) {
        writer.writeBytes(value.unknownFields)
        if (value.screen_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.screen_name)
      }

      public override fun decode(reader: ProtoReader): NoCodePosScreenViewEvent {
        var screen_name: String = ""
        // forEachTag returns the bytes of every unrecognised tag as unknownFields. If tag 1
        // appears more than once, the last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> screen_name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NoCodePosScreenViewEvent(
          screen_name = screen_name,
          unknownFields = unknownFields
        )
      }

      // Redaction drops only the unknown fields; screen_name is kept as is.
      public override fun redact(`value`: NoCodePosScreenViewEvent): NoCodePosScreenViewEvent =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
