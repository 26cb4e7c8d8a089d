/*
 * Holds an immutable proto3 message with three string fields, and a companion ProtoAdapter that
 * sizes, encodes and decodes it. Instances are made through the constructor, through copy, or
 * through Builder; newBuilder turns a message back into a Builder. The adapter leaves out any
 * field equal to the empty string, so default values never reach the wire, and decode restores
 * them as empty strings. Tags the adapter does not recognise are kept as raw unknownFields bytes
 * and written back on encode, so they survive a round trip.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class NavigationTransitionEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val from: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val reason: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val action: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NavigationTransitionEvent, NavigationTransitionEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the retained unknown bytes into a new Builder, so calling build() on it
   * without changes gives a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.from = from
    builder.reason = reason
    builder.action = action
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NavigationTransitionEvent) return false
    // Unknown field bytes take part in equality, so two messages with identical strings but
    // different unrecognised tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (from != other.from) return false
    if (reason != other.reason) return false
    if (action != other.action) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is a cached field inherited from Message, and zero means it has not been computed
    // yet; a message whose real hash is zero is recomputed on every call, with the same result
    // each time because the fields never change.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field is folded in with multiplier 37 in declaration order, so reordering these lines
      // changes the resulting hash.
      result = result * 37 + from.hashCode()
      result = result * 37 + reason.hashCode()
      result = result * 37 + action.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // The text form lists only the three strings and leaves unknownFields out.
    val result = mutableListOf<String>()
    result += """from=${sanitize(from)}"""
    result += """reason=${sanitize(reason)}"""
    result += """action=${sanitize(action)}"""
    return result.joinToString(prefix = "NavigationTransitionEvent{", separator = ", ", postfix = "}")
  }

  fun copy(
    from: String = this.from,
    reason: String = this.reason,
    action: String = this.action,
    unknownFields: ByteString = this.unknownFields,
  ): NavigationTransitionEvent = NavigationTransitionEvent(from, reason, action, unknownFields)

  class Builder : Message.Builder<NavigationTransitionEvent, Builder>() {
    @JvmField
    var from: String = ""

    @JvmField
    var reason: String = ""

    @JvmField
    var action: String = ""

    // unknownFields comes from buildUnknownFields, which returns whatever was added through
    // addUnknownFields (for example by newBuilder).
    override fun build(): NavigationTransitionEvent = NavigationTransitionEvent(
      from = from,
      reason = reason,
      action = action,
      unknownFields = buildUnknownFields(),
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<NavigationTransitionEvent> = object :
        ProtoAdapter<NavigationTransitionEvent>(
      FieldEncoding.LENGTH_DELIMITED,
      NavigationTransitionEvent::class,
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.NavigationTransitionEvent",
      Syntax.PROTO_3,
      null,
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
    ) {
      // Adds unknown bytes to each non-empty field's tagged size. Example: with from = "home" and
      // the other fields empty, the total is 1 key byte + 1 length byte + 4 data bytes = 6.
      override fun encodedSize(value: NavigationTransitionEvent): Int {
        var size = value.unknownFields.size
        if (value.from != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.from)
        if (value.reason != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.reason)
        if (value.action != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.action)
        return size
      }

      // Writes fields in ascending tag order and then the unknown bytes; the skip checks match
      // encodedSize so the computed size agrees with the bytes written.
      override fun encode(writer: ProtoWriter, value: NavigationTransitionEvent) {
        if (value.from != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.from)
        if (value.reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.reason)
        if (value.action != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.action)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills from the end, so the steps run in the opposite order (unknown
      // bytes, tag 3, tag 2, tag 1) to give the same byte layout as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: NavigationTransitionEvent) {
        writer.writeBytes(value.unknownFields)
        if (value.action != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.action)
        if (value.reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.reason)
        if (value.from != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.from)
      }

      override fun decode(reader: ProtoReader): NavigationTransitionEvent {
        var from: String = ""
        var reason: String = ""
        var action: String = ""
        // forEachTag visits each field and returns the bytes of every field handed to
        // readUnknownField; if a known tag repeats, the last value read wins because each
        // assignment overwrites the previous one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> from = ProtoAdapter.STRING.decode(reader)
            2 -> reason = ProtoAdapter.STRING.decode(reader)
            3 -> action = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NavigationTransitionEvent(
          from = from,
          reason = reason,
          action = action,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops unknown fields; the three strings are kept because none of the field
      // annotations sets redacted.
      override fun redact(value: NavigationTransitionEvent): NavigationTransitionEvent =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version id for Java serialization of this message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
