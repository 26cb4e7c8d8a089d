/*
 * Defines ApiHardwareModel as a Wire protobuf message whose seven nullable fields form one oneof
 * group, device_type, so at most one hardware variant may be set. The constructor enforces that
 * rule; copy and Builder.build both create instances through it. The companion ADAPTER converts
 * between the message and protobuf bytes, with a forward writer, a reverse writer, a size estimate
 * and a reader. Bytes under tags the message does not know are kept in unknownFields, so they
 * survive a decode followed by an encode. redact produces a copy with some nested messages passed
 * through their own adapters' redaction.
 */
package com.stripe.proto.api.rest

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.stripe.proto.model.common.BBPosHardware
import com.stripe.proto.model.common.VerifoneHardware
import com.stripe.proto.model.common.VerifoneThirdPartyHardware
import okio.ByteString

/**
 * Each property's tag, adapter and oneofName come from the WireField annotation that the adapter
 * code below mirrors; the tags run 1 to 6 and then 9.
 */
class ApiHardwareModel(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.api.rest.ApiUnknownHardware#ADAPTER",
    jsonName = "unknownHardware",
    oneofName = "device_type",
    schemaIndex = 0
  )
  @JvmField
  val unknown_hardware: ApiUnknownHardware? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.proto.model.common.VerifoneHardware#ADAPTER",
    jsonName = "verifoneHardware",
    oneofName = "device_type",
    schemaIndex = 1
  )
  @JvmField
  val verifone_hardware: VerifoneHardware? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.stripe.proto.api.rest.ApiPOSInfo#ADAPTER",
    jsonName = "posInfo",
    oneofName = "device_type",
    schemaIndex = 2
  )
  @JvmField
  val pos_info: ApiPOSInfo? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.stripe.proto.model.common.BBPosHardware#ADAPTER",
    jsonName = "bbposHardware",
    oneofName = "device_type",
    schemaIndex = 3
  )
  @JvmField
  val bbpos_hardware: BBPosHardware? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.stripe.proto.api.rest.ApiSimulatedHardware#ADAPTER",
    jsonName = "simulatedHardware",
    oneofName = "device_type",
    schemaIndex = 4
  )
  @JvmField
  val simulated_hardware: ApiSimulatedHardware? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.stripe.proto.api.rest.ApiCOTSHardware#ADAPTER",
    jsonName = "cotsHardware",
    oneofName = "device_type",
    schemaIndex = 5
  )
  @JvmField
  val cots_hardware: ApiCOTSHardware? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.stripe.proto.model.common.VerifoneThirdPartyHardware#ADAPTER",
    jsonName = "verifoneThirdPartyHardware",
    oneofName = "device_type",
    schemaIndex = 6
  )
  @JvmField
  val verifone_third_party_hardware: VerifoneThirdPartyHardware? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ApiHardwareModel, ApiHardwareModel.Builder>(ADAPTER, unknownFields) {
  // Zero non-null variants is allowed. Setting two, for example verifone_hardware and pos_info,
  // makes require throw IllegalArgumentException.
  init {
    require(countNonNull(unknown_hardware, verifone_hardware, pos_info, bbpos_hardware, simulated_hardware, cots_hardware, verifone_third_party_hardware) <= 1) {
      "At most one of unknown_hardware, verifone_hardware, pos_info, bbpos_hardware, simulated_hardware, cots_hardware, verifone_third_party_hardware may be non-null"
    }
  }

  // Copies each field reference plus the unknown bytes into a fresh Builder; the oneof check runs
  // again only when build() is called.
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.unknown_hardware = unknown_hardware
    builder.verifone_hardware = verifone_hardware
    builder.pos_info = pos_info
    builder.bbpos_hardware = bbpos_hardware
    builder.simulated_hardware = simulated_hardware
    builder.cots_hardware = cots_hardware
    builder.verifone_third_party_hardware = verifone_third_party_hardware
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // unknownFields is compared first, so two messages whose known fields match but whose retained
  // unknown bytes differ are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ApiHardwareModel) return false
    if (unknownFields != other.unknownFields) return false
    if (unknown_hardware != other.unknown_hardware) return false
    if (verifone_hardware != other.verifone_hardware) return false
    if (pos_info != other.pos_info) return false
    if (bbpos_hardware != other.bbpos_hardware) return false
    if (simulated_hardware != other.simulated_hardware) return false
    if (cots_hardware != other.cots_hardware) return false
    if (verifone_third_party_hardware != other.verifone_third_party_hardware) return false
    return true
  }

  // The hash is cached in super.hashCode, with 0 meaning not yet computed, so a hash that really
  // is 0 is recomputed on every call.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    // Each step multiplies by 37 and adds the field's hash, or 0 for null, wrapping on Int
    // overflow. With unknown hash h and only pos_info set with hash p, the result is h*37^7 +
    // p*37^4.
    result = result * 37 + (unknown_hardware?.hashCode() ?: 0)
    result = result * 37 + (verifone_hardware?.hashCode() ?: 0)
    result = result * 37 + (pos_info?.hashCode() ?: 0)
    result = result * 37 + (bbpos_hardware?.hashCode() ?: 0)
    result = result * 37 + (simulated_hardware?.hashCode() ?: 0)
    result = result * 37 + (cots_hardware?.hashCode() ?: 0)
    result = result * 37 + (verifone_third_party_hardware?.hashCode() ?: 0)
    super.hashCode = result
    return result
  }

  // Only non-null fields are listed and unknownFields is never shown, so a message with nothing
  // set prints as ApiHardwareModel{}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (unknown_hardware != null) result += """unknown_hardware=$unknown_hardware"""
    if (verifone_hardware != null) result += """verifone_hardware=$verifone_hardware"""
    if (pos_info != null) result += """pos_info=$pos_info"""
    if (bbpos_hardware != null) result += """bbpos_hardware=$bbpos_hardware"""
    if (simulated_hardware != null) result += """simulated_hardware=$simulated_hardware"""
    if (cots_hardware != null) result += """cots_hardware=$cots_hardware"""
    if (verifone_third_party_hardware != null) result += """verifone_third_party_hardware=$verifone_third_party_hardware"""
    return result.joinToString(prefix = "ApiHardwareModel{", separator = ", ", postfix = "}")
  }

  // Every default is the current value and the result goes through the constructor. Passing a new
  // variant without also passing null for the one already set therefore fails the oneof check.
  fun copy(
    unknown_hardware: ApiUnknownHardware? = this.unknown_hardware,
    verifone_hardware: VerifoneHardware? = this.verifone_hardware,
    pos_info: ApiPOSInfo? = this.pos_info,
    bbpos_hardware: BBPosHardware? = this.bbpos_hardware,
    simulated_hardware: ApiSimulatedHardware? = this.simulated_hardware,
    cots_hardware: ApiCOTSHardware? = this.cots_hardware,
    verifone_third_party_hardware: VerifoneThirdPartyHardware? = this.verifone_third_party_hardware,
    unknownFields: ByteString = this.unknownFields
  ): ApiHardwareModel = ApiHardwareModel(unknown_hardware, verifone_hardware, pos_info, bbpos_hardware, simulated_hardware, cots_hardware, verifone_third_party_hardware, unknownFields)

  // The builder's fields can be set in any combination; the at-most-one rule is checked only in
  // build().
  class Builder : Message.Builder<ApiHardwareModel, Builder>() {
    @JvmField
    var unknown_hardware: ApiUnknownHardware? = null

    @JvmField
    var verifone_hardware: VerifoneHardware? = null

    @JvmField
    var pos_info: ApiPOSInfo? = null

    @JvmField
    var bbpos_hardware: BBPosHardware? = null

    @JvmField
    var simulated_hardware: ApiSimulatedHardware? = null

    @JvmField
    var cots_hardware: ApiCOTSHardware? = null

    @JvmField
    var verifone_third_party_hardware: VerifoneThirdPartyHardware? = null

    // buildUnknownFields returns the bytes gathered through addUnknownFields, including those
    // copied in by newBuilder.
    override fun build(): ApiHardwareModel = ApiHardwareModel(unknown_hardware, verifone_hardware, pos_info, bbpos_hardware, simulated_hardware, cots_hardware, verifone_third_party_hardware, buildUnknownFields())
  }

  companion object {
    /**
     * Messages are length-delimited when nested, are identified by the type URL given here and use
     * proto3 rules.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<ApiHardwareModel> = object : ProtoAdapter<ApiHardwareModel>(
      FieldEncoding.LENGTH_DELIMITED, 
      ApiHardwareModel::class, 
      "type.googleapis.com/com.stripe.proto.api.rest.ApiHardwareModel",
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/rest/mainland_requests.proto"
    ) {
      // Adds the retained unknown bytes to each field's tagged size; a null field adds nothing, so
      // the total covers only the variant that is set.
      override fun encodedSize(`value`: ApiHardwareModel): Int {
        var size = value.unknownFields.size
        size += ApiUnknownHardware.ADAPTER.encodedSizeWithTag(1, value.unknown_hardware)
        size += VerifoneHardware.ADAPTER.encodedSizeWithTag(2, value.verifone_hardware)
        size += ApiPOSInfo.ADAPTER.encodedSizeWithTag(3, value.pos_info)
        size += BBPosHardware.ADAPTER.encodedSizeWithTag(4, value.bbpos_hardware)
        size += ApiSimulatedHardware.ADAPTER.encodedSizeWithTag(5, value.simulated_hardware)
        size += ApiCOTSHardware.ADAPTER.encodedSizeWithTag(6, value.cots_hardware)
        size += VerifoneThirdPartyHardware.ADAPTER.encodedSizeWithTag(9,
            value.verifone_third_party_hardware)
        return size
      }

      // Fields are written in ascending tag order and the unknown bytes go last, matching the size
      // computed above.
      override fun encode(writer: ProtoWriter, `value`: ApiHardwareModel) {
        ApiUnknownHardware.ADAPTER.encodeWithTag(writer, 1, value.unknown_hardware)
        VerifoneHardware.ADAPTER.encodeWithTag(writer, 2, value.verifone_hardware)
        ApiPOSInfo.ADAPTER.encodeWithTag(writer, 3, value.pos_info)
        BBPosHardware.ADAPTER.encodeWithTag(writer, 4, value.bbpos_hardware)
        ApiSimulatedHardware.ADAPTER.encodeWithTag(writer, 5, value.simulated_hardware)
        ApiCOTSHardware.ADAPTER.encodeWithTag(writer, 6, value.cots_hardware)
        VerifoneThirdPartyHardware.ADAPTER.encodeWithTag(writer, 9,
            value.verifone_third_party_hardware)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter fills its buffer from the end, so the calls run in reverse: unknown
      // bytes first, then tag 9 down to tag 1. The output has the same byte order as the forward
      // encoder.
      override fun encode(writer: ReverseProtoWriter, `value`: ApiHardwareModel) {
        writer.writeBytes(value.unknownFields)
        VerifoneThirdPartyHardware.ADAPTER.encodeWithTag(writer, 9,
            value.verifone_third_party_hardware)
        ApiCOTSHardware.ADAPTER.encodeWithTag(writer, 6, value.cots_hardware)
        ApiSimulatedHardware.ADAPTER.encodeWithTag(writer, 5, value.simulated_hardware)
        BBPosHardware.ADAPTER.encodeWithTag(writer, 4, value.bbpos_hardware)
        ApiPOSInfo.ADAPTER.encodeWithTag(writer, 3, value.pos_info)
        VerifoneHardware.ADAPTER.encodeWithTag(writer, 2, value.verifone_hardware)
        ApiUnknownHardware.ADAPTER.encodeWithTag(writer, 1, value.unknown_hardware)
      }

      // Each local starts as null and is set only if its tag appears; anything not seen stays
      // null.
      override fun decode(reader: ProtoReader): ApiHardwareModel {
        var unknown_hardware: ApiUnknownHardware? = null
        var verifone_hardware: VerifoneHardware? = null
        var pos_info: ApiPOSInfo? = null
        var bbpos_hardware: BBPosHardware? = null
        var simulated_hardware: ApiSimulatedHardware? = null
        var cots_hardware: ApiCOTSHardware? = null
        var verifone_third_party_hardware: VerifoneThirdPartyHardware? = null
        // forEachTag returns the bytes collected for unhandled tags. If one tag repeats, the last
        // value wins; if two different variants appear, the constructor call at the end throws.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> unknown_hardware = ApiUnknownHardware.ADAPTER.decode(reader)
            // An EnumConstantNotFoundException here leaves the field null and keeps its numeric
            // value as a VARINT unknown field under the same tag, so decoding carries on.
            2 -> try {
              verifone_hardware = VerifoneHardware.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> pos_info = ApiPOSInfo.ADAPTER.decode(reader)
            4 -> try {
              bbpos_hardware = BBPosHardware.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> simulated_hardware = ApiSimulatedHardware.ADAPTER.decode(reader)
            6 -> cots_hardware = ApiCOTSHardware.ADAPTER.decode(reader)
            9 -> try {
              verifone_third_party_hardware = VerifoneThirdPartyHardware.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // All decoded values pass through the constructor, so the oneof rule applies to wire input
        // as well.
        return ApiHardwareModel(unknown_hardware, verifone_hardware, pos_info, bbpos_hardware,
            simulated_hardware, cots_hardware, verifone_third_party_hardware, unknownFields)
      }

      // unknown_hardware, pos_info, simulated_hardware and cots_hardware are replaced by their
      // adapters' redacted copies. The other three variants are carried over unchanged, and the
      // unknown bytes are dropped.
      override fun redact(`value`: ApiHardwareModel): ApiHardwareModel = value.copy(
        unknown_hardware = value.unknown_hardware?.let(ApiUnknownHardware.ADAPTER::redact),
        pos_info = value.pos_info?.let(ApiPOSInfo.ADAPTER::redact),
        simulated_hardware = value.simulated_hardware?.let(ApiSimulatedHardware.ADAPTER::redact),
        cots_hardware = value.cots_hardware?.let(ApiCOTSHardware.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
