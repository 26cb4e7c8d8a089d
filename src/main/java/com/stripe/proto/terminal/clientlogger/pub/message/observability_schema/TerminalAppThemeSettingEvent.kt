/*
 * Defines a proto3 message with a single enum field, the app theme, together with a companion
 * ProtoAdapter that sizes, writes and reads it with the Wire runtime. Instances are immutable, so
 * changes go through copy or through newBuilder followed by Builder.build. The adapter leaves the
 * field off the wire when it is THEME_UNSPECIFIED, so an event with the default theme encodes to
 * nothing but its unknown-field bytes. Decoding keeps both unrecognized tags and unrecognized enum
 * numbers as unknown fields, so they are written back out on re-encode.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Terminal app theme setting event.
 */
class TerminalAppThemeSettingEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.TerminalAppThemeSettingEvent${'$'}Theme#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val theme: Theme = Theme.THEME_UNSPECIFIED,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TerminalAppThemeSettingEvent, TerminalAppThemeSettingEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder starts from this instance's theme and unknown bytes, so build() on an untouched
   * builder gives back an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.theme = theme
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TerminalAppThemeSettingEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (theme != other.theme) return false
    return true
  }

  /**
   * The hash is cached in the base class's hashCode slot, with 0 meaning "not yet computed", so a
   * message whose real hash is 0 recomputes it on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + theme.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """theme=$theme"""
    return result.joinToString(prefix = "TerminalAppThemeSettingEvent{", separator = ", ", postfix = "}")
  }

  /**
   * Both fields default to this instance's values, so copy() with no arguments gives an equal
   * message.
   */
  fun copy(theme: Theme = this.theme, unknownFields: ByteString = this.unknownFields): TerminalAppThemeSettingEvent = TerminalAppThemeSettingEvent(theme, unknownFields)

  @Suppress("DEPRECATION")
  enum class Theme(
    override val value: Int,
  ) : WireEnum {
    // Number 0 is the proto3 default. The adapter below treats it as the identity value, and the
    // message skips writing it.
    THEME_UNSPECIFIED(0),
    THEME_LIGHT(1),
    THEME_DARK(2),
    THEME_SYSTEM(3),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Theme> = object : EnumAdapter<Theme>(
        Theme::class,
        Syntax.PROTO_3,
        THEME_UNSPECIFIED
      ) {
        override fun fromValue(`value`: Int): Theme? = Theme.fromValue(value)
      }

      /**
       * Any number other than 0 through 3 returns null. During decode, the EnumAdapter reports
       * that as EnumConstantNotFoundException, which decode() catches.
       */
      @JvmStatic
      fun fromValue(`value`: Int): Theme? = when (value) {
        0 -> THEME_UNSPECIFIED
        1 -> THEME_LIGHT
        2 -> THEME_DARK
        3 -> THEME_SYSTEM
        else -> null
      }
    }
  }

  class Builder : Message.Builder<TerminalAppThemeSettingEvent, Builder>() {
    @JvmField
    var theme: Theme = Theme.THEME_UNSPECIFIED

    override fun build(): TerminalAppThemeSettingEvent = TerminalAppThemeSettingEvent(
      theme = theme,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TerminalAppThemeSettingEvent> = object : ProtoAdapter<TerminalAppThemeSettingEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      TerminalAppThemeSettingEvent::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.TerminalAppThemeSettingEvent", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
    ) {
      override fun encodedSize(`value`: TerminalAppThemeSettingEvent): Int {
        var size = value.unknownFields.size
        // An unspecified theme adds no bytes. THEME_DARK adds 2: one key byte (tag 1, varint,
        // giving 8) and one value byte (2).
        if (value.theme != Theme.THEME_UNSPECIFIED) size += Theme.ADAPTER.encodedSizeWithTag(1, value.theme)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: TerminalAppThemeSettingEvent) {
        if (value.theme != Theme.THEME_UNSPECIFIED) Theme.ADAPTER.encodeWithTag(writer, 1, value.theme)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills the output from the end, so the unknown bytes are written first
      // here and land after field 1, which matches the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: TerminalAppThemeSettingEvent) {
        writer.writeBytes(value.unknownFields)
        if (value.theme != Theme.THEME_UNSPECIFIED) Theme.ADAPTER.encodeWithTag(writer, 1, value.theme)
      }

      override fun decode(reader: ProtoReader): TerminalAppThemeSettingEvent {
        var theme: Theme = Theme.THEME_UNSPECIFIED
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              theme = Theme.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An out-of-range number such as 7 is kept as a varint under tag 1 instead of
              // failing the decode. The theme then keeps its previous value, which is
              // THEME_UNSPECIFIED unless an earlier tag 1 set it.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return TerminalAppThemeSettingEvent(
          theme = theme,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are stripped. The theme is left as it is.
      override fun redact(`value`: TerminalAppThemeSettingEvent): TerminalAppThemeSettingEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
