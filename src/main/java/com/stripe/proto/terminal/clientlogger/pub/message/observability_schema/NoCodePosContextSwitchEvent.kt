/*
 * Models a protobuf event describing a switch between two contexts: its kind, its outcome, an
 * error code, and source and destination account and location ids. The class holds the immutable
 * values, and Builder collects values one by one and produces a new instance through build. The
 * companion ADAPTER turns instances into protobuf bytes and back, and keeps unrecognised fields as
 * raw bytes in unknownFields so re-encoding does not lose them. Each field is written only when it
 * differs from its default, so an event left at all defaults encodes to just its unknown bytes.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Info about a context switch.
 */
public class NoCodePosContextSwitchEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.NoCodePosContextSwitchEvent${'$'}ContextType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "contextType",
    schemaIndex = 0,
  )
  public val context_type: ContextType = ContextType.CONTEXT_TYPE_UNSPECIFIED,
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.NoCodePosContextSwitchEvent${'$'}Outcome#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val outcome: Outcome = Outcome.OUTCOME_UNSPECIFIED,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "errorCode",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val error_code: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "sourceAccountId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val source_account_id: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "destinationAccountId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val destination_account_id: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "sourceLocationId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val source_location_id: String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "destinationLocationId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  public val destination_location_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NoCodePosContextSwitchEvent, NoCodePosContextSwitchEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * The kind of context being switched.
   */
  public enum class ContextType(
    override val `value`: Int,
  ) : WireEnum {
    /**
     * Zero is the default: encode skips it, and decode uses it when tag 1 is absent.
     */
    CONTEXT_TYPE_UNSPECIFIED(0),
    CONTEXT_TYPE_ACCOUNT(1),
    CONTEXT_TYPE_LOCATION(2),
    ;

    /**
     * ADAPTER reads and writes this enum as a varint, with CONTEXT_TYPE_UNSPECIFIED as the
     * identity value.
     */
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<ContextType> = object : EnumAdapter<ContextType>(
        ContextType::class,
        Syntax.PROTO_3,
        CONTEXT_TYPE_UNSPECIFIED
      ) {
        // A null from this lookup makes the adapter's decode throw EnumConstantNotFoundException,
        // which the message decoder catches for tag 1.
        override fun fromValue(`value`: Int): ContextType? = ContextType.fromValue(value)
      }

      /**
       * Maps a wire number to a constant, or to null for any number outside 0 to 2; for example 3
       * gives null.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): ContextType? = when (value) {
        0 -> CONTEXT_TYPE_UNSPECIFIED
        1 -> CONTEXT_TYPE_ACCOUNT
        2 -> CONTEXT_TYPE_LOCATION
        else -> null
      }
    }
  }

  /**
   * Outcome of the context switch.
   */
  public enum class Outcome(
    override val `value`: Int,
  ) : WireEnum {
    /**
     * Zero is the default: encode skips it, and decode uses it when tag 2 is absent.
     */
    OUTCOME_UNSPECIFIED(0),
    OUTCOME_STARTED(1),
    OUTCOME_SUCCEEDED(2),
    OUTCOME_FAILED(3),
    OUTCOME_CANCELLED(4),
    OUTCOME_UNCHANGED(5),
    ;

    /**
     * ADAPTER reads and writes outcomes as varints, with OUTCOME_UNSPECIFIED as the identity
     * value.
     */
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Outcome> = object : EnumAdapter<Outcome>(
        Outcome::class,
        Syntax.PROTO_3,
        OUTCOME_UNSPECIFIED
      ) {
        // A null here makes decoding of tag 2 throw, and the message decoder then keeps the raw
        // number as an unknown field.
        override fun fromValue(`value`: Int): Outcome? = Outcome.fromValue(value)
      }

      /**
       * Maps 0 to 5 to constants and every other number to null; for example 6 gives null.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): Outcome? = when (value) {
        0 -> OUTCOME_UNSPECIFIED
        1 -> OUTCOME_STARTED
        2 -> OUTCOME_SUCCEEDED
        3 -> OUTCOME_FAILED
        4 -> OUTCOME_CANCELLED
        5 -> OUTCOME_UNCHANGED
        else -> null
      }
    }
  }

  // Copies every field, including the unknown bytes, so calling build at once yields an event
  // equal to this one.
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.context_type = context_type
    builder.outcome = outcome
    builder.error_code = error_code
    builder.source_account_id = source_account_id
    builder.destination_account_id = destination_account_id
    builder.source_location_id = source_location_id
    builder.destination_location_id = destination_location_id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Unknown fields take part in equality, so two events with the same declared values but
  // different unknown bytes are not equal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NoCodePosContextSwitchEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (context_type != other.context_type) return false
    if (outcome != other.outcome) return false
    if (error_code != other.error_code) return false
    if (source_account_id != other.source_account_id) return false
    if (destination_account_id != other.destination_account_id) return false
    if (source_location_id != other.source_location_id) return false
    if (destination_location_id != other.destination_location_id) return false
    return true
  }

  // The result is cached in the inherited hashCode field, which is safe because every property is
  // a val.
  public override fun hashCode(): Int {
    var result = hashCode
    // Zero marks "not yet computed", so a hash that really comes out as zero is recomputed on each
    // call.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Folds each field in with multiplier 37 in declaration order; changing that order changes
      // every hash.
      result = result * 37 + context_type.hashCode()
      result = result * 37 + outcome.hashCode()
      result = result * 37 + error_code.hashCode()
      result = result * 37 + source_account_id.hashCode()
      result = result * 37 + destination_account_id.hashCode()
      result = result * 37 + source_location_id.hashCode()
      result = result * 37 + destination_location_id.hashCode()
      hashCode = result
    }
    return result
  }

  // Enum fields print by constant name, for example context_type=CONTEXT_TYPE_ACCOUNT, and unknown
  // fields are left out.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """context_type=$context_type"""
    result += """outcome=$outcome"""
    // String fields are passed through sanitize before they are joined into the text.
    result += """error_code=${sanitize(error_code)}"""
    result += """source_account_id=${sanitize(source_account_id)}"""
    result += """destination_account_id=${sanitize(destination_account_id)}"""
    result += """source_location_id=${sanitize(source_location_id)}"""
    result += """destination_location_id=${sanitize(destination_location_id)}"""
    return result.joinToString(prefix = "NoCodePosContextSwitchEvent{", separator = ", ", postfix =
        "}")
  }

  // Any argument left out keeps this event's value, including its unknown bytes; redact relies on
  // this to clear only unknownFields.
  public fun copy(
    context_type: ContextType = this.context_type,
    outcome: Outcome = this.outcome,
    error_code: String = this.error_code,
    source_account_id: String = this.source_account_id,
    destination_account_id: String = this.destination_account_id,
    source_location_id: String = this.source_location_id,
    destination_location_id: String = this.destination_location_id,
    unknownFields: ByteString = this.unknownFields,
  ): NoCodePosContextSwitchEvent = NoCodePosContextSwitchEvent(context_type, outcome, error_code,
      source_account_id, destination_account_id, source_location_id, destination_location_id,
      unknownFields)

  // Mutable counterpart used by newBuilder; its fields start at the same defaults as the
  // constructor's.
  public class Builder : Message.Builder<NoCodePosContextSwitchEvent,
      NoCodePosContextSwitchEvent.Builder>() {
    @JvmField
    public var context_type: ContextType = ContextType.CONTEXT_TYPE_UNSPECIFIED

    @JvmField
    public var outcome: Outcome = Outcome.OUTCOME_UNSPECIFIED

    @JvmField
    public var error_code: String = ""

    @JvmField
    public var source_account_id: String = ""

    @JvmField
    public var destination_account_id: String = ""

    @JvmField
    public var source_location_id: String = ""

    @JvmField
    public var destination_location_id: String = ""

    // Unknown bytes added through addUnknownFields are packed into the new event by
    // buildUnknownFields.
    public override fun build(): NoCodePosContextSwitchEvent = NoCodePosContextSwitchEvent(
      context_type,
      outcome,
      error_code,
      source_account_id,
      destination_account_id,
      source_location_id,
      destination_location_id,
      buildUnknownFields(),
    )
  }

  // The adapter's encodedSize and both encode overloads must test the same default conditions, or
  // the size computed for the length prefix will not match the bytes written.
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<NoCodePosContextSwitchEvent> = object :
        ProtoAdapter<NoCodePosContextSwitchEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      NoCodePosContextSwitchEvent::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.NoCodePosContextSwitchEvent",
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
    ) {
      // Worked example: context_type CONTEXT_TYPE_ACCOUNT and error_code "abc" give 1 key byte
      // plus 1 value byte, and 1 key byte plus 1 length byte plus 3 text bytes, for 7 bytes plus
      // any unknown bytes.
      public override fun encodedSize(`value`: NoCodePosContextSwitchEvent): Int {
        // Unknown bytes are counted in full because both encode overloads write them back
        // unchanged.
        var size = value.unknownFields.size
        if (value.context_type != ContextType.CONTEXT_TYPE_UNSPECIFIED)
          size += ContextType.ADAPTER.encodedSizeWithTag(1, value.context_type)
        if (value.outcome != Outcome.OUTCOME_UNSPECIFIED)
          size += Outcome.ADAPTER.encodedSizeWithTag(2, value.outcome)
        // Empty strings are skipped, so an empty value and an absent one encode the same way and
        // both decode as "".
        if (value.error_code != "")
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.error_code)
        if (value.source_account_id != "")
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.source_account_id)
        if (value.destination_account_id != "")
          size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.destination_account_id)
        if (value.source_location_id != "")
          size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.source_location_id)
        if (value.destination_location_id != "")
          size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.destination_location_id)
        return size
      }

      // Writes set fields in ascending tag order, then appends the kept unknown bytes.
      public override fun encode(writer: ProtoWriter, `value`: NoCodePosContextSwitchEvent) {
        if (value.context_type != ContextType.CONTEXT_TYPE_UNSPECIFIED)
          ContextType.ADAPTER.encodeWithTag(writer, 1, value.context_type)
        if (value.outcome != Outcome.OUTCOME_UNSPECIFIED)
          Outcome.ADAPTER.encodeWithTag(writer, 2, value.outcome)
        if (value.error_code != "")
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.error_code)
        if (value.source_account_id != "")
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.source_account_id)
        if (value.destination_account_id != "")
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.destination_account_id)
        if (value.source_location_id != "")
          ProtoAdapter.STRING.encodeWithTag(writer, 6, value.source_location_id)
        if (value.destination_location_id != "")
          ProtoAdapter.STRING.encodeWithTag(writer, 7, value.destination_location_id)
        // Unknown bytes, including enum numbers that decode could not map, go out after the known
        // fields.
        writer.writeBytes(value.unknownFields)
      }

      // This writer fills its buffer from the end, so steps run in reverse to give the same byte
      // order as the forward encode: tags 1 to 7, then unknown bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: NoCodePosContextSwitchEvent) {
        // Written first here so that these bytes end up last in the output.
        writer.writeBytes(value.unknownFields)
        if (value.destination_location_id != "")
          ProtoAdapter.STRING.encodeWithTag(writer, 7, value.destination_location_id)
        if (value.source_location_id != "")
          ProtoAdapter.STRING.encodeWithTag(writer, 6, value.source_location_id)
        if (value.destination_account_id != "")
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.destination_account_id)
        if (value.source_account_id != "")
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.source_account_id)
        if (value.error_code != "")
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.error_code)
        if (value.outcome != Outcome.OUTCOME_UNSPECIFIED)
          Outcome.ADAPTER.encodeWithTag(writer, 2, value.outcome)
        if (value.context_type != ContextType.CONTEXT_TYPE_UNSPECIFIED)
          ContextType.ADAPTER.encodeWithTag(writer, 1, value.context_type)
      }

      // Starts from the same defaults the constructor uses, so tags absent from the input keep
      // those values.
      public override fun decode(reader: ProtoReader): NoCodePosContextSwitchEvent {
        var context_type: ContextType = ContextType.CONTEXT_TYPE_UNSPECIFIED
        var outcome: Outcome = Outcome.OUTCOME_UNSPECIFIED
        var error_code: String = ""
        var source_account_id: String = ""
        var destination_account_id: String = ""
        var source_location_id: String = ""
        var destination_location_id: String = ""
        // forEachTag gives back every byte passed to readUnknownField or addUnknownField as a
        // ByteString; if a tag repeats, the last value read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // For example, a varint 9 under tag 1 has no constant, so context_type stays
            // CONTEXT_TYPE_UNSPECIFIED and 9 is kept as an unknown varint field.
            1 -> try {
              context_type = ContextType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Keeping the raw number means a later encode writes it back unchanged.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> try {
              outcome = Outcome.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Tags 3 to 7 are decoded with the STRING adapter and assigned as read.
            3 -> error_code = ProtoAdapter.STRING.decode(reader)
            4 -> source_account_id = ProtoAdapter.STRING.decode(reader)
            5 -> destination_account_id = ProtoAdapter.STRING.decode(reader)
            6 -> source_location_id = ProtoAdapter.STRING.decode(reader)
            7 -> destination_location_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments tie each local to its constructor parameter, whatever the parameter
        // order.
        return NoCodePosContextSwitchEvent(
          context_type = context_type,
          outcome = outcome,
          error_code = error_code,
          source_account_id = source_account_id,
          destination_account_id = destination_account_id,
          source_location_id = source_location_id,
          destination_location_id = destination_location_id,
          unknownFields = unknownFields
        )
      }

      // The declared fields are kept as they are; only the unknown bytes are cleared.
      public override fun redact(`value`: NoCodePosContextSwitchEvent): NoCodePosContextSwitchEvent =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed value for Java serialization of the companion's class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
