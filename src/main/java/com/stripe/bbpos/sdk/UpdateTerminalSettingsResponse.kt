/*
 * Models a proto3 message with no declared fields, so its only content is the unrecognized bytes
 * it was decoded from, which ADAPTER writes back unchanged on encode. equals and hashCode depend
 * only on those bytes. Two freshly built responses are therefore equal, while two decoded from
 * different payloads are not. Builder, copy and newBuilder just pass those bytes along.
 */
package com.stripe.bbpos.sdk

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class UpdateTerminalSettingsResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateTerminalSettingsResponse, UpdateTerminalSettingsResponse.Builder>(ADAPTER,
    unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateTerminalSettingsResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Computed fresh from the ByteString on each call instead of being cached in the inherited
   * field.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The list stays empty, so this always returns "UpdateTerminalSettingsResponse{}" whatever bytes
   * were kept.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "UpdateTerminalSettingsResponse{", separator = ", ",
        postfix = "}")
  }

  public fun copy(unknownFields: ByteString = this.unknownFields): UpdateTerminalSettingsResponse =
      UpdateTerminalSettingsResponse(unknownFields)

  /**
   * Carries only bytes added through the inherited addUnknownFields, which build() collects.
   */
  public class Builder : Message.Builder<UpdateTerminalSettingsResponse, Builder>() {
    public override fun build(): UpdateTerminalSettingsResponse =
        UpdateTerminalSettingsResponse(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UpdateTerminalSettingsResponse> = object :
        ProtoAdapter<UpdateTerminalSettingsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateTerminalSettingsResponse::class, 
      "type.googleapis.com/UpdateTerminalSettingsResponse", 
      Syntax.PROTO_3, 
      null, 
      "com/stripe/bbpos/sdk/update_terminal_settings.proto"
    ) {
      public override fun encodedSize(value: UpdateTerminalSettingsResponse): Int {
        // The size is simply the number of kept unknown bytes, and it is 0 for a default response.
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, value: UpdateTerminalSettingsResponse) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter,
          value: UpdateTerminalSettingsResponse) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): UpdateTerminalSettingsResponse {
        // Since no tag is declared, each tag is handed to readUnknownField, and all of them end up
        // in unknownFields.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return UpdateTerminalSettingsResponse(
          unknownFields = unknownFields
        )
      }

      // Dropping the only content leaves a message equal to a default-built one.
      public override fun redact(value: UpdateTerminalSettingsResponse):
          UpdateTerminalSettingsResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    public fun build(body: Builder.() -> Unit): UpdateTerminalSettingsResponse =
        Builder().apply(body).build()
  }
}
