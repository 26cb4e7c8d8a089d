/*
 * Defines a Wire protobuf message for an event carrying an optional CellularConnection, along with
 * a mutable Builder, value equality, cached hashing and a binary adapter. Messages are immutable.
 * newBuilder copies the field and unknown bytes into a Builder, and build creates a fresh message
 * from them. ADAPTER sizes, encodes, decodes and redacts the message. Decode keeps tags it does
 * not declare in unknownFields, so re-encoding writes them back unchanged.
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
import okio.ByteString

/**
 * The connection is labelled OMIT_IDENTITY, so under proto3 null is its default. unknownFields
 * holds the bytes of any fields this type does not declare.
 */
public class CellularConnectivityChanged(
  @WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity.CellularConnection#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "cellularConnection",
    schemaIndex = 0
  )
  public val cellular_connection: CellularConnection? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CellularConnectivityChanged, CellularConnectivityChanged.Builder>(ADAPTER,
    unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.cellular_connection = cellular_connection
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CellularConnectivityChanged) return false
    // unknownFields take part in equality, so two messages with the same connection but different
    // unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (cellular_connection != other.cellular_connection) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode caches the result, and 0 means not yet computed. A message whose computed
    // hash is exactly 0 is recomputed on every call. With a null connection the result is
    // unknownFields.hashCode() * 37 + 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (cellular_connection?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // A null connection is left out entirely, which yields just "CellularConnectivityChanged{}".
    if (cellular_connection != null) result +=
        """cellular_connection=${cellular_connection}"""
    return result.joinToString(prefix = "CellularConnectivityChanged{", separator = ", ", postfix =
        "}")
  }

  public fun copy(cellular_connection: CellularConnection? = this.cellular_connection,
      unknownFields: ByteString = this.unknownFields): CellularConnectivityChanged =
      CellularConnectivityChanged(cellular_connection, unknownFields)

  public class Builder :
      Message.Builder<CellularConnectivityChanged, Builder>() {
    @JvmField
    public var cellular_connection: CellularConnection? = null

    public override fun build(): CellularConnectivityChanged = CellularConnectivityChanged(
      cellular_connection = cellular_connection,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CellularConnectivityChanged> = object :
        ProtoAdapter<CellularConnectivityChanged>(
      FieldEncoding.LENGTH_DELIMITED, 
      CellularConnectivityChanged::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.network_connectivity.CellularConnectivityChanged", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/network_connectivity/network_connectivity_model.proto"
    ) {
      public override fun encodedSize(`value`: CellularConnectivityChanged): Int {
        var size = value.unknownFields.size
        // The size includes unknownFields, matching what both encode methods write. The nested
        // adapter is called even for a null connection, so its own handling decides that case.
        size += CellularConnection.ADAPTER.encodedSizeWithTag(1, value.cellular_connection)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: CellularConnectivityChanged): Unit {
        CellularConnection.ADAPTER.encodeWithTag(writer, 1, value.cellular_connection)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end. Writing unknownFields first and field 1
      // last therefore produces the same byte order as the forward encode: field 1, then the
      // unknown bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: CellularConnectivityChanged):
          Unit {
        writer.writeBytes(value.unknownFields)
        CellularConnection.ADAPTER.encodeWithTag(writer, 1, value.cellular_connection)
      }

      public override fun decode(reader: ProtoReader): CellularConnectivityChanged {
        var cellular_connection: CellularConnection? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag 1 entry replaces the value read before it, so when the tag repeats, the
            // last one wins.
            1 -> cellular_connection = CellularConnection.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CellularConnectivityChanged(
          cellular_connection = cellular_connection,
          unknownFields = unknownFields
        )
      }

      // Redaction drops all unknown bytes and passes a present connection through its own
      // adapter's redact. A null connection stays null.
      public override fun redact(`value`: CellularConnectivityChanged): CellularConnectivityChanged
          = value.copy(
        cellular_connection = value.cellular_connection?.let(CellularConnection.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
