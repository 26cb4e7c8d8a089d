/*
 * Defines a protobuf message, built on the Wire runtime, that records one printer event: an
 * outcome, an error code string and a duration in milliseconds. Encoding and decoding go through
 * the companion ADAPTER. It writes only fields that differ from their proto3 defaults, and it
 * carries unrecognised tags along in unknownFields. The Builder, newBuilder and copy are the ways
 * to produce changed instances, since every field is a read-only val. equals and hashCode both
 * include unknownFields, and the hash is cached in the base class after its first computation.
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
 * Each constructor default matches the proto3 identity value that OMIT_IDENTITY skips on the wire,
 * so a freshly built instance encodes to zero bytes.
 */
class NoCodePosPrinterEvent(
  @WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.NoCodePosPrinterEvent${'$'}Outcome#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  val outcome: Outcome = Outcome.OUTCOME_UNSPECIFIED,
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "errorCode"
  )
  val error_code: String = "",
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "durationMs"
  )
  val duration_ms: Long = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NoCodePosPrinterEvent, NoCodePosPrinterEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * Each constant carries the integer number written to the wire for field 1.
   */
  enum class Outcome(
    override val value: Int,
  ) : WireEnum {
    OUTCOME_UNSPECIFIED(0),
    OUTCOME_STARTED(1),
    OUTCOME_SUCCEEDED(2),
    OUTCOME_FAILED(3),
    OUTCOME_CANCELLED(4),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Outcome> = object : EnumAdapter<Outcome>(
	Outcome::class,
	Syntax.PROTO_3,
	OUTCOME_UNSPECIFIED
      ) {
	
	// A null result from fromValue makes the EnumAdapter throw EnumConstantNotFoundException,
	// which decode below catches.
	override fun fromValue(value: Int): Outcome? = Outcome.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): Outcome? = when (value) {
	0 -> OUTCOME_UNSPECIFIED
	1 -> OUTCOME_STARTED
	2 -> OUTCOME_SUCCEEDED
	3 -> OUTCOME_FAILED
	4 -> OUTCOME_CANCELLED
	else -> null
      }
    }
  }

  fun copy(
    outcome: Outcome = this.outcome,
    error_code: String = this.error_code,
    duration_ms: Long = this.duration_ms,
    unknownFields: ByteString = this.unknownFields,
  ): NoCodePosPrinterEvent = NoCodePosPrinterEvent(outcome, error_code,
      duration_ms, unknownFields)

  /**
   * Unknown fields count toward equality, so two events with identical known fields but different
   * preserved bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NoCodePosPrinterEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (outcome != other.outcome) return false
    if (error_code != other.error_code) return false
    if (duration_ms != other.duration_ms) return false
    return true
  }

  /**
   * The value is cached in the base class's hashCode field, with 0 meaning "not yet computed", so
   * a hash that really equals 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + outcome.hashCode()
      result = result * 37 + error_code.hashCode()
      result = result * 37 + duration_ms.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * The unknown fields are copied into the builder too, so build() keeps them.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.outcome = outcome
    builder.error_code = error_code
    builder.duration_ms = duration_ms
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Every field is printed, including defaults, and error_code is shown without quotes.
   */
  override fun toString(): String {
    val result = ArrayList<String>()
    result += """outcome=$outcome"""
    result += """error_code=$error_code"""
    result += """duration_ms=$duration_ms"""
    return result.joinToString(prefix = "NoCodePosPrinterEvent{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<NoCodePosPrinterEvent, Builder>() {
    @JvmField
    public var outcome: Outcome = Outcome.OUTCOME_UNSPECIFIED

    @JvmField
    public var error_code: String = ""

    @JvmField
    public var duration_ms: Long = 0

    override fun build(): NoCodePosPrinterEvent = NoCodePosPrinterEvent(outcome, error_code,
	duration_ms, buildUnknownFields())
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<NoCodePosPrinterEvent> = object :
        ProtoAdapter<NoCodePosPrinterEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      NoCodePosPrinterEvent::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.NoCodePosPrinterEvent", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
    ) {
      // Only non-default fields add to the size. For example, OUTCOME_FAILED costs 2 bytes: a
      // one-byte key for tag 1 and the varint 3. A negative duration_ms costs 11 bytes, because
      // INT64 writes negatives as 10-byte varints.
      override fun encodedSize(value: NoCodePosPrinterEvent): Int {
        var size = value.unknownFields.size
        if (value.outcome != NoCodePosPrinterEvent.Outcome.OUTCOME_UNSPECIFIED) size +=
            NoCodePosPrinterEvent.Outcome.ADAPTER.encodedSizeWithTag(1, value.outcome)
        if (value.error_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.error_code)
        if (value.duration_ms != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3,
            value.duration_ms)
        return size
      }

      // Known fields are written in tag order 1, 2, 3, followed by the preserved unknown bytes.
      override fun encode(writer: ProtoWriter, value: NoCodePosPrinterEvent) {
        if (value.outcome != NoCodePosPrinterEvent.Outcome.OUTCOME_UNSPECIFIED)
            NoCodePosPrinterEvent.Outcome.ADAPTER.encodeWithTag(writer, 1, value.outcome)
        if (value.error_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.error_code)
        if (value.duration_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.duration_ms)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run in the opposite order
      // to produce the same byte layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: NoCodePosPrinterEvent) {
        writer.writeBytes(value.unknownFields)
        if (value.duration_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.duration_ms)
        if (value.error_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.error_code)
        if (value.outcome != NoCodePosPrinterEvent.Outcome.OUTCOME_UNSPECIFIED)
            NoCodePosPrinterEvent.Outcome.ADAPTER.encodeWithTag(writer, 1, value.outcome)
      }

      override fun decode(reader: ProtoReader): NoCodePosPrinterEvent {
        // The locals start at their defaults, so tags absent from the input leave the proto3
        // identity values, and a repeated tag keeps its last occurrence.
        var outcome: NoCodePosPrinterEvent.Outcome = NoCodePosPrinterEvent.Outcome.OUTCOME_UNSPECIFIED
        var error_code: String = ""
        var duration_ms: Long = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              outcome = NoCodePosPrinterEvent.Outcome.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT,
                  e.value.toLong())
            }
            2 -> error_code = ProtoAdapter.STRING.decode(reader)
            3 -> duration_ms = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NoCodePosPrinterEvent(
          outcome = outcome,
          error_code = error_code,
          duration_ms = duration_ms,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are dropped, because none of the three known fields is marked
      // redacted.
      override fun redact(value: NoCodePosPrinterEvent): NoCodePosPrinterEvent =
          value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}
