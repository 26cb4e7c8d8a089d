/*
 * Defines a protobuf message of eight int32 CDMA and EVDO radio readings, with its builder and its
 * Wire adapter for binary encoding. Five readings are plain Ints that default to 0 and are left
 * out of the encoding when 0. The three identifiers are nullable, so an unset value can be told
 * apart from an explicit 0. Values enter the immutable message through the constructor, copy,
 * Builder.build or ADAPTER.decode, and leave through the two encode methods, whose byte counts
 * must agree with encodedSize. Tags the adapter does not know are kept in unknownFields and
 * written back after the known fields.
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
 * Instances are immutable, so every change goes through copy or newBuilder. unknownFields carries
 * undecoded bytes, so re-encoding a decoded message keeps them.
 */
public class CDMASignalStrength(
    cdma_dbm: Int = 0,
    cdma_ecio: Int = 0,
    evdo_dbm: Int = 0,
    evdo_ecio: Int = 0,
    evdo_snr: Int = 0,
    basestation_id: Int? = null,
    system_id: Int? = null,
    network_id: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CDMASignalStrength, CDMASignalStrength.Builder>(ADAPTER, unknownFields) {
    /**
     * 1x signal strength in DBM
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "cdmaDbm",
        schemaIndex = 0
    )
    /**
     * OMIT_IDENTITY ties this field to the zero checks in the adapter: a value of 0 produces no
     * bytes, so decoding cannot tell an explicit 0 from an absent field. The same holds for the
     * other four non-null readings.
     */
    @JvmField
    public val cdma_dbm: Int = cdma_dbm

    /**
     * 1x signal strength as measured by ECIO
     */
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "cdmaEcio",
        schemaIndex = 1
    )
    @JvmField
    public val cdma_ecio: Int = cdma_ecio

    /**
     * EVDO signal strength in DBM
     */
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "evdoDbm",
        schemaIndex = 2
    )
    @JvmField
    public val evdo_dbm: Int = evdo_dbm

    /**
     * EVDO signal strength as measured by ECIO
     */
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "evdoEcio",
        schemaIndex = 3
    )
    @JvmField
    public val evdo_ecio: Int = evdo_ecio

    /**
     * EVDO signal strength as measured by SNR (signal-to-noise ratio)
     */
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "evdoSnr",
        schemaIndex = 4
    )
    @JvmField
    public val evdo_snr: Int = evdo_snr

    /**
     * Base station ID
     */
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "basestationId",
        schemaIndex = 5
    )
    /**
     * This field and the two after it have no OMIT_IDENTITY label and a nullable type. They are
     * written whenever non-null, including 0, and stay null after decoding when their tag is
     * absent.
     */
    @JvmField
    public val basestation_id: Int? = basestation_id

    /**
     * System ID
     */
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "systemId",
        schemaIndex = 6
    )
    @JvmField
    public val system_id: Int? = system_id

    /**
     * Network ID
     */
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "networkId",
        schemaIndex = 7
    )
    @JvmField
    public val network_id: Int? = network_id

    /**
     * Copies every field and the unknown bytes, so build on an unchanged builder yields a message
     * equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.cdma_dbm = cdma_dbm
        builder.cdma_ecio = cdma_ecio
        builder.evdo_dbm = evdo_dbm
        builder.evdo_ecio = evdo_ecio
        builder.evdo_snr = evdo_snr
        builder.basestation_id = basestation_id
        builder.system_id = system_id
        builder.network_id = network_id
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Compares unknownFields as well, so two messages with the same readings but different
     * preserved bytes are unequal. A null identifier is also unequal to 0.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CDMASignalStrength) return false
        return unknownFields == other.unknownFields
                && cdma_dbm == other.cdma_dbm
                && cdma_ecio == other.cdma_ecio
                && evdo_dbm == other.evdo_dbm
                && evdo_ecio == other.evdo_ecio
                && evdo_snr == other.evdo_snr
                && basestation_id == other.basestation_id
                && system_id == other.system_id
                && network_id == other.network_id
    }

    /**
     * super.hashCode acts as a cache in which 0 means not yet computed. Each step multiplies by 37
     * and adds the next field's hash, and a null identifier adds 0. A message whose computed hash
     * is exactly 0 is recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + cdma_dbm.hashCode()
            result = result * 37 + cdma_ecio.hashCode()
            result = result * 37 + evdo_dbm.hashCode()
            result = result * 37 + evdo_ecio.hashCode()
            result = result * 37 + evdo_snr.hashCode()
            result = result * 37 + (basestation_id?.hashCode() ?: 0)
            result = result * 37 + (system_id?.hashCode() ?: 0)
            result = result * 37 + (network_id?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Always lists the five readings, even at 0, but lists an identifier only when it is non-null.
     * For example, a message with only cdma_dbm = -75 prints as CDMASignalStrength{cdma_dbm=-75,
     * cdma_ecio=0, evdo_dbm=0, evdo_ecio=0, evdo_snr=0}. unknownFields never appears.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """cdma_dbm=$cdma_dbm"""
        result += """cdma_ecio=$cdma_ecio"""
        result += """evdo_dbm=$evdo_dbm"""
        result += """evdo_ecio=$evdo_ecio"""
        result += """evdo_snr=$evdo_snr"""
        if (basestation_id != null) result += """basestation_id=$basestation_id"""
        if (system_id != null) result += """system_id=$system_id"""
        if (network_id != null) result += """network_id=$network_id"""
        return result.joinToString(prefix = "CDMASignalStrength{", separator = ", ", postfix = "}")
    }

    /**
     * Each parameter defaults to the current value, so copy(system_id = null) clears just that
     * identifier and keeps the unknown bytes.
     */
    public fun copy(
        cdma_dbm: Int = this.cdma_dbm,
        cdma_ecio: Int = this.cdma_ecio,
        evdo_dbm: Int = this.evdo_dbm,
        evdo_ecio: Int = this.evdo_ecio,
        evdo_snr: Int = this.evdo_snr,
        basestation_id: Int? = this.basestation_id,
        system_id: Int? = this.system_id,
        network_id: Int? = this.network_id,
        unknownFields: ByteString = this.unknownFields
    ): CDMASignalStrength = CDMASignalStrength(cdma_dbm, cdma_ecio, evdo_dbm, evdo_ecio, evdo_snr,
        basestation_id, system_id, network_id, unknownFields)

    /**
     * Mutable counterpart of the message whose defaults match the constructor defaults, so a fresh
     * Builder().build() equals CDMASignalStrength().
     */
    public class Builder : Message.Builder<CDMASignalStrength, Builder>() {
        @JvmField
        public var cdma_dbm: Int = 0

        @JvmField
        public var cdma_ecio: Int = 0

        @JvmField
        public var evdo_dbm: Int = 0

        @JvmField
        public var evdo_ecio: Int = 0

        @JvmField
        public var evdo_snr: Int = 0

        @JvmField
        public var basestation_id: Int? = null

        @JvmField
        public var system_id: Int? = null

        @JvmField
        public var network_id: Int? = null

        // buildUnknownFields returns the bytes gathered through addUnknownFields, for example
        // those copied in by newBuilder.
        override fun build(): CDMASignalStrength = CDMASignalStrength(
            cdma_dbm,
            cdma_ecio,
            evdo_dbm,
            evdo_ecio,
            evdo_snr,
            basestation_id,
            system_id,
            network_id,
            buildUnknownFields()
        )
    }

    public companion object {
        /**
         * A single shared adapter handles all encoding and decoding of this type, and it is the
         * adapter the message passes to the Message superclass in its constructor.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<CDMASignalStrength> = object :
                ProtoAdapter<CDMASignalStrength>(
            FieldEncoding.LENGTH_DELIMITED,
            CDMASignalStrength::class,
            "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.network_connectivity.CDMASignalStrength",
            Syntax.PROTO_3,
            null,
            "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/network_connectivity/network_connectivity_model.proto"
        ) {
            // Must count exactly the bytes the encode methods write, using the same zero checks.
            // Each present field costs a one-byte key plus its varint. For cdma_dbm = -75 that is
            // 1 + 10 = 11 bytes, because a negative int32 is sign-extended to a ten-byte varint,
            // while evdo_snr = 5 costs 2. For a null identifier, encodedSizeWithTag gives 0.
            override fun encodedSize(value: CDMASignalStrength): Int {
                var size = value.unknownFields.size
                if (value.cdma_dbm != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1,
                        value.cdma_dbm)
                if (value.cdma_ecio != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2,
                        value.cdma_ecio)
                if (value.evdo_dbm != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3,
                        value.evdo_dbm)
                if (value.evdo_ecio != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4,
                        value.evdo_ecio)
                if (value.evdo_snr != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5,
                        value.evdo_snr)
                size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.basestation_id)
                size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.system_id)
                size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.network_id)
                return size
            }

            // Writes tags in ascending order and the unknown bytes last. encodeWithTag writes
            // nothing for a null identifier, which is why tags 6 to 8 need no explicit check.
            override fun encode(writer: ProtoWriter, value: CDMASignalStrength) {
                if (value.cdma_dbm != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.cdma_dbm)
                if (value.cdma_ecio != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2,
                        value.cdma_ecio)
                if (value.evdo_dbm != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.evdo_dbm)
                if (value.evdo_ecio != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4,
                        value.evdo_ecio)
                if (value.evdo_snr != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.evdo_snr)
                ProtoAdapter.INT32.encodeWithTag(writer, 6, value.basestation_id)
                ProtoAdapter.INT32.encodeWithTag(writer, 7, value.system_id)
                ProtoAdapter.INT32.encodeWithTag(writer, 8, value.network_id)
                writer.writeBytes(value.unknownFields)
            }

            // A ReverseProtoWriter fills its buffer from the end, so fields are written in the
            // opposite order, unknown bytes first and tag 1 last. The result has the same byte
            // layout as the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: CDMASignalStrength) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT32.encodeWithTag(writer, 8, value.network_id)
                ProtoAdapter.INT32.encodeWithTag(writer, 7, value.system_id)
                ProtoAdapter.INT32.encodeWithTag(writer, 6, value.basestation_id)
                if (value.evdo_snr != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.evdo_snr)
                if (value.evdo_ecio != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4,
                        value.evdo_ecio)
                if (value.evdo_dbm != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.evdo_dbm)
                if (value.cdma_ecio != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2,
                        value.cdma_ecio)
                if (value.cdma_dbm != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.cdma_dbm)
            }

            // Locals start at the same defaults the encoder omits, so a missing tag decodes back
            // to 0 or null. If a tag appears more than once, the last value read wins.
            override fun decode(reader: ProtoReader): CDMASignalStrength {
                var cdma_dbm = 0
                var cdma_ecio = 0
                var evdo_dbm = 0
                var evdo_ecio = 0
                var evdo_snr = 0
                var basestation_id: Int? = null
                var system_id: Int? = null
                var network_id: Int? = null
                // forEachTag returns the bytes of every tag routed to readUnknownField, and these
                // become the message's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> cdma_dbm = ProtoAdapter.INT32.decode(reader)
                        2 -> cdma_ecio = ProtoAdapter.INT32.decode(reader)
                        3 -> evdo_dbm = ProtoAdapter.INT32.decode(reader)
                        4 -> evdo_ecio = ProtoAdapter.INT32.decode(reader)
                        5 -> evdo_snr = ProtoAdapter.INT32.decode(reader)
                        6 -> basestation_id = ProtoAdapter.INT32.decode(reader)
                        7 -> system_id = ProtoAdapter.INT32.decode(reader)
                        8 -> network_id = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CDMASignalStrength(
                    cdma_dbm = cdma_dbm,
                    cdma_ecio = cdma_ecio,
                    evdo_dbm = evdo_dbm,
                    evdo_ecio = evdo_ecio,
                    evdo_snr = evdo_snr,
                    basestation_id = basestation_id,
                    system_id = system_id,
                    network_id = network_id,
                    unknownFields = unknownFields
                )
            }

            // Only the preserved unknown bytes are dropped; all eight readings and identifiers are
            // kept as they are.
            override fun redact(value: CDMASignalStrength): CDMASignalStrength =
                value.copy(
                unknownFields = ByteString.EMPTY
                )
        }

        /**
         * Fixed serial version for Java serialization of the message.
         */
        private const val serialVersionUID: Long = 0L
    }
}
