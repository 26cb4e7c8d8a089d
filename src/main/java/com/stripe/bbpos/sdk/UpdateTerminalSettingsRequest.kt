/*
 * Holds one proto3 string field, tlv, under tag 1, plus any unrecognized wire bytes, as an
 * immutable Wire message that the companion ADAPTER turns into and out of protobuf bytes. Decoding
 * fills tlv from tag 1 and keeps every other tag in unknownFields. Encoding writes tlv only when
 * it is non-empty, then replays the kept bytes. newBuilder, copy and build move both parts between
 * message and builder, so a round trip loses nothing. equals and hashCode cover tlv and
 * unknownFields alike.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class UpdateTerminalSettingsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val tlv: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateTerminalSettingsRequest, UpdateTerminalSettingsRequest.Builder>(ADAPTER,
    unknownFields) {
  /**
   * The builder gets both tlv and the unknown bytes, so calling build() on it unchanged yields a
   * message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.tlv = tlv
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateTerminalSettingsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (tlv != other.tlv) return false
    return true
  }

  public override fun hashCode(): Int {
    // The inherited hashCode field caches the result, and 0 means not yet computed. A hash that
    // really comes out as 0 is therefore recomputed on every call, but it is still correct.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Combines the two parts with the usual multiply-by-37 step, so the same tlv with different
      // unknown bytes usually hashes differently.
      result = result * 37 + tlv.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // tlv is always listed, even when empty, and passes through sanitize before printing. Unknown
    // bytes are never shown.
    result += """tlv=${sanitize(tlv)}"""
    return result.joinToString(prefix = "UpdateTerminalSettingsRequest{", separator = ", ",
        postfix = "}")
  }

  public fun copy(tlv: String = this.tlv, unknownFields: ByteString = this.unknownFields):
      UpdateTerminalSettingsRequest = UpdateTerminalSettingsRequest(tlv, unknownFields)

  public class Builder : Message.Builder<UpdateTerminalSettingsRequest, Builder>() {
    @JvmField
    public var tlv: String = ""

    public fun tlv(tlv: String): Builder {
      this.tlv = tlv
      return this
    }

    public override fun build(): UpdateTerminalSettingsRequest = UpdateTerminalSettingsRequest(tlv,
        buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UpdateTerminalSettingsRequest> = object :
        ProtoAdapter<UpdateTerminalSettingsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateTerminalSettingsRequest::class, 
      "type.googleapis.com/UpdateTerminalSettingsRequest", 
      Syntax.PROTO_3, 
      null, 
      "com/stripe/bbpos/sdk/update_terminal_settings.proto"
    ) {
      public override fun encodedSize(value: UpdateTerminalSettingsRequest): Int {
        var size = value.unknownFields.size
        // This must count exactly what encode writes. An empty tlv adds nothing, which matches the
        // OMIT_IDENTITY label, so a default message sizes to just its unknown bytes.
        if (value.tlv != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.tlv)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: UpdateTerminalSettingsRequest) {
        if (value.tlv != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tlv)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so writing the unknown bytes first still
      // puts tlv ahead of them in the output, the same order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: UpdateTerminalSettingsRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.tlv != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tlv)
      }

      public override fun decode(reader: ProtoReader): UpdateTerminalSettingsRequest {
        // Starts at "" so a payload without tag 1 decodes to the default. If tag 1 repeats, the
        // last value wins.
        var tlv: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> tlv = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateTerminalSettingsRequest(
          tlv = tlv,
          unknownFields = unknownFields
        )
      }

      // Redaction drops only the unknown bytes. tlv is kept as is.
      public override fun redact(value: UpdateTerminalSettingsRequest): UpdateTerminalSettingsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Kotlin DSL entry point: the lambda sets fields on a fresh Builder, then build() runs.
     */
    public fun build(body: Builder.() -> Unit): UpdateTerminalSettingsRequest =
        Builder().apply(body).build()
  }
}
