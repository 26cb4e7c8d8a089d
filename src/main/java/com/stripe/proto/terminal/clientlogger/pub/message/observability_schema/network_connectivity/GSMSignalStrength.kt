/*
 * Models a proto3 GSM signal reading as an immutable Wire message with two plain int32 fields,
 * rssi and bit_error_rate, and two nullable int32 fields, cell_id and lac. Instances are made
 * directly, through copy, or through the mutable Builder, which newBuilder fills from an existing
 * message. The companion ADAPTER does all the wire work. Its encode and encodedSize skip rssi and
 * bit_error_rate when they are zero, but write cell_id and lac whenever they are non-null. Its
 * decode rebuilds a message from tags and keeps unrecognised tags as unknownFields, so they
 * survive a re-encode.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Because rssi and bit_error_rate are left off the wire when zero, a zero value cannot be told
 * apart from an absent one after decoding; cell_id and lac are nullable, so a present 0 stays
 * distinct from null.
 */
public class GSMSignalStrength(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val rssi: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "bitErrorRate",
    schemaIndex = 1,
  )
  public val bit_error_rate: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "cellId",
    schemaIndex = 2,
  )
  public val cell_id: Int? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 3,
  )
  public val lac: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GSMSignalStrength, GSMSignalStrength.Builder>(ADAPTER, unknownFields) {
  /**
   * Unknown fields are copied too, so calling build() on the returned builder reproduces an equal
   * message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.rssi = rssi
    builder.bit_error_rate = bit_error_rate
    builder.cell_id = cell_id
    builder.lac = lac
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GSMSignalStrength) return false
    // Unknown fields take part in equality, so two messages with the same four values but
    // different unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (rssi != other.rssi) return false
    if (bit_error_rate != other.bit_error_rate) return false
    if (cell_id != other.cell_id) return false
    if (lac != other.lac) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed; a
    // combination that really hashes to 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, e.g. a running 5 with rssi 2
      // becomes 5*37+2 = 187; a null optional field adds 0.
      result = result * 37 + rssi.hashCode()
      result = result * 37 + bit_error_rate.hashCode()
      result = result * 37 + (cell_id?.hashCode() ?: 0)
      result = result * 37 + (lac?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """rssi=$rssi"""
    result += """bit_error_rate=$bit_error_rate"""
    // Optional fields appear only when set, whereas rssi and bit_error_rate are printed even when
    // 0, e.g. GSMSignalStrength{rssi=0, bit_error_rate=0}.
    if (cell_id != null) result += """cell_id=$cell_id"""
    if (lac != null) result += """lac=$lac"""
    return result.joinToString(prefix = "GSMSignalStrength{", separator = ", ", postfix = "}")
  }

  public fun copy(
    rssi: Int = this.rssi,
    bit_error_rate: Int = this.bit_error_rate,
    cell_id: Int? = this.cell_id,
    lac: Int? = this.lac,
    unknownFields: ByteString = this.unknownFields,
  ): GSMSignalStrength = GSMSignalStrength(rssi, bit_error_rate, cell_id, lac, unknownFields)

  /**
   * Fields start at the same defaults as the message constructor, so a builder that is never
   * changed builds a message with zeros and nulls.
   */
  public class Builder : Message.Builder<GSMSignalStrength, Builder>() {
    @JvmField
    public var rssi: Int = 0

    @JvmField
    public var bit_error_rate: Int = 0

    @JvmField
    public var cell_id: Int? = null

    @JvmField
    public var lac: Int? = null

    override fun build(): GSMSignalStrength = GSMSignalStrength(
      rssi,
      bit_error_rate,
      cell_id,
      lac,
      buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GSMSignalStrength> = object : ProtoAdapter<GSMSignalStrength>(
      FieldEncoding.LENGTH_DELIMITED, 
      GSMSignalStrength::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.network_connectivity.GSMSignalStrength", 
      PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/network_connectivity/network_connectivity_model.proto"
    ) {
      override fun encodedSize(value: GSMSignalStrength): Int {
        // The total must match exactly the bytes that encode writes, so the same zero checks
        // apply, and a null cell_id or lac adds nothing.
        var size = value.unknownFields.size
        if (value.rssi != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.rssi)
        if (value.bit_error_rate != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.bit_error_rate)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.cell_id)
        size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.lac)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GSMSignalStrength) {
        if (value.rssi != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.rssi)
        if (value.bit_error_rate != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.bit_error_rate)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.cell_id)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.lac)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields go in the opposite order here,
      // unknown fields first, to give the same byte layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: GSMSignalStrength) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.lac)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.cell_id)
        if (value.bit_error_rate != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.bit_error_rate)
        if (value.rssi != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.rssi)
      }

      override fun decode(reader: ProtoReader): GSMSignalStrength {
        // Starting values match the constructor defaults, so a tag missing from the input leaves 0
        // or null.
        var rssi: Int = 0
        var bit_error_rate: Int = 0
        var cell_id: Int? = null
        var lac: Int? = null
        // If a tag repeats, the later value overwrites the earlier one; any other tag is read and
        // kept in the returned unknownFields bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> rssi = ProtoAdapter.INT32.decode(reader)
            2 -> bit_error_rate = ProtoAdapter.INT32.decode(reader)
            3 -> cell_id = ProtoAdapter.INT32.decode(reader)
            4 -> lac = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GSMSignalStrength(
          rssi = rssi,
          bit_error_rate = bit_error_rate,
          cell_id = cell_id,
          lac = lac,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are dropped; rssi, bit_error_rate, cell_id and lac are kept as they
      // are.
      override fun redact(value: GSMSignalStrength): GSMSignalStrength = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
