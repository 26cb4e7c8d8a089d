/*
 * Holds seven network capability flags as an immutable proto3 message and turns it to and from
 * protobuf bytes through the Wire runtime. Instances are built directly, through copy, or through
 * the mutable Builder, whose build call passes every flag plus any buffered unknown fields back
 * into the constructor. The companion ADAPTER does all encoding and decoding, skipping flags that
 * are false and keeping unrecognised tags as raw bytes. Those bytes travel with each instance
 * through newBuilder, copy and re-encoding, so fields the adapter does not recognise survive a
 * round trip.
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
 * Each flag defaults to false, and OMIT_IDENTITY means false is never written to the wire, so a
 * flag that was absent and one that was explicitly false decode to the same value.
 */
class NetworkCapabilitiesChanged(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "hasInternet",
        schemaIndex = 0
    )
    @JvmField
    val has_internet: Boolean = false,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "isValidated",
        schemaIndex = 1
    )
    @JvmField
    val is_validated: Boolean = false,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "isCaptivePortal",
        schemaIndex = 2
    )
    @JvmField
    val is_captive_portal: Boolean = false,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "isNotSuspended",
        schemaIndex = 3
    )
    @JvmField
    val is_not_suspended: Boolean = false,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "isNotCongested",
        schemaIndex = 4
    )
    @JvmField
    val is_not_congested: Boolean = false,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "isNotRoaming",
        schemaIndex = 5
    )
    @JvmField
    val is_not_roaming: Boolean = false,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "isNotMetered",
        schemaIndex = 6
    )
    @JvmField
    val is_not_metered: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<NetworkCapabilitiesChanged, NetworkCapabilitiesChanged.Builder>(ADAPTER, unknownFields) {
    // Copies every flag and the unknown field bytes, so calling build on the returned builder
    // without changes gives a message equal to this one.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.has_internet = has_internet
        builder.is_validated = is_validated
        builder.is_captive_portal = is_captive_portal
        builder.is_not_suspended = is_not_suspended
        builder.is_not_congested = is_not_congested
        builder.is_not_roaming = is_not_roaming
        builder.is_not_metered = is_not_metered
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Unknown fields take part in equality, so two messages with identical flags but different
    // unrecognised bytes compare unequal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NetworkCapabilitiesChanged) return false
        if (unknownFields != other.unknownFields) return false
        if (has_internet != other.has_internet) return false
        if (is_validated != other.is_validated) return false
        if (is_captive_portal != other.is_captive_portal) return false
        if (is_not_suspended != other.is_not_suspended) return false
        if (is_not_congested != other.is_not_congested) return false
        if (is_not_roaming != other.is_not_roaming) return false
        if (is_not_metered != other.is_not_metered) return false
        return true
    }

    // The result is cached in the inherited hashCode field, with 0 meaning not yet computed; a
    // message whose hash really works out to 0 is recomputed on every call. Each step multiplies
    // by 37 and adds the next flag's hash, in declaration order.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + has_internet.hashCode()
            result = result * 37 + is_validated.hashCode()
            result = result * 37 + is_captive_portal.hashCode()
            result = result * 37 + is_not_suspended.hashCode()
            result = result * 37 + is_not_congested.hashCode()
            result = result * 37 + is_not_roaming.hashCode()
            result = result * 37 + is_not_metered.hashCode()
            hashCode = result
        }
        return result
    }

    // Lists the flags only; unknown field bytes are left out of the text.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "has_internet=$has_internet"
        result += "is_validated=$is_validated"
        result += "is_captive_portal=$is_captive_portal"
        result += "is_not_suspended=$is_not_suspended"
        result += "is_not_congested=$is_not_congested"
        result += "is_not_roaming=$is_not_roaming"
        result += "is_not_metered=$is_not_metered"
        return result.joinToString(prefix = "NetworkCapabilitiesChanged{", separator = ", ", postfix = "}")
    }

    // Each parameter defaults to the current value, so copy(is_validated = true) changes one flag
    // and keeps the rest along with the unknown fields.
    fun copy(
        has_internet: Boolean = this.has_internet,
        is_validated: Boolean = this.is_validated,
        is_captive_portal: Boolean = this.is_captive_portal,
        is_not_suspended: Boolean = this.is_not_suspended,
        is_not_congested: Boolean = this.is_not_congested,
        is_not_roaming: Boolean = this.is_not_roaming,
        is_not_metered: Boolean = this.is_not_metered,
        unknownFields: ByteString = this.unknownFields
    ): NetworkCapabilitiesChanged = NetworkCapabilitiesChanged(has_internet, is_validated,
            is_captive_portal, is_not_suspended, is_not_congested, is_not_roaming,
            is_not_metered, unknownFields)

    // Mutable counterpart used by newBuilder; fields start false like the message defaults, and
    // build attaches whatever unknown fields were added.
    class Builder : Message.Builder<NetworkCapabilitiesChanged, Builder>() {
        @JvmField
        var has_internet: Boolean = false

        @JvmField
        var is_validated: Boolean = false

        @JvmField
        var is_captive_portal: Boolean = false

        @JvmField
        var is_not_suspended: Boolean = false

        @JvmField
        var is_not_congested: Boolean = false

        @JvmField
        var is_not_roaming: Boolean = false

        @JvmField
        var is_not_metered: Boolean = false

        override fun build(): NetworkCapabilitiesChanged = NetworkCapabilitiesChanged(has_internet,
                is_validated, is_captive_portal, is_not_suspended, is_not_congested,
                is_not_roaming, is_not_metered, buildUnknownFields())
    }

    companion object {
        /**
         * The type URL and the proto file path identify this message; proto3 syntax is what makes
         * false the identity value that the encoders skip.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<NetworkCapabilitiesChanged> = object : ProtoAdapter<NetworkCapabilitiesChanged>(
            FieldEncoding.LENGTH_DELIMITED, 
            NetworkCapabilitiesChanged::class, 
            "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.network_connectivity.NetworkCapabilitiesChanged", 
            Syntax.PROTO_3, 
            null, 
            "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/network_connectivity/network_connectivity_model.proto"
        ) {
            // Must agree byte for byte with encode, because writers size buffers from it. Each
            // true flag costs one tag byte and one value byte, so has_internet and is_validated
            // true with no unknown fields gives 4.
            override fun encodedSize(value: NetworkCapabilitiesChanged): Int {
                var size = value.unknownFields.size
                if (value.has_internet != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.has_internet)
                if (value.is_validated != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_validated)
                if (value.is_captive_portal != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.is_captive_portal)
                if (value.is_not_suspended != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_not_suspended)
                if (value.is_not_congested != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.is_not_congested)
                if (value.is_not_roaming != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.is_not_roaming)
                if (value.is_not_metered != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.is_not_metered)
                return size
            }

            // Writes tags in ascending order, then appends the unknown field bytes unchanged.
            override fun encode(writer: ProtoWriter, value: NetworkCapabilitiesChanged) {
                if (value.has_internet != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.has_internet)
                if (value.is_validated != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_validated)
                if (value.is_captive_portal != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_captive_portal)
                if (value.is_not_suspended != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_not_suspended)
                if (value.is_not_congested != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_not_congested)
                if (value.is_not_roaming != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.is_not_roaming)
                if (value.is_not_metered != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.is_not_metered)
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer fills its buffer from the end, so steps run in the opposite order
            // (unknown bytes first, tag 7 down to tag 1) to produce the same bytes as the forward
            // encoder.
            override fun encode(writer: ReverseProtoWriter, value: NetworkCapabilitiesChanged) {
                writer.writeBytes(value.unknownFields)
                if (value.is_not_metered != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.is_not_metered)
                if (value.is_not_roaming != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.is_not_roaming)
                if (value.is_not_congested != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_not_congested)
                if (value.is_not_suspended != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_not_suspended)
                if (value.is_captive_portal != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_captive_portal)
                if (value.is_validated != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_validated)
                if (value.has_internet != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.has_internet)
            }

            // Flags start false, so any tag missing from the input leaves its flag false; if a tag
            // appears twice, the later value wins.
            override fun decode(reader: ProtoReader): NetworkCapabilitiesChanged {
                var has_internet: Boolean = false
                var is_validated: Boolean = false
                var is_captive_portal: Boolean = false
                var is_not_suspended: Boolean = false
                var is_not_congested: Boolean = false
                var is_not_roaming: Boolean = false
                var is_not_metered: Boolean = false
                // Tags 1 to 7 go to their flags; any other tag is read by readUnknownField, and
                // forEachTag returns those collected bytes as the unknown fields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> has_internet = ProtoAdapter.BOOL.decode(reader)
                        2 -> is_validated = ProtoAdapter.BOOL.decode(reader)
                        3 -> is_captive_portal = ProtoAdapter.BOOL.decode(reader)
                        4 -> is_not_suspended = ProtoAdapter.BOOL.decode(reader)
                        5 -> is_not_congested = ProtoAdapter.BOOL.decode(reader)
                        6 -> is_not_roaming = ProtoAdapter.BOOL.decode(reader)
                        7 -> is_not_metered = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return NetworkCapabilitiesChanged(
                    has_internet = has_internet,
                    is_validated = is_validated,
                    is_captive_portal = is_captive_portal,
                    is_not_suspended = is_not_suspended,
                    is_not_congested = is_not_congested,
                    is_not_roaming = is_not_roaming,
                    is_not_metered = is_not_metered,
                    unknownFields = unknownFields
                )
            }

            // Only unknown fields are cleared; no flag is marked redacted, so every flag value is
            // kept.
            override fun redact(value: NetworkCapabilitiesChanged): NetworkCapabilitiesChanged = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
