/*
 * Proto3 message holding three fields and unknownFields for unrecognised tags: a client public key
 * string, a repeated list of client certificate strings, and a server public key hash string. The
 * companion ADAPTER maps these fields to tags 1, 2 and 3. encodedSize, both encode overrides and
 * decode must agree on those tag numbers and on the proto3 rule that an empty string is not
 * written. Builder, newBuilder and copy move all three fields and the unknown bytes in both
 * directions, and hashCode caches its result in the base class field.
 */
package com.stripe.cots.aidlservice

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

class TtpClientPublicKey(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  @JvmField
  public val clientPublicKey: String = "",
  clientPublicCertificates: List<String> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  @JvmField
  public val serverPublicKeyHash: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TtpClientPublicKey, TtpClientPublicKey.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 2 is repeated: each certificate goes on the wire as its own tag-2 entry, and decode
   * appends them in arrival order.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 1
  )
  /**
   * The public list is the result of immutableCopyOf under the field name, not the constructor
   * argument as passed; decode hands its mutable list in here.
   */
  @JvmField
  public val clientPublicCertificates: List<String> = immutableCopyOf("clientPublicCertificates",
      clientPublicCertificates)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.clientPublicKey = clientPublicKey
    builder.clientPublicCertificates = clientPublicCertificates
    builder.serverPublicKeyHash = serverPublicKeyHash
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TtpClientPublicKey) return false
    if (unknownFields != other.unknownFields) return false
    if (clientPublicKey != other.clientPublicKey) return false
    if (clientPublicCertificates != other.clientPublicCertificates) return false
    if (serverPublicKeyHash != other.serverPublicKeyHash) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode is the base class cache, where 0 means not yet computed; a message whose
    // combined hash really is 0 simply recomputes it on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field is folded in as result*37 plus its hash, in a fixed field order that equals()
      // does not depend on.
      result = result * 37 + clientPublicKey.hashCode()
      result = result * 37 + clientPublicCertificates.hashCode()
      result = result * 37 + serverPublicKeyHash.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """clientPublicKey=${sanitize(clientPublicKey)}"""
    // An empty certificate list is left out of the text, but empty key and hash strings are still
    // printed.
    if (clientPublicCertificates.isNotEmpty()) {
      result += """clientPublicCertificates=$clientPublicCertificates"""
    }
    result += """serverPublicKeyHash=${sanitize(serverPublicKeyHash)}"""
    return result.joinToString(prefix = "TtpClientPublicKey{", separator = ", ", postfix = "}")
  }

  public fun copy(
    clientPublicKey: String = this.clientPublicKey,
    clientPublicCertificates: List<String> = this.clientPublicCertificates,
    serverPublicKeyHash: String = this.serverPublicKeyHash,
    unknownFields: ByteString = this.unknownFields
  ): TtpClientPublicKey = TtpClientPublicKey(clientPublicKey, clientPublicCertificates,
      serverPublicKeyHash, unknownFields)

  public class Builder : Message.Builder<TtpClientPublicKey, Builder>() {
    @JvmField
    public var clientPublicKey: String = ""

    @JvmField
    public var clientPublicCertificates: List<String> = emptyList()

    @JvmField
    public var serverPublicKeyHash: String = ""

    override fun build(): TtpClientPublicKey = TtpClientPublicKey(
      clientPublicKey,
      clientPublicCertificates,
      serverPublicKeyHash,
      buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TtpClientPublicKey> = object : ProtoAdapter<TtpClientPublicKey>(
      FieldEncoding.LENGTH_DELIMITED, 
      TtpClientPublicKey::class, 
      "type.googleapis.com/com.stripe.cots.aidlservice.TtpClientPublicKey", 
      PROTO_3, 
      null, 
      "com/stripe/cots/aidlservice/ttp_aidl_model.proto"
    ) {
      // Example: key "k", no certificates and an empty hash give 1 tag byte, 1 length byte and 1
      // char, so 3 bytes; the empty hash adds nothing because OMIT_IDENTITY fields at their
      // default are skipped.
      public override fun encodedSize(`value`: TtpClientPublicKey): Int {
        var size = 0
        if (value.clientPublicKey != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.clientPublicKey)
        // The repeated field needs no default check: an empty list adds 0, and ["a","bc"] adds
        // (1+1+1)+(1+1+2)=7 bytes.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2,
            value.clientPublicCertificates)
        if (value.serverPublicKeyHash != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.serverPublicKeyHash)
        size += value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TtpClientPublicKey): Unit {
        if (value.clientPublicKey != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.clientPublicKey)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.clientPublicCertificates)
        if (value.serverPublicKeyHash != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.serverPublicKeyHash)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer back to front, so fields are written in the opposite
      // order to the forward encode. Both encodes then produce the same layout: tag 1, tag 2, tag
      // 3, then the unknown bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: TtpClientPublicKey): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.serverPublicKeyHash != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.serverPublicKeyHash)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.clientPublicCertificates)
        if (value.clientPublicKey != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.clientPublicKey)
      }

      public override fun decode(reader: ProtoReader): TtpClientPublicKey {
        var clientPublicKey: String = ""
        val clientPublicCertificates = mutableListOf<String>()
        var serverPublicKeyHash: String = ""
        // If tag 1 or tag 3 appears more than once, the last occurrence wins. Any other tag is
        // kept as an unknown field, and forEachTag returns those bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> clientPublicKey = ProtoAdapter.STRING.decode(reader)
            2 -> clientPublicCertificates.add(ProtoAdapter.STRING.decode(reader))
            3 -> serverPublicKeyHash = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TtpClientPublicKey(
          clientPublicKey = clientPublicKey,
          clientPublicCertificates = clientPublicCertificates,
          serverPublicKeyHash = serverPublicKeyHash,
          unknownFields = unknownFields
        )
      }

      // No field is marked redacted, so the key, certificates and hash stay; only unknown fields
      // are removed.
      public override fun redact(`value`: TtpClientPublicKey): TtpClientPublicKey = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
