/*
 * Carries a single Status result for a terminal setting update as a Wire protocol-buffer message,
 * with unread bytes kept in unknownFields. The constructor hands the companion ADAPTER to Message,
 * which serializes through it. Because the message cannot change, newBuilder, copy and the Builder
 * are the ways to get altered copies. The status field follows proto3 default omission:
 * TERMINAL_SETTING_STATUS_UNKNOWN is never written, and decoding an input without tag 1 gives back
 * that same value, so the default survives a round trip.
 */
package com.stripe.bbpos.sdk

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.stripe.bbpos.sdk.TerminalSettingValue.Status

import okio.ByteString

public class UpdateTerminalSettingResult
public constructor(
  @WireField(
    tag = 1,
    adapter = "com.stripe.bbpos.sdk.TerminalSettingValue${'$'}Status#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  public val status: Status = Status.TERMINAL_SETTING_STATUS_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateTerminalSettingResult, UpdateTerminalSettingResult.Builder>(ADAPTER,
    unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.status = status
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Equal only when status and the raw unknown bytes both match.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateTerminalSettingResult) return false
    if (unknownFields != other.unknownFields) return false
    if (status != other.status) return false
    return true
  }

  // Cached in the inherited hashCode field, with 0 marking an empty cache. The hash is the
  // unknownFields hash times 37 plus the status hash, and a result that comes out as 0 is
  // recomputed on each call.
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + status.hashCode()
      hashCode = result
    }
    return result
  }

  // Unlike the nullable fields of other messages, status is always printed, even when it holds the
  // default value.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """status=$status"""
    return result.joinToString(prefix = "UpdateTerminalSettingResult{", separator = ", ", postfix =
        "}")
  }

  // Omitted arguments keep this message's values.
  public fun copy(status: Status = this.status, unknownFields: ByteString = this.unknownFields):
      UpdateTerminalSettingResult = UpdateTerminalSettingResult(status, unknownFields)

  // Mutable holder that starts at the default status, so build() with nothing set yields a message
  // that encodes to no bytes.
  public class Builder : Message.Builder<UpdateTerminalSettingResult, Builder>() {
    @JvmField
    public var status: Status = Status.TERMINAL_SETTING_STATUS_UNKNOWN

    public fun status(status: Status): Builder {
      this.status = status
      return this
    }

    public override fun build(): UpdateTerminalSettingResult = UpdateTerminalSettingResult(status =
        status, unknownFields = buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UpdateTerminalSettingResult> = object :
        ProtoAdapter<UpdateTerminalSettingResult>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateTerminalSettingResult::class, 
      "type.googleapis.com/UpdateTerminalSettingResult", 
      Syntax.PROTO_3, 
      null, 
      "com/stripe/bbpos/sdk/on_return_update_terminal_setting_result.proto"
    ) {
      // Must match encode. A status equal to the default contributes 0 bytes, so a default message
      // with no unknown bytes has size 0.
      public override fun encodedSize(`value`: UpdateTerminalSettingResult): Int {
        var size = value.unknownFields.size
        if (value.status != Status.TERMINAL_SETTING_STATUS_UNKNOWN) size += Status.ADAPTER.encodedSizeWithTag(1,
            value.status)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: UpdateTerminalSettingResult) {
        if (value.status != Status.TERMINAL_SETTING_STATUS_UNKNOWN) Status.ADAPTER.encodeWithTag(writer, 1, value.status)
        writer.writeBytes(value.unknownFields)
      }

      // Writes back to front, so the unknown bytes go in first and end up after tag 1 in the
      // finished output.
      public override fun encode(writer: ReverseProtoWriter, `value`: UpdateTerminalSettingResult) {
        writer.writeBytes(value.unknownFields)
        if (value.status != Status.TERMINAL_SETTING_STATUS_UNKNOWN) Status.ADAPTER.encodeWithTag(writer, 1, value.status)
      }

      // Starts at the default so that an input lacking tag 1 yields
      // TERMINAL_SETTING_STATUS_UNKNOWN.
      public override fun decode(reader: ProtoReader): UpdateTerminalSettingResult {
        var status: Status = Status.TERMINAL_SETTING_STATUS_UNKNOWN
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An undefined number leaves status unchanged and is kept as an unknown varint under
            // tag 1, so encoding writes it back. If tag 1 appears more than once, the last defined
            // value wins.
            1 -> try {
              status = Status.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateTerminalSettingResult(status = status, unknownFields = unknownFields)
      }

      // Redaction only clears the unknown bytes; status is kept.
      public override fun redact(`value`: UpdateTerminalSettingResult): UpdateTerminalSettingResult =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Runs body against a fresh Builder, then builds the message from it.
     */
    public fun build(body: Builder.() -> Unit): UpdateTerminalSettingResult =
        Builder().apply(body).build()
  }
}
