/*
 * Carries a map under tag 1 from String keys to TerminalSettingValue.Status values, plus
 * unrecognized bytes, as a proto3 Wire message. ADAPTER encodes the map through a map adapter
 * built once on first use. Decoding merges the map entries from every tag-1 occurrence into one
 * map. The constructor stores an unmodifiable copy, so changing the caller's map afterwards does
 * not affect the message. Builder, copy and newBuilder pass the map and the unknown bytes through
 * unchanged.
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
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

public class UpdateTerminalSettingsResult(
  statuses: Map<String, TerminalSettingValue.Status> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateTerminalSettingsResult, UpdateTerminalSettingsResult.Builder>(ADAPTER,
    unknownFields) {
  @field:WireField(
    tag = 1,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.stripe.bbpos.sdk.TerminalSettingValue\$Status#ADAPTER",
    schemaIndex = 0,
  )
  /**
   * immutableCopyOf snapshots the argument into an unmodifiable map, which keeps the message
   * immutable even when built from a mutable map.
   */
  public val statuses: Map<String, TerminalSettingValue.Status> = immutableCopyOf("statuses",
      statuses)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    // The builder shares the same unmodifiable map. Changing it means assigning a new map, for
    // example through statuses(...).
    builder.statuses = statuses
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateTerminalSettingsResult) return false
    if (unknownFields != other.unknownFields) return false
    if (statuses != other.statuses) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Map equality and hash depend on entries, not order, so equal maps built in different
      // orders give equal messages.
      result = result * 37 + statuses.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty map is left out, so a default result prints as "UpdateTerminalSettingsResult{}".
    if (statuses.isNotEmpty()) result += """statuses=$statuses"""
    return result.joinToString(prefix = "UpdateTerminalSettingsResult{", separator = ", ",
        postfix = "}")
  }

  public fun copy(statuses: Map<String, TerminalSettingValue.Status> = this.statuses,
      unknownFields: ByteString = this.unknownFields): UpdateTerminalSettingsResult =
      UpdateTerminalSettingsResult(statuses, unknownFields)

  public class Builder : Message.Builder<UpdateTerminalSettingsResult, Builder>() {
    @JvmField
    public var statuses: Map<String, TerminalSettingValue.Status> = emptyMap()

    public fun statuses(statuses: Map<String, TerminalSettingValue.Status>): Builder {
      this.statuses = statuses
      return this
    }

    public override fun build(): UpdateTerminalSettingsResult = UpdateTerminalSettingsResult(
        statuses, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UpdateTerminalSettingsResult> = object :
        ProtoAdapter<UpdateTerminalSettingsResult>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateTerminalSettingsResult::class, 
      "type.googleapis.com/UpdateTerminalSettingsResult", 
      Syntax.PROTO_3, 
      null, 
      "com/stripe/bbpos/sdk/on_return_update_terminal_settings_result.proto"
    ) {
      // newMapAdapter writes each entry as its own key/value record under the given tag, so an
      // empty map contributes no bytes and needs no explicit emptiness check. lazy defers touching
      // Status.ADAPTER until the first encode or decode.
      private val statusesAdapter: ProtoAdapter<Map<String, TerminalSettingValue.Status>> by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, TerminalSettingValue.Status.ADAPTER) }

      public override fun encodedSize(value: UpdateTerminalSettingsResult): Int {
        var size = value.unknownFields.size
        size += statusesAdapter.encodedSizeWithTag(1, value.statuses)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: UpdateTerminalSettingsResult) {
        statusesAdapter.encodeWithTag(writer, 1, value.statuses)
        writer.writeBytes(value.unknownFields)
      }

      // The unknown bytes go in first because the reverse writer prepends, which leaves the map
      // entries ahead of them in the final output.
      public override fun encode(writer: ReverseProtoWriter, value: UpdateTerminalSettingsResult) {
        writer.writeBytes(value.unknownFields)
        statusesAdapter.encodeWithTag(writer, 1, value.statuses)
      }

      public override fun decode(reader: ProtoReader): UpdateTerminalSettingsResult {
        // Each tag-1 record holds a single entry. putAll folds them into this map, so a repeated
        // key keeps its last value: ("a", X) followed by ("a", Y) decodes to a=Y.
        val statuses = mutableMapOf<String, TerminalSettingValue.Status>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> statuses.putAll(statusesAdapter.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // The constructor copies this mutable map into an unmodifiable one, so the map built here
        // never escapes as mutable.
        return UpdateTerminalSettingsResult(
          statuses = statuses,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps every status entry and drops only the unknown bytes.
      public override fun redact(value: UpdateTerminalSettingsResult): UpdateTerminalSettingsResult =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    public fun build(body: Builder.() -> Unit): UpdateTerminalSettingsResult =
        Builder().apply(body).build()
  }
}
