/*
 * Holds a proto3 local session token record with an id, account and device identifiers, a secret
 * token string and a creation time, together with the Wire adapter that serializes it. Instances
 * are immutable: changes go through newBuilder or copy, and Builder.build produces a fresh
 * instance. The companion ADAPTER computes sizes, encodes forward and in reverse, decodes and
 * redacts. Fields equal to their proto3 default (0 or an empty string) are never written, and
 * unrecognised tags are kept in unknownFields so they survive a decode and re-encode round trip.
 */
package com.stripe.proto.model.offline_mode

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

/**
 * Every field is OMIT_IDENTITY, so a default value and an absent field look the same on the wire;
 * for example, decoding bytes that lack tag 3 yields the default serial_number.
 */
class LocalSessionToken(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  val id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "accountId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  @JvmField
  val account_id: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "serialNumber",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  @JvmField
  val serial_number: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "deviceType",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  @JvmField
  val device_type: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    redacted = true,
    schemaIndex = 4,
  )
  @JvmField
  val token: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    jsonName = "createdAt",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  @JvmField
  val created_at: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LocalSessionToken, LocalSessionToken.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field plus the preserved unknown bytes, so building the result unchanged gives an
   * instance equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.account_id = account_id
    builder.serial_number = serial_number
    builder.device_type = device_type
    builder.token = token
    builder.created_at = created_at
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields count toward equality, so two tokens with identical known fields but different
   * unrecognised wire tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LocalSessionToken) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (account_id != other.account_id) return false
    if (serial_number != other.serial_number) return false
    if (device_type != other.device_type) return false
    if (token != other.token) return false
    if (created_at != other.created_at) return false
    return true
  }

  /**
   * Caches the hash in the base class field, where 0 means not yet computed, so a value whose real
   * hash is 0 is recomputed on each call. The hash starts from the unknown fields' hash and folds
   * in each field with multiplier 37, in declaration order.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + id.hashCode()
    result = result * 37 + account_id.hashCode()
    result = result * 37 + serial_number.hashCode()
    result = result * 37 + device_type.hashCode()
    result = result * 37 + token.hashCode()
    result = result * 37 + created_at.hashCode()
    super.hashCode = result
    return result
  }

  /**
   * String fields pass through sanitize, while token is always printed as a fixed mask, so logging
   * an instance never shows its value; the result has the shape LocalSessionToken{id=...,
   * account_id=..., ..., created_at=...}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "id=$id"
    result += """account_id=${sanitize(account_id)}"""
    result += """serial_number=${sanitize(serial_number)}"""
    result += """device_type=${sanitize(device_type)}"""
    result += """token=██"""
    result += """created_at=$created_at"""
    return result.joinToString(prefix = "LocalSessionToken{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so callers name only what changes; redact relies
   * on this to blank token and unknownFields.
   */
  fun copy(
    id: Long = this.id,
    account_id: String = this.account_id,
    serial_number: String = this.serial_number,
    device_type: String = this.device_type,
    token: String = this.token,
    created_at: Long = this.created_at,
    unknownFields: ByteString = this.unknownFields,
  ): LocalSessionToken = LocalSessionToken(id, account_id, serial_number, device_type, token,
      created_at, unknownFields)

  /**
   * Mutable counterpart with the same defaults as the constructor; callers set fields directly,
   * and build snapshots them together with any bytes added through addUnknownFields.
   */
  class Builder : Message.Builder<LocalSessionToken, Builder>() {
    @JvmField
    public var id: Long = 0L

    @JvmField
    public var account_id: String = ""

    @JvmField
    public var serial_number: String = ""

    @JvmField
    public var device_type: String = ""

    @JvmField
    public var token: String = ""

    @JvmField
    public var created_at: Long = 0L

    override fun build(): LocalSessionToken = LocalSessionToken(
      id = id,
      account_id = account_id,
      serial_number = serial_number,
      device_type = device_type,
      token = token,
      created_at = created_at,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LocalSessionToken> = object :
        ProtoAdapter<LocalSessionToken>(
      FieldEncoding.LENGTH_DELIMITED, 
      LocalSessionToken::class, 
      "type.googleapis.com/com.stripe.proto.model.offline_mode.LocalSessionToken", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/offline_mode/local_session_token.proto"
    ) {
      // Must agree with encode, using the same non-default checks; for example, id 5 alone adds
      // one key byte and one varint byte, giving 2 plus the unknown fields' length.
      override fun encodedSize(value: LocalSessionToken): Int {
        var size = value.unknownFields.size
        // A negative Long is treated as a large unsigned value and takes the maximum ten-byte
        // varint.
        if (value.id != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.id)
        if (value.account_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.account_id)
        if (value.serial_number != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.serial_number)
        if (value.device_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.device_type)
        if (value.token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.token)
        if (value.created_at != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(6,
            value.created_at)
        return size
      }

      // Writes tags in ascending order and then appends the unknown bytes verbatim after the known
      // fields.
      override fun encode(writer: ProtoWriter, value: LocalSessionToken) {
        if (value.id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.id)
        if (value.account_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.account_id)
        if (value.serial_number != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.serial_number)
        if (value.device_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.device_type)
        if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.token)
        if (value.created_at != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 6, value.created_at)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so calls run in the opposite order,
      // unknown fields first and then tags 6 down to 1, yielding the same byte layout as the
      // forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: LocalSessionToken) {
        writer.writeBytes(value.unknownFields)
        if (value.created_at != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 6, value.created_at)
        if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.token)
        if (value.device_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.device_type)
        if (value.serial_number != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.serial_number)
        if (value.account_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.account_id)
        if (value.id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.id)
      }

      // Locals start at proto3 defaults, so missing tags leave them unchanged, and a repeated tag
      // overwrites the earlier value so the last one wins. forEachTag returns the bytes of
      // unrecognised tags that readUnknownField collected.
      override fun decode(reader: ProtoReader): LocalSessionToken {
        var id: Long = 0L
        var account_id: String = ""
        var serial_number: String = ""
        var device_type: String = ""
        var token: String = ""
        var created_at: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.UINT64.decode(reader)
            2 -> account_id = ProtoAdapter.STRING.decode(reader)
            3 -> serial_number = ProtoAdapter.STRING.decode(reader)
            4 -> device_type = ProtoAdapter.STRING.decode(reader)
            5 -> token = ProtoAdapter.STRING.decode(reader)
            6 -> created_at = ProtoAdapter.UINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LocalSessionToken(
          id = id,
          account_id = account_id,
          serial_number = serial_number,
          device_type = device_type,
          token = token,
          created_at = created_at,
          unknownFields = unknownFields
        )
      }

      // Clears the redacted token and discards all unknown fields; every other field is kept as
      // is.
      override fun redact(value: LocalSessionToken): LocalSessionToken = value.copy(
        token = "",
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
