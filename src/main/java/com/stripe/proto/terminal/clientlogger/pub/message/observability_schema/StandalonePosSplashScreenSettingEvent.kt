/*
 * Defines a proto3 message for an event about a splash-screen setting: an action enum and a
 * screen-timeout enum, each with its own adapter that maps wire numbers to constants. The
 * companion ADAPTER sizes, writes and reads both fields, and skips any field still at its
 * zero-numbered default. Builder, newBuilder and copy create new immutable instances from the
 * current values. On decode, unknown tags and unrecognized enum numbers are kept in unknownFields,
 * so they are written back out on re-encode and are counted by equals and hashCode.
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
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Both fields default to their zero-numbered constants, which is the same value the adapter omits
 * on the wire, so an absent field and an explicit default decode to identical objects.
 */
class StandalonePosSplashScreenSettingEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.StandalonePosSplashScreenSettingEvent${'$'}Action#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  val action: Action = Action.ACTION_UNSPECIFIED,
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.StandalonePosSplashScreenSettingEvent${'$'}ScreenTimeout#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "screenTimeout",
    schemaIndex = 1,
  )
  @JvmField
  val screen_timeout: ScreenTimeout = ScreenTimeout.SCREEN_TIMEOUT_UNSPECIFIED,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<StandalonePosSplashScreenSettingEvent, StandalonePosSplashScreenSettingEvent.Builder>(ADAPTER, unknownFields) {
  enum class Action(
    override val `value`: Int,
  ) : WireEnum {
    ACTION_UNSPECIFIED(0),
    ACTION_SCREEN_TIMEOUT_CHANGED(1),
    ACTION_MANUAL_SCREEN_LOCK(2),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Action> = object : EnumAdapter<Action>(
        Action::class,
        Syntax.PROTO_3,
        ACTION_UNSPECIFIED
      ) {
        // When the lookup returns null, EnumAdapter raises EnumConstantNotFoundException, which
        // decode below catches.
        override fun fromValue(`value`: Int): Action? = Action.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): Action? = when (value) {
        0 -> ACTION_UNSPECIFIED
        1 -> ACTION_SCREEN_TIMEOUT_CHANGED
        2 -> ACTION_MANUAL_SCREEN_LOCK
        else -> null
      }
    }
  }

  enum class ScreenTimeout(
    override val `value`: Int,
  ) : WireEnum {
    SCREEN_TIMEOUT_UNSPECIFIED(0),
    SCREEN_TIMEOUT_ONE_MINUTE(1),
    SCREEN_TIMEOUT_TWO_MINUTES(2),
    SCREEN_TIMEOUT_FIVE_MINUTES(3),
    SCREEN_TIMEOUT_TEN_MINUTES(4),
    SCREEN_TIMEOUT_NEVER(5),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ScreenTimeout> = object : EnumAdapter<ScreenTimeout>(
        ScreenTimeout::class,
        Syntax.PROTO_3,
        SCREEN_TIMEOUT_UNSPECIFIED
      ) {
        // Uses the same null-for-unknown lookup as Action, so a number such as 9 makes decode
        // store the raw value instead of failing.
        override fun fromValue(`value`: Int): ScreenTimeout? = ScreenTimeout.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): ScreenTimeout? = when (value) {
        0 -> SCREEN_TIMEOUT_UNSPECIFIED
        1 -> SCREEN_TIMEOUT_ONE_MINUTE
        2 -> SCREEN_TIMEOUT_TWO_MINUTES
        3 -> SCREEN_TIMEOUT_FIVE_MINUTES
        4 -> SCREEN_TIMEOUT_TEN_MINUTES
        5 -> SCREEN_TIMEOUT_NEVER
        else -> null
      }
    }
  }

  fun copy(
    action: Action = this.action,
    screen_timeout: ScreenTimeout = this.screen_timeout,
    unknownFields: ByteString = this.unknownFields,
  ): StandalonePosSplashScreenSettingEvent = StandalonePosSplashScreenSettingEvent(action, screen_timeout, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StandalonePosSplashScreenSettingEvent) return false
    // Retained unknown bytes take part in equality, so two events with the same action and timeout
    // but different preserved unknown data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (action != other.action) return false
    if (screen_timeout != other.screen_timeout) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A hash
    // that really works out to 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      // The hash is built as ((unknownFields hash × 37) + action hash) × 37 + screen_timeout hash,
      // which matches the field order that equals checks.
      result = unknownFields.hashCode()
      result = result * 37 + action.hashCode()
      result = result * 37 + screen_timeout.hashCode()
      hashCode = result
    }
    return result
  }

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.action = action
    builder.screen_timeout = screen_timeout
    // Copying unknownFields into the builder keeps them in place when the built message is encoded
    // again.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only the two enum fields are listed; unknownFields never appear in the string.
    result += """action=$action"""
    result += """screen_timeout=$screen_timeout"""
    return result.joinToString(prefix = "StandalonePosSplashScreenSettingEvent{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<StandalonePosSplashScreenSettingEvent, Builder>() {
    @JvmField
    var action: Action = Action.ACTION_UNSPECIFIED

    @JvmField
    var screen_timeout: ScreenTimeout = ScreenTimeout.SCREEN_TIMEOUT_UNSPECIFIED

    /**
     * buildUnknownFields returns whatever unknown data was added to the builder, including data
     * copied in by newBuilder.
     */
    override fun build(): StandalonePosSplashScreenSettingEvent = StandalonePosSplashScreenSettingEvent(action, screen_timeout,
        buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<StandalonePosSplashScreenSettingEvent> = object :
        ProtoAdapter<StandalonePosSplashScreenSettingEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      StandalonePosSplashScreenSettingEvent::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.StandalonePosSplashScreenSettingEvent", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
    ) {
      // The size is the unknown bytes plus the tag and value of each non-default field. A message
      // holding only defaults and no unknown bytes has size 0.
      override fun encodedSize(`value`: StandalonePosSplashScreenSettingEvent): Int {
        var size = value.unknownFields.size
        if (value.action != Action.ACTION_UNSPECIFIED) size +=
            Action.ADAPTER.encodedSizeWithTag(1, value.action)
        if (value.screen_timeout != ScreenTimeout.SCREEN_TIMEOUT_UNSPECIFIED) size +=
            ScreenTimeout.ADAPTER.encodedSizeWithTag(2,
            value.screen_timeout)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: StandalonePosSplashScreenSettingEvent) {
        // Fields are written in tag order, 1 then 2, followed by the raw unknown bytes.
        if (value.action != Action.ACTION_UNSPECIFIED) Action.ADAPTER.encodeWithTag(writer, 1, value.action)
        if (value.screen_timeout != ScreenTimeout.SCREEN_TIMEOUT_UNSPECIFIED) ScreenTimeout.ADAPTER.encodeWithTag(writer, 2,
            value.screen_timeout)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: StandalonePosSplashScreenSettingEvent) {
        // ReverseProtoWriter builds output from back to front, so the steps run in the opposite
        // order of the forward encode to give the same byte layout.
        writer.writeBytes(value.unknownFields)
        if (value.screen_timeout != ScreenTimeout.SCREEN_TIMEOUT_UNSPECIFIED) ScreenTimeout.ADAPTER.encodeWithTag(writer, 2,
            value.screen_timeout)
        if (value.action != Action.ACTION_UNSPECIFIED) Action.ADAPTER.encodeWithTag(writer, 1, value.action)
      }

      override fun decode(reader: ProtoReader): StandalonePosSplashScreenSettingEvent {
        var action: Action = Action.ACTION_UNSPECIFIED
        var screen_timeout: ScreenTimeout = ScreenTimeout.SCREEN_TIMEOUT_UNSPECIFIED
        // forEachTag reads every field and returns the unknown-field bytes it collected, which
        // become this message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              action = Action.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An unrecognized action number, such as 9, leaves action at ACTION_UNSPECIFIED and
              // is kept as a varint unknown field under tag 1.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> try {
              screen_timeout = ScreenTimeout.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // Any tag missing from the input leaves its field at the default set above.
        return StandalonePosSplashScreenSettingEvent(
          action = action,
          screen_timeout = screen_timeout,
          unknownFields = unknownFields
        )
      }

      // Redaction removes only the unknown bytes; action and screen_timeout are kept unchanged.
      override fun redact(`value`: StandalonePosSplashScreenSettingEvent): StandalonePosSplashScreenSettingEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
