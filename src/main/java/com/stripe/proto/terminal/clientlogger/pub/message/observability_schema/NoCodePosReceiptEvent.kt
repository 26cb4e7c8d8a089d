/*
 * Holds one receipt event (a source, a channel, a stage and an error-code string) and converts it
 * to and from protobuf wire bytes through the companion ADAPTER. Encoding writes a field only when
 * it differs from its default, the UNSPECIFIED constant or the empty string, so an all-default
 * event encodes to just its retained unknown bytes. Decoding starts each field at that default and
 * overwrites it for each tag it reads. Unrecognized tags and enum numbers are kept as unknown
 * fields, so they survive a decode-then-encode round trip. The properties are read-only, so
 * changed instances come from copy or from newBuilder followed by build.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class NoCodePosReceiptEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.NoCodePosReceiptEvent${'$'}Source#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  val source: Source = Source.SOURCE_UNSPECIFIED,
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.NoCodePosReceiptEvent${'$'}Channel#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  @JvmField
  val channel: Channel = Channel.CHANNEL_UNSPECIFIED,
  @field:WireField(
    tag = 3,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.NoCodePosReceiptEvent${'$'}Stage#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  @JvmField
  val stage: Stage = Stage.STAGE_UNSPECIFIED,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "errorCode",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  @JvmField
  val error_code: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NoCodePosReceiptEvent, NoCodePosReceiptEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * Carries the unknown fields across as well, so calling build() on the result gives an event
   * equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.source = source
    builder.channel = channel
    builder.stage = stage
    builder.error_code = error_code
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Retained unknown bytes count toward equality, so two events with the same four fields but
   * different unknown data are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NoCodePosReceiptEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (source != other.source) return false
    if (channel != other.channel) return false
    if (stage != other.stage) return false
    if (error_code != other.error_code) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, and 0 means not yet computed, so a hash
   * that happens to come out as 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + source.hashCode()
      result = result * 37 + channel.hashCode()
      result = result * 37 + stage.hashCode()
      result = result * 37 + error_code.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "source=$source"
    result += "channel=$channel"
    result += "stage=$stage"
    // Only error_code goes through sanitize, because it is the only free-form text; unknown fields
    // are left out of the string.
    result += """error_code=${sanitize(error_code)}"""
    return result.joinToString(prefix = "NoCodePosReceiptEvent{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument that is left out keeps this instance's value, including its unknown fields.
   */
  fun copy(
    source: Source = this.source,
    channel: Channel = this.channel,
    stage: Stage = this.stage,
    error_code: String = this.error_code,
    unknownFields: ByteString = this.unknownFields,
  ): NoCodePosReceiptEvent = NoCodePosReceiptEvent(source, channel, stage, error_code, unknownFields)

  /**
   * Mutable counterpart of the message, with the same defaults as the constructor, so a fresh
   * Builder builds an all-default event.
   */
  class Builder : Message.Builder<NoCodePosReceiptEvent, Builder>() {
    @JvmField
    var source: Source = Source.SOURCE_UNSPECIFIED

    @JvmField
    var channel: Channel = Channel.CHANNEL_UNSPECIFIED

    @JvmField
    var stage: Stage = Stage.STAGE_UNSPECIFIED

    @JvmField
    var error_code: String = ""

    // Any bytes added through addUnknownFields end up in the new event's unknownFields.
    override fun build(): NoCodePosReceiptEvent {
      return NoCodePosReceiptEvent(
        source = source,
        channel = channel,
        stage = stage,
        error_code = error_code,
        unknownFields = buildUnknownFields()
      )
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<NoCodePosReceiptEvent> = object : ProtoAdapter<NoCodePosReceiptEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      NoCodePosReceiptEvent::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.NoCodePosReceiptEvent", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
    ) {
      // Must skip exactly the fields that encode skips, or the size will not match the bytes
      // written. For example, with source SOURCE_POST_PAYMENT and error_code "E1", the source
      // costs one key byte plus one value byte (2), and the string costs key, length and two bytes
      // (4), giving 6.
      override fun encodedSize(value: NoCodePosReceiptEvent): Int {
        var size = value.unknownFields.size
        if (value.source != Source.SOURCE_UNSPECIFIED) size += Source.ADAPTER.encodedSizeWithTag(1, value.source)
        if (value.channel != Channel.CHANNEL_UNSPECIFIED) size += Channel.ADAPTER.encodedSizeWithTag(2, value.channel)
        if (value.stage != Stage.STAGE_UNSPECIFIED) size += Stage.ADAPTER.encodedSizeWithTag(3, value.stage)
        if (value.error_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.error_code)
        return size
      }

      // Writes the tags in ascending order, then appends the unknown bytes last.
      override fun encode(writer: ProtoWriter, value: NoCodePosReceiptEvent) {
        if (value.source != Source.SOURCE_UNSPECIFIED) Source.ADAPTER.encodeWithTag(writer, 1, value.source)
        if (value.channel != Channel.CHANNEL_UNSPECIFIED) Channel.ADAPTER.encodeWithTag(writer, 2, value.channel)
        if (value.stage != Stage.STAGE_UNSPECIFIED) Stage.ADAPTER.encodeWithTag(writer, 3, value.stage)
        if (value.error_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.error_code)
        writer.writeBytes(value.unknownFields)
      }

      // This writer fills its buffer from the end, so the steps run in reverse order to produce
      // the same byte layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: NoCodePosReceiptEvent) {
        writer.writeBytes(value.unknownFields)
        if (value.error_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.error_code)
        if (value.stage != Stage.STAGE_UNSPECIFIED) Stage.ADAPTER.encodeWithTag(writer, 3, value.stage)
        if (value.channel != Channel.CHANNEL_UNSPECIFIED) Channel.ADAPTER.encodeWithTag(writer, 2, value.channel)
        if (value.source != Source.SOURCE_UNSPECIFIED) Source.ADAPTER.encodeWithTag(writer, 1, value.source)
      }

      override fun decode(reader: ProtoReader): NoCodePosReceiptEvent {
        var source: Source = Source.SOURCE_UNSPECIFIED
        var channel: Channel = Channel.CHANNEL_UNSPECIFIED
        var stage: Stage = Stage.STAGE_UNSPECIFIED
        var error_code: String = ""
        // forEachTag returns the bytes of every field passed to addUnknownField or
        // readUnknownField, and these become the event's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A number with no constant, such as 7, raises EnumConstantNotFoundException. The
            // number is then kept as a varint unknown field under the same tag, and source stays
            // SOURCE_UNSPECIFIED.
            1 -> try { source = Source.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
            2 -> try { channel = Channel.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
            3 -> try { stage = Stage.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
            // If a tag repeats, the last value read wins, since each read overwrites the local
            // variable.
            4 -> error_code = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NoCodePosReceiptEvent(source, channel, stage, error_code, unknownFields)
      }

      // Drops only the unknown bytes; all four known fields, including error_code, are kept as
      // they are.
      override fun redact(value: NoCodePosReceiptEvent): NoCodePosReceiptEvent = value.copy(
      unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }

  /**
   * Each constant's value is the number written on the wire, so renumbering a constant changes
   * what previously stored bytes decode to.
   */
  enum class Source(
    override val value: Int,
  ) : WireEnum {
    SOURCE_UNSPECIFIED(0),

    SOURCE_POST_PAYMENT(1),

    SOURCE_POST_REFUND(2),

    SOURCE_TRANSACTION_HISTORY(3),
    ;

    companion object {
      /**
       * SOURCE_UNSPECIFIED is passed as the proto3 identity value, which is the constant that
       * encode leaves out.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Source> = object : EnumAdapter<Source>(
        Source::class, 
        Syntax.PROTO_3,
        Source.SOURCE_UNSPECIFIED
      ) {
        // A null from fromValue is what makes decoding raise the EnumConstantNotFoundException
        // caught in the message decode.
        override fun fromValue(value: Int): Source? = Source.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): Source? = when (value) {
        0 -> SOURCE_UNSPECIFIED
        1 -> SOURCE_POST_PAYMENT
        2 -> SOURCE_POST_REFUND
        3 -> SOURCE_TRANSACTION_HISTORY
        else -> null
      }
    }
  }

  /**
   * The wire numbers follow the same pattern as Source, with 0 as the omitted default.
   */
  enum class Channel(
    override val value: Int,
  ) : WireEnum {
    CHANNEL_UNSPECIFIED(0),

    CHANNEL_EMAIL(1),

    CHANNEL_PRINT(2),

    CHANNEL_NO_RECEIPT(3),
    ;

    companion object {
      /**
       * CHANNEL_UNSPECIFIED is the identity value here, matching the default checks in the message
       * adapter.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Channel> = object : EnumAdapter<Channel>(
        Channel::class, 
        Syntax.PROTO_3,
        Channel.CHANNEL_UNSPECIFIED
      ) {
        override fun fromValue(value: Int): Channel? = Channel.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): Channel? = when (value) {
        0 -> CHANNEL_UNSPECIFIED
        1 -> CHANNEL_EMAIL
        2 -> CHANNEL_PRINT
        3 -> CHANNEL_NO_RECEIPT
        else -> null
      }
    }
  }

  /**
   * The stage numbers run from 0 to 3, with STAGE_UNSPECIFIED as the default that encoding skips.
   */
  enum class Stage(
    override val value: Int,
  ) : WireEnum {
    STAGE_UNSPECIFIED(0),

    STAGE_SELECTED(1),

    STAGE_SUCCEEDED(2),

    STAGE_FAILED(3),
    ;

    companion object {
      /**
       * Uses STAGE_UNSPECIFIED as the identity, consistent with the default of the stage property.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Stage> = object : EnumAdapter<Stage>(
        Stage::class, 
        Syntax.PROTO_3,
        Stage.STAGE_UNSPECIFIED
      ) {
        override fun fromValue(value: Int): Stage? = Stage.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): Stage? = when (value) {
        0 -> STAGE_UNSPECIFIED
        1 -> STAGE_SELECTED
        2 -> STAGE_SUCCEEDED
        3 -> STAGE_FAILED
        else -> null
      }
    }
  }
}
