/*
 * A proto3 message that records one transaction-note event: an Action value, an integer note
 * length and five boolean flags, plus any unknown fields read from the wire. Instances are
 * immutable, so changes go through newBuilder() and Builder.build(), or through copy(). All
 * serialization goes through the companion ADAPTER. Its size and encode methods skip every field
 * that equals its default, and decode starts from those defaults, so an absent field and a default
 * field read back the same. Unknown tags and unrecognized Action numbers are kept in unknownFields
 * so that re-encoding carries them along, and redact clears only those bytes.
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
 * Each constructor default matches the default that decode starts from. OMIT_IDENTITY means a
 * field equal to that default is not written, so for example note_length = 0 adds no bytes.
 */
class NoCodePosTransactionNoteEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.NoCodePosTransactionNoteEvent${'$'}Action#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val action: Action = Action.ACTION_UNSPECIFIED,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "noteLength",
    schemaIndex = 1,
  )
  val note_length: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "reachedCharacterLimit",
    schemaIndex = 2,
  )
  val reached_character_limit: Boolean = false,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "containsLetters",
    schemaIndex = 3,
  )
  val contains_letters: Boolean = false,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "containsDigits",
    schemaIndex = 4,
  )
  val contains_digits: Boolean = false,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "containsWhitespace",
    schemaIndex = 5,
  )
  val contains_whitespace: Boolean = false,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "containsSymbols",
    schemaIndex = 6,
  )
  val contains_symbols: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NoCodePosTransactionNoteEvent, NoCodePosTransactionNoteEvent.Builder>(
    ADAPTER,
    unknownFields
  ) {
  // The builder gets its own copy of every field and the unknown bytes, so changing the builder
  // never changes this instance.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.action = action
    builder.note_length = note_length
    builder.reached_character_limit = reached_character_limit
    builder.contains_letters = contains_letters
    builder.contains_digits = contains_digits
    builder.contains_whitespace = contains_whitespace
    builder.contains_symbols = contains_symbols
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Unknown fields count toward equality, so two events with the same declared fields but
  // different retained unknown bytes are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NoCodePosTransactionNoteEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (action != other.action) return false
    if (note_length != other.note_length) return false
    if (reached_character_limit != other.reached_character_limit) return false
    if (contains_letters != other.contains_letters) return false
    if (contains_digits != other.contains_digits) return false
    if (contains_whitespace != other.contains_whitespace) return false
    if (contains_symbols != other.contains_symbols) return false
    return true
  }

  // The base class's hashCode field caches the result, and 0 means it has not been computed yet. A
  // hash that really comes out as 0 is recomputed on every call, but the value is still correct.
  // Each field is folded in as result * 37 + field hash, in declaration order.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + action.hashCode()
      result = result * 37 + note_length.hashCode()
      result = result * 37 + reached_character_limit.hashCode()
      result = result * 37 + contains_letters.hashCode()
      result = result * 37 + contains_digits.hashCode()
      result = result * 37 + contains_whitespace.hashCode()
      result = result * 37 + contains_symbols.hashCode()
      hashCode = result
    }
    return result
  }

  // Default fields are printed too, and unknownFields is left out. A default instance prints as
  // NoCodePosTransactionNoteEvent{action=ACTION_UNSPECIFIED, note_length=0,
  // reached_character_limit=false, contains_letters=false, contains_digits=false,
  // contains_whitespace=false, contains_symbols=false}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """action=$action"""
    result += """note_length=$note_length"""
    result += """reached_character_limit=$reached_character_limit"""
    result += """contains_letters=$contains_letters"""
    result += """contains_digits=$contains_digits"""
    result += """contains_whitespace=$contains_whitespace"""
    result += """contains_symbols=$contains_symbols"""
    return result.joinToString(prefix = "NoCodePosTransactionNoteEvent{", separator = ", ",
        postfix = "}")
  }

  // Each parameter defaults to the current value, so copy(note_length = 5) changes only that field
  // and keeps the unknown bytes.
  fun copy(
    action: Action = this.action,
    note_length: Int = this.note_length,
    reached_character_limit: Boolean = this.reached_character_limit,
    contains_letters: Boolean = this.contains_letters,
    contains_digits: Boolean = this.contains_digits,
    contains_whitespace: Boolean = this.contains_whitespace,
    contains_symbols: Boolean = this.contains_symbols,
    unknownFields: ByteString = this.unknownFields,
  ): NoCodePosTransactionNoteEvent = NoCodePosTransactionNoteEvent(action, note_length,
      reached_character_limit, contains_letters, contains_digits, contains_whitespace,
      contains_symbols, unknownFields)

  // value is the number written on the wire. ACTION_UNSPECIFIED (0) is the proto3 default, so it
  // is never encoded.
  enum class Action(
    override val value: Int,
  ) : WireEnum {
    ACTION_UNSPECIFIED(0),
    ACTION_SAVED(1),
    ACTION_CLEARED(2),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Action> = object : EnumAdapter<Action>(
        Action::class,
        Syntax.PROTO_3,
        ACTION_UNSPECIFIED
      ) {
        // The EnumAdapter is given ACTION_UNSPECIFIED as its identity value. It maps wire numbers
        // through the companion's fromValue below.
        override fun fromValue(value: Int): Action? = Action.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): Action? = when (value) {
        0 -> ACTION_UNSPECIFIED
        1 -> ACTION_SAVED
        2 -> ACTION_CLEARED
        else -> null
      }
    }
  }

  // A mutable mirror of the message with the same defaults. Fields can be set in any order before
  // build().
  class Builder : Message.Builder<NoCodePosTransactionNoteEvent, Builder>() {
    @JvmField
    var action: Action = Action.ACTION_UNSPECIFIED

    @JvmField
    var note_length: Int = 0

    @JvmField
    var reached_character_limit: Boolean = false

    @JvmField
    var contains_letters: Boolean = false

    @JvmField
    var contains_digits: Boolean = false

    @JvmField
    var contains_whitespace: Boolean = false

    @JvmField
    var contains_symbols: Boolean = false

    /**
     * buildUnknownFields() packs the bytes added through addUnknownFields, so a message built from
     * newBuilder() keeps its unknown fields.
     */
    override fun build(): NoCodePosTransactionNoteEvent = NoCodePosTransactionNoteEvent(
      action, note_length, reached_character_limit, contains_letters, contains_digits,
      contains_whitespace, contains_symbols, buildUnknownFields()
    )
  }

  companion object {
    /**
     * The message is encoded as length-delimited. The type URL and source path are passed to the
     * base adapter as metadata.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<NoCodePosTransactionNoteEvent> = object : ProtoAdapter<NoCodePosTransactionNoteEvent>(
        FieldEncoding.LENGTH_DELIMITED,
        NoCodePosTransactionNoteEvent::class,
        "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.NoCodePosTransactionNoteEvent",
        Syntax.PROTO_3,
        null,
        "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
    ) {
      // The size must count exactly the fields that encode writes, under the same default checks.
      // Otherwise an enclosing length prefix would not match the bytes written. For example,
      // ACTION_SAVED with note_length 5 and no unknown bytes gives 2 + 2 = 4 bytes.
      override fun encodedSize(`value`: NoCodePosTransactionNoteEvent): Int {
        var size = value.unknownFields.size
        if (value.action != NoCodePosTransactionNoteEvent.Action.ACTION_UNSPECIFIED) {
          size += NoCodePosTransactionNoteEvent.Action.ADAPTER.encodedSizeWithTag(1, value.action)
        }
        // A negative length is still written, and as an INT32 varint it takes ten bytes plus the
        // tag.
        if (value.note_length != 0) {
          size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.note_length)
        }
        if (value.reached_character_limit) {
          size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.reached_character_limit)
        }
        if (value.contains_letters) {
          size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.contains_letters)
        }
        if (value.contains_digits) {
          size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.contains_digits)
        }
        if (value.contains_whitespace) {
          size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.contains_whitespace)
        }
        if (value.contains_symbols) {
          size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.contains_symbols)
        }
        return size
      }

      // Fields are written in ascending tag order, and the retained unknown bytes come last.
      override fun encode(writer: ProtoWriter, `value`: NoCodePosTransactionNoteEvent): Unit {
        if (value.action != NoCodePosTransactionNoteEvent.Action.ACTION_UNSPECIFIED) {
          NoCodePosTransactionNoteEvent.Action.ADAPTER.encodeWithTag(writer, 1, value.action)
        }
        if (value.note_length != 0) {
          ProtoAdapter.INT32.encodeWithTag(writer, 2, value.note_length)
        }
        if (value.reached_character_limit) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.reached_character_limit)
        }
        if (value.contains_letters) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.contains_letters)
        }
        if (value.contains_digits) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.contains_digits)
        }
        if (value.contains_whitespace) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.contains_whitespace)
        }
        if (value.contains_symbols) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.contains_symbols)
        }
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter builds its output from the end backwards. So the steps run in
      // reverse: unknown bytes first, then tags 7 down to 1. The final bytes come out in the same
      // order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: NoCodePosTransactionNoteEvent):
          Unit {
        writer.writeBytes(value.unknownFields)
        if (value.contains_symbols) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.contains_symbols)
        }
        if (value.contains_whitespace) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.contains_whitespace)
        }
        if (value.contains_digits) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.contains_digits)
        }
        if (value.contains_letters) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.contains_letters)
        }
        if (value.reached_character_limit) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.reached_character_limit)
        }
        if (value.note_length != 0) {
          ProtoAdapter.INT32.encodeWithTag(writer, 2, value.note_length)
        }
        if (value.action != NoCodePosTransactionNoteEvent.Action.ACTION_UNSPECIFIED) {
          NoCodePosTransactionNoteEvent.Action.ADAPTER.encodeWithTag(writer, 1, value.action)
        }
      }

      // Locals start at the proto3 defaults, so tags missing from the input leave those values in
      // place.
      override fun decode(reader: ProtoReader): NoCodePosTransactionNoteEvent {
        var action: NoCodePosTransactionNoteEvent.Action = NoCodePosTransactionNoteEvent.Action.ACTION_UNSPECIFIED
        var note_length: Int = 0
        var reached_character_limit: Boolean = false
        var contains_letters: Boolean = false
        var contains_digits: Boolean = false
        var contains_whitespace: Boolean = false
        var contains_symbols: Boolean = false
        // forEachTag runs the block once per tag and returns the bytes of every field recorded as
        // unknown.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An unrecognized enum number does not fail the decode. It is stored as a VARINT
            // unknown field under tag 1, and action keeps its earlier value. For example, wire
            // value 3 leaves ACTION_UNSPECIFIED and keeps 3 in unknownFields.
            1 -> try {
              action = NoCodePosTransactionNoteEvent.Action.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // If a tag appears more than once, each read overwrites the local, so the last
            // occurrence wins.
            2 -> note_length = ProtoAdapter.INT32.decode(reader)
            3 -> reached_character_limit = ProtoAdapter.BOOL.decode(reader)
            4 -> contains_letters = ProtoAdapter.BOOL.decode(reader)
            5 -> contains_digits = ProtoAdapter.BOOL.decode(reader)
            6 -> contains_whitespace = ProtoAdapter.BOOL.decode(reader)
            7 -> contains_symbols = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NoCodePosTransactionNoteEvent(
          action = action,
          note_length = note_length,
          reached_character_limit = reached_character_limit,
          contains_letters = contains_letters,
          contains_digits = contains_digits,
          contains_whitespace = contains_whitespace,
          contains_symbols = contains_symbols,
          unknownFields = unknownFields
        )
      }

      // No declared field is dropped here. Only the retained unknown bytes are cleared, so all
      // seven values pass through redaction unchanged.
      override fun redact(`value`: NoCodePosTransactionNoteEvent): NoCodePosTransactionNoteEvent =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
