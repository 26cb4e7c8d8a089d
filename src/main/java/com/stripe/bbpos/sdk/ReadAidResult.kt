/*
 * Defines a proto3 message holding two optional strings, app_index as field 1 and aid as field 2,
 * and a map from string keys to AidValue entries as field 3, plus unrecognized fields. The strings
 * are nullable, so null means absent while an empty string is still written. The companion ADAPTER
 * encodes each present field and sends the map through a lazily made map adapter. Decoding
 * collects entries into a mutable map, and the constructor then keeps an immutable copy. Redaction
 * drops unknown fields and redacts each map value through AidValue.ADAPTER.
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
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class ReadAidResult(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "appIndex",
    schemaIndex = 0,
  )
  public val app_index: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
  )
  public val aid: String? = null,
  data_: Map<String, AidValue> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReadAidResult, ReadAidResult.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 3,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.stripe.bbpos.sdk.AidValue#ADAPTER",
    declaredName = "data",
    schemaIndex = 2,
  )
  /**
   * Copies the given map into an immutable one, so later changes to the caller's map, such as the
   * mutable map filled in decode, do not reach this message.
   */
  public val data_: Map<String, AidValue> = immutableCopyOf("data_", data_)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.app_index = app_index
    builder.aid = aid
    builder.data_ = data_
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReadAidResult) return false
    if (unknownFields != other.unknownFields) return false
    if (app_index != other.app_index) return false
    if (aid != other.aid) return false
    if (data_ != other.data_) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field, with 0 meaning not yet computed; a null string adds 0
   * to the running sum.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (app_index?.hashCode() ?: 0)
      result = result * 37 + (aid?.hashCode() ?: 0)
      result = result * 37 + data_.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (app_index != null) result += """app_index=${sanitize(app_index)}"""
    if (aid != null) result += """aid=${sanitize(aid)}"""
    // Null strings and an empty map are left out of the text, so ReadAidResult() prints
    // ReadAidResult{}.
    if (data_.isNotEmpty()) result += """data_=$data_"""
    return result.joinToString(prefix = "ReadAidResult{", separator = ", ", postfix = "}")
  }

  public fun copy(
    app_index: String? = this.app_index,
    aid: String? = this.aid,
    data_: Map<String, AidValue> = this.data_,
    unknownFields: ByteString = this.unknownFields,
  ): ReadAidResult = ReadAidResult(app_index, aid, data_, unknownFields)

  /**
   * Builder fields default to null and an empty map; build passes the map through the constructor,
   * which copies it again.
   */
  public class Builder : Message.Builder<ReadAidResult, Builder>() {
    @JvmField
    public var app_index: String? = null

    @JvmField
    public var aid: String? = null

    @JvmField
    public var data_: Map<String, AidValue> = emptyMap()

    public fun app_index(app_index: String?): Builder {
      this.app_index = app_index
      return this
    }

    public fun aid(aid: String?): Builder {
      this.aid = aid
      return this
    }

    public fun data_(data_: Map<String, AidValue>): Builder {
      this.data_ = data_
      return this
    }

    public override fun build(): ReadAidResult = ReadAidResult(
      app_index = app_index,
      aid = aid,
      data_ = data_,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ReadAidResult> = object : ProtoAdapter<ReadAidResult>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReadAidResult::class, 
      "type.googleapis.com/ReadAidResult", 
      Syntax.PROTO_3, 
      null, 
      "com/stripe/bbpos/sdk/on_return_read_aid_result.proto"
    ) {
      // Built on first use, so the map adapter is only made once a map is sized, written or read.
      private val dataAdapter: ProtoAdapter<Map<String, AidValue>> by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, AidValue.ADAPTER)
      }

      public override fun encodedSize(`value`: ReadAidResult): Int {
        var size = value.unknownFields.size
        // A null string adds nothing, while a non-null one, even an empty one, adds its key,
        // length and bytes; for example, aid "A0" adds 4 bytes.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_index)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.aid)
        // Each map entry is sized as its own field-3 record holding a key and a value.
        size += dataAdapter.encodedSizeWithTag(3, value.data_)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ReadAidResult) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_index)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.aid)
        dataAdapter.encodeWithTag(writer, 3, value.data_)
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written in reverse tag order after the unknown bytes because the reverse writer
      // fills from the end, which yields the same layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: ReadAidResult) {
        writer.writeBytes(value.unknownFields)
        dataAdapter.encodeWithTag(writer, 3, value.data_)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.aid)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_index)
      }

      public override fun decode(reader: ProtoReader): ReadAidResult {
        var app_index: String? = null
        var aid: String? = null
        val data_ = mutableMapOf<String, AidValue>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> app_index = ProtoAdapter.STRING.decode(reader)
            2 -> aid = ProtoAdapter.STRING.decode(reader)
            // Each field-3 record carries one entry, so putAll merges the entries in order and a
            // repeated key keeps the last value read.
            3 -> data_.putAll(dataAdapter.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ReadAidResult(
          app_index = app_index,
          aid = aid,
          data_ = data_,
          unknownFields = unknownFields
        )
      }

      public override fun redact(`value`: ReadAidResult): ReadAidResult = value.copy(
        data_ = value.data_.redactElements(AidValue.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    public inline fun build(body: Builder.() -> Unit): ReadAidResult = Builder().apply(body).build()
  }
}
