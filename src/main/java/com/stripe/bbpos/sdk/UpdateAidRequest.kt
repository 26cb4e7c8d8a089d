/*
 * Defines a protobuf message for an update-aid request. It holds a string app index, an optional
 * aid string, a string-to-string data map, and the raw bytes of any unknown fields so they survive
 * a round trip. The companion ADAPTER measures, writes, reads and redacts instances. Builder, copy
 * and decode all end in the constructor, which stores an unmodifiable copy of the map. Because the
 * properties are read-only, every change produces a new instance.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * app_index uses OMIT_IDENTITY, so an empty string is treated as unset and is left out on the
 * wire. aid has no such label, so an explicit empty aid stays distinct from null.
 */
class UpdateAidRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "appIndex",
    schemaIndex = 0
  )
  @JvmField
  val app_index: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1
  )
  @JvmField
  val aid: String? = null,
  data_: Map<String, String> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateAidRequest, UpdateAidRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * The map is declared in the body so that the constructor argument passes through
   * immutableCopyOf first. Later edits to the caller's map, such as the mutable map filled in
   * decode, therefore cannot reach the message.
   */
  @field:WireField(
    tag = 3,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    declaredName = "data",
    schemaIndex = 2
  )
  @JvmField
  val data_: Map<String, String> = immutableCopyOf("data_", data_)

  fun copy(
    app_index: String = this.app_index,
    aid: String? = this.aid,
    data_: Map<String, String> = this.data_,
    unknownFields: ByteString = this.unknownFields,
  ): UpdateAidRequest = UpdateAidRequest(app_index, aid, data_, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateAidRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (app_index != other.app_index) return false
    if (aid != other.aid) return false
    if (data_ != other.data_) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode, with 0 meaning not yet computed. A message whose real
    // hash is 0 is recomputed on every call. A null aid contributes 0 through Kotlin's nullable
    // hashCode.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + app_index.hashCode()
      result = result * 37 + aid.hashCode()
      result = result * 37 + data_.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.app_index = app_index
    builder.aid = aid
    builder.data_ = data_
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """app_index=${sanitize(app_index)}"""
    // app_index is always printed, even when empty. A null aid and an empty map are omitted, so a
    // default instance prints only app_index.
    if (aid != null) result += """aid=${sanitize(aid)}"""
    if (data_.isNotEmpty()) result += """data_=$data_"""
    return result.joinToString(prefix = "UpdateAidRequest{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<UpdateAidRequest, Builder>() {
    @JvmField
    var app_index: String = ""

    @JvmField
    var aid: String? = null

    @JvmField
    var data_: Map<String, String> = emptyMap()

    fun app_index(app_index: String): Builder {
      this.app_index = app_index
      return this
    }

    fun aid(aid: String?): Builder {
      this.aid = aid
      return this
    }

    fun data_(data_: Map<String, String>): Builder {
      this.data_ = data_
      return this
    }

    /**
     * Unknown fields collected on the builder are carried into the new message.
     */
    override fun build(): UpdateAidRequest = UpdateAidRequest(app_index, aid, data_,
        buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpdateAidRequest> = object :
        ProtoAdapter<UpdateAidRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      UpdateAidRequest::class,
      "type.googleapis.com/UpdateAidRequest",
      Syntax.PROTO_3,
      null,
      "com/stripe/bbpos/sdk/update_aid.proto"
    ) {
      // Built lazily on first use. Each map entry is encoded under tag 3 as its own key/value
      // record.
      private val dataAdapter: ProtoAdapter<Map<String, String>> by lazy {
          val keyAdapter = ProtoAdapter.STRING
          val valueAdapter = ProtoAdapter.STRING
          ProtoAdapter.newMapAdapter(keyAdapter, valueAdapter)
      }

      override fun encodedSize(`value`: UpdateAidRequest): Int {
        var size = value.unknownFields.size
        // The size must match what encode writes. Like encode, it skips an empty app_index, and
        // the string adapter adds nothing for a null aid.
        if (value.app_index != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_index)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.aid)
        size += dataAdapter.encodedSizeWithTag(3, value.data_)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UpdateAidRequest) {
        if (value.app_index != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_index)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.aid)
        dataAdapter.encodeWithTag(writer, 3, value.data_)
        // Unknown fields are written last, after the known tags.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer takes the fields from last to first.
      override fun encode(writer: ReverseProtoWriter, `value`: UpdateAidRequest) {
        writer.writeBytes(value.unknownFields)
        dataAdapter.encodeWithTag(writer, 3, value.data_)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.aid)
        if (value.app_index != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_index)
      }

      override fun decode(reader: ProtoReader): UpdateAidRequest {
        var app_index: String = ""
        var aid: String? = null
        val data_ = mutableMapOf<String, String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> app_index = ProtoAdapter.STRING.decode(reader)
            2 -> aid = ProtoAdapter.STRING.decode(reader)
            // putAll merges entries from repeated tag-3 records, so a later duplicate key replaces
            // the earlier value.
            3 -> data_.putAll(dataAdapter.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateAidRequest(
          app_index = app_index,
          aid = aid,
          data_ = data_,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are dropped. The app index, aid and data map are kept unchanged
      // because none of them is marked for redaction.
      override fun redact(`value`: UpdateAidRequest): UpdateAidRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Runs the lambda against a fresh Builder and returns the built message.
     */
    inline fun build(body: Builder.() -> Unit): UpdateAidRequest = Builder().apply(body).build()
  }
}
