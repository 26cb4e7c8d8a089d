/*
 * Defines a Wire protobuf message for an event carrying one string id, with a Builder and an
 * adapter that sizes, encodes, decodes and redacts it. The constructor, the Builder and decode all
 * default id to the empty string. The adapter never writes an empty id, so an empty id and a
 * missing one produce the same bytes. Tags that decode does not recognise are kept in
 * unknownFields and written back after the id.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class CellularDisconnected(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CellularDisconnected, CellularDisconnected.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CellularDisconnected) return false
    // unknownFields are compared before id, so messages differing only in unknown bytes are not
    // equal.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    return true
  }

  /**
   * The computed hash is cached in super.hashCode, and 0 means uncomputed. For id "abc" the result
   * is unknownFields.hashCode() * 37 + "abc".hashCode().
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Unlike the optional field in CellularConnectivityChanged, id is always listed, and it passes
    // through sanitize before being printed.
    result += """id=${sanitize(id)}"""
    return result.joinToString(prefix = "CellularDisconnected{", separator = ", ", postfix = "}")
  }

  public fun copy(id: String = this.id, unknownFields: ByteString = this.unknownFields):
      CellularDisconnected = CellularDisconnected(id, unknownFields)

  public class Builder : Message.Builder<CellularDisconnected, Builder>() {
    @JvmField
    public var id: String = ""

    public override fun build(): CellularDisconnected = CellularDisconnected(
      id = id,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CellularDisconnected> = object :
        ProtoAdapter<CellularDisconnected>(
      FieldEncoding.LENGTH_DELIMITED, 
      CellularDisconnected::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.network_connectivity.CellularDisconnected", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/network_connectivity/network_connectivity_model.proto"
    ) {
      public override fun encodedSize(`value`: CellularDisconnected): Int {
        var size = value.unknownFields.size
        // For id "abc", tag 1 with the length-delimited wire type takes one key byte, the length 3
        // takes one byte, and the text takes three, giving 5 bytes plus the unknown bytes.
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: CellularDisconnected): Unit {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse writing puts unknownFields at the end of the output and the id before them, which
      // matches the forward encode's byte order.
      public override fun encode(writer: ReverseProtoWriter, `value`: CellularDisconnected): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      public override fun decode(reader: ProtoReader): CellularDisconnected {
        var id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the id read before it, so the last occurrence is kept.
            1 -> id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CellularDisconnected(
          id = id,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps id as it is and only clears unknownFields.
      public override fun redact(`value`: CellularDisconnected): CellularDisconnected =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
