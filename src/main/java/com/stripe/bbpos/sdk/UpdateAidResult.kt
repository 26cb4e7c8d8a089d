/*
 * Holds the outcome of an AID update as a Wire protocol-buffer message: two optional Status values
 * and a string-keyed map of Status values, plus any input bytes that matched no known field.
 * Instances cannot change; newBuilder, copy, Builder.build and the companion build function each
 * produce new ones. The constructor passes the companion ADAPTER to Message, so serialization runs
 * through it. Decoding keeps undefined enum numbers and unfamiliar tags in unknownFields, and
 * encoding writes them back, so such data survives a round trip.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.stripe.bbpos.sdk.TerminalSettingValue.Status

import okio.ByteString

public class UpdateAidResult
public constructor(
    @WireField(
        tag = 1,
        adapter = "com.stripe.bbpos.sdk.TerminalSettingValue${'$'}Status#ADAPTER",
        jsonName = "appIndexStatus",
        schemaIndex = 0,
    )
    @JvmField
    public val app_index_status: Status? = null,
    @WireField(
        tag = 2,
        adapter = "com.stripe.bbpos.sdk.TerminalSettingValue${'$'}Status#ADAPTER",
        jsonName = "aidStatus",
        schemaIndex = 1,
    )
    @JvmField
    public val aid_status: Status? = null,
    statuses: Map<String, Status> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateAidResult, UpdateAidResult.Builder>(ADAPTER, unknownFields) {
  // Tag 3 is a protobuf map from string keys to Status. The constructor argument is copied into an
  // immutable map, so later changes to the caller's map do not reach this message.
  @WireField(
    tag = 3,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.stripe.bbpos.sdk.TerminalSettingValue${'$'}Status#ADAPTER",
    schemaIndex = 2,
  )
  @JvmField
  public val statuses: Map<String, Status> = immutableCopyOf("statuses", statuses)

  // Seeds a Builder with every current field, including the unknown bytes, so calling build() on
  // an unchanged builder yields an equal message.
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.app_index_status = app_index_status
    builder.aid_status = aid_status
    builder.statuses = statuses
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Two messages are equal only when all three fields and the raw unknown bytes match. Differing
  // unknown bytes make otherwise identical messages unequal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateAidResult) return false
    if (unknownFields != other.unknownFields) return false
    if (app_index_status != other.app_index_status) return false
    if (aid_status != other.aid_status) return false
    if (statuses != other.statuses) return false
    return true
  }

  // The result is cached in the inherited hashCode field, where 0 means not yet computed. Each
  // field is folded in as result * 37 + field hash, and a null Status counts as 0. A message whose
  // hash works out to 0 is recomputed on every call.
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (app_index_status?.hashCode() ?: 0)
      result = result * 37 + (aid_status?.hashCode() ?: 0)
      result = result * 37 + statuses.hashCode()
      hashCode = result
    }
    return result
  }

  // Only set fields are listed. Null statuses and an empty map are left out, so a message with
  // nothing set prints as UpdateAidResult{}.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (app_index_status != null) result += """app_index_status=$app_index_status"""
    if (aid_status != null) result += """aid_status=$aid_status"""
    if (statuses.isNotEmpty()) result += """statuses=$statuses"""
    return result.joinToString(prefix = "UpdateAidResult{", separator = ", ", postfix = "}")
  }

  // Any argument left out keeps this message's value. The new instance goes through the
  // constructor, so the map is copied again.
  public fun copy(
    app_index_status: Status? = this.app_index_status,
    aid_status: Status? = this.aid_status,
    statuses: Map<String, Status> = this.statuses,
    unknownFields: ByteString = this.unknownFields,
  ): UpdateAidResult = UpdateAidResult(app_index_status, aid_status, statuses, unknownFields)

  // Mutable counterpart for assembling a message field by field. Each setter returns the builder
  // for chaining, and build() takes a snapshot of the current values.
  public class Builder : Message.Builder<UpdateAidResult, Builder>() {
    @JvmField
    public var app_index_status: Status? = null

    @JvmField
    public var aid_status: Status? = null

    @JvmField
    public var statuses: Map<String, Status> = emptyMap()

    public fun app_index_status(app_index_status: Status?): Builder {
      this.app_index_status = app_index_status
      return this
    }

    public fun aid_status(aid_status: Status?): Builder {
      this.aid_status = aid_status
      return this
    }

    public fun statuses(statuses: Map<String, Status>): Builder {
      this.statuses = statuses
      return this
    }

    public override fun build(): UpdateAidResult = UpdateAidResult(
      app_index_status = app_index_status,
      aid_status = aid_status,
      statuses = statuses,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UpdateAidResult> = object : ProtoAdapter<UpdateAidResult>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateAidResult::class, 
      "type.googleapis.com/UpdateAidResult", 
      Syntax.PROTO_3, 
      null, 
      "com/stripe/bbpos/sdk/on_return_update_aid_result.proto"
    ) {
      // Map fields travel as repeated key/value entry records, and the adapter that handles them
      // is created on first use.
      private val statusesAdapter: ProtoAdapter<Map<String, Status>> by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, Status.ADAPTER)
      }

      // Must agree byte for byte with encode. A null enum field adds nothing, and an empty map
      // adds nothing, so a message with nothing set and no unknown bytes has size 0.
      public override fun encodedSize(`value`: UpdateAidResult): Int {
        var size = value.unknownFields.size
        size += Status.ADAPTER.encodedSizeWithTag(1, value.app_index_status)
        size += Status.ADAPTER.encodedSizeWithTag(2, value.aid_status)
        size += statusesAdapter.encodedSizeWithTag(3, value.statuses)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: UpdateAidResult) {
        Status.ADAPTER.encodeWithTag(writer, 1, value.app_index_status)
        Status.ADAPTER.encodeWithTag(writer, 2, value.aid_status)
        statusesAdapter.encodeWithTag(writer, 3, value.statuses)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end, so fields are written in the opposite
      // order to the forward encode. The finished bytes still come out as tags 1, 2, 3 followed by
      // the unknown fields.
      public override fun encode(writer: ReverseProtoWriter, `value`: UpdateAidResult) {
        writer.writeBytes(value.unknownFields)
        statusesAdapter.encodeWithTag(writer, 3, value.statuses)
        Status.ADAPTER.encodeWithTag(writer, 2, value.aid_status)
        Status.ADAPTER.encodeWithTag(writer, 1, value.app_index_status)
      }

      // Fields absent from the input stay null or empty. forEachTag visits every field in the
      // input and returns the bytes recorded as unknown.
      public override fun decode(reader: ProtoReader): UpdateAidResult {
        var app_index_status: Status? = null
        var aid_status: Status? = null
        val statuses = mutableMapOf<String, Status>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A number that Status does not define is not dropped. It is saved as an unknown
            // varint under the same tag, leaving app_index_status unchanged, so re-encoding writes
            // the number back.
            1 -> try {
              app_index_status = Status.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> try {
              aid_status = Status.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Each map entry arrives as its own tag-3 record, so entries accumulate. A key seen
            // twice keeps the later value.
            3 -> statuses.putAll(statusesAdapter.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateAidResult(
          app_index_status = app_index_status,
          aid_status = aid_status,
          statuses = statuses,
          unknownFields = unknownFields
        )
      }

      // Redaction only clears the unknown bytes and keeps all known fields.
      public override fun redact(`value`: UpdateAidResult): UpdateAidResult = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Runs body against a fresh Builder, then builds the message from it.
     */
    public fun build(body: Builder.() -> Unit): UpdateAidResult = Builder().apply(body).build()
  }
}
