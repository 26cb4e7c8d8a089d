/*
 * Defines a proto3 protobuf message that records a firmware crash: a crash id, a cfsr value, a
 * list of stack-trace addresses and a firmware version, plus deprecated 32-bit versions of the id,
 * cfsr and address list under older tags. Callers build instances through the constructor, the
 * copy method or the mutable Builder. The Builder is seeded by newBuilder() and turned back into
 * an instance by build(). The companion ADAPTER converts instances to and from wire bytes, and
 * fields still equal to their defaults (0, "" or an empty list) are left out of the output.
 * equals, hashCode and toString all cover the same seven fields plus unknownFields, so a new field
 * must be added to every one of these methods and to the adapter.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema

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
 * Each constructor default is the proto3 identity value, so a field missing from the input decodes
 * to exactly these values. Tags do not follow declaration order: tags 5, 6, 7 and 4 carry
 * schemaIndex 0–3, and the deprecated tags 1–3 carry schemaIndex 4–6. The cfsr field has no
 * jsonName entry.
 */
class FirmwareStackTraceEvent(
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        jsonName = "firmwareCrashId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val firmware_crash_id: Long = 0L,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        jsonName = "firmwareCrashCfsr",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val firmware_crash_cfsr: Long = 0L,
    firmware_crash_stack_trace_addresses: List<Long> = emptyList(),
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "firmwareVersion",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    val firmware_version: String = "",
    @Deprecated(message = "crash_id is deprecated")
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        jsonName = "crashId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4
    )
    val crash_id: Int = 0,
    @Deprecated(message = "cfsr is deprecated")
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5
    )
    val cfsr: Int = 0,
    stack_trace_addresses: List<Int> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FirmwareStackTraceEvent, FirmwareStackTraceEvent.Builder>(ADAPTER, unknownFields) {
    // PACKED means all elements are written as one length-delimited record under tag 7, rather
    // than as one tagged varint per element.
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        jsonName = "firmwareCrashStackTraceAddresses",
        label = WireField.Label.PACKED,
        schemaIndex = 2
    )
    // The property holds the value returned by immutableCopyOf, not the list the caller passed,
    // and the field name is passed along with that list.
    val firmware_crash_stack_trace_addresses: List<Long> =
        immutableCopyOf("firmware_crash_stack_trace_addresses", firmware_crash_stack_trace_addresses)

    // This deprecated 32-bit list sits next to the 64-bit list at tag 7, and the two are filled
    // and encoded independently, so one message may carry either list, both or neither.
    @Deprecated(message = "stack_trace_addresses is deprecated")
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        jsonName = "stackTraceAddresses",
        label = WireField.Label.PACKED,
        schemaIndex = 6
    )
    val stack_trace_addresses: List<Int> = immutableCopyOf("stack_trace_addresses", stack_trace_addresses)

    // Assigns each current value to the new Builder, including the same list instances, and
    // carries unknownFields over so they survive a builder round trip.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.firmware_crash_id = firmware_crash_id
        builder.firmware_crash_cfsr = firmware_crash_cfsr
        builder.firmware_crash_stack_trace_addresses = firmware_crash_stack_trace_addresses
        builder.firmware_version = firmware_version
        builder.crash_id = crash_id
        builder.cfsr = cfsr
        builder.stack_trace_addresses = stack_trace_addresses
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // unknownFields take part in equality, so two messages with identical known fields but
    // different unrecognised bytes are not equal. Lists compare by element content.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FirmwareStackTraceEvent) return false
        if (unknownFields != other.unknownFields) return false
        if (firmware_crash_id != other.firmware_crash_id) return false
        if (firmware_crash_cfsr != other.firmware_crash_cfsr) return false
        if (firmware_crash_stack_trace_addresses != other.firmware_crash_stack_trace_addresses) return false
        if (firmware_version != other.firmware_version) return false
        if (crash_id != other.crash_id) return false
        if (cfsr != other.cfsr) return false
        if (stack_trace_addresses != other.stack_trace_addresses) return false
        return true
    }

    // The result is cached in the inherited hashCode field, and 0 means "not computed yet". If the
    // combined value itself is 0, it is recomputed on each call. Each field is folded in by
    // multiplying the running result by 37 before adding that field's hash.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + firmware_crash_id.hashCode()
            result = result * 37 + firmware_crash_cfsr.hashCode()
            result = result * 37 + firmware_crash_stack_trace_addresses.hashCode()
            result = result * 37 + firmware_version.hashCode()
            result = result * 37 + crash_id.hashCode()
            result = result * 37 + cfsr.hashCode()
            result = result * 37 + stack_trace_addresses.hashCode()
            hashCode = result
        }
        return result
    }

    // Scalars are always printed, even at 0, while the two lists appear only when non-empty.
    // firmware_version goes through sanitize before it is printed.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "firmware_crash_id=$firmware_crash_id"
        result += "firmware_crash_cfsr=$firmware_crash_cfsr"
        if (firmware_crash_stack_trace_addresses.isNotEmpty()) result += "firmware_crash_stack_trace_addresses=$firmware_crash_stack_trace_addresses"
        result += "firmware_version=${sanitize(firmware_version)}"
        result += "crash_id=$crash_id"
        result += "cfsr=$cfsr"
        if (stack_trace_addresses.isNotEmpty()) result += "stack_trace_addresses=$stack_trace_addresses"
        return result.joinToString(prefix = "FirmwareStackTraceEvent{", separator = ", ", postfix = "}")
    }

    // Any argument left out keeps the current value, and the new instance goes through the primary
    // constructor, so its lists pass through immutableCopyOf again.
    fun copy(
        firmware_crash_id: Long = this.firmware_crash_id,
        firmware_crash_cfsr: Long = this.firmware_crash_cfsr,
        firmware_crash_stack_trace_addresses: List<Long> =
            this.firmware_crash_stack_trace_addresses,
        firmware_version: String = this.firmware_version,
        crash_id: Int = this.crash_id,
        cfsr: Int = this.cfsr,
        stack_trace_addresses: List<Int> = this.stack_trace_addresses,
        unknownFields: ByteString = this.unknownFields
    ): FirmwareStackTraceEvent = FirmwareStackTraceEvent(
        firmware_crash_id = firmware_crash_id,
        firmware_crash_cfsr = firmware_crash_cfsr,
        firmware_crash_stack_trace_addresses = firmware_crash_stack_trace_addresses,
        firmware_version = firmware_version,
        crash_id = crash_id,
        cfsr = cfsr,
        stack_trace_addresses = stack_trace_addresses,
        unknownFields = unknownFields
    )

    // A mutable counterpart for stepwise construction. @JvmField exposes each var as a plain
    // public field to Java callers, and the defaults match the message's proto3 defaults.
    class Builder : Message.Builder<FirmwareStackTraceEvent, Builder>() {
        @JvmField
        var firmware_crash_id: Long = 0L

        @JvmField
        var firmware_crash_cfsr: Long = 0L

        @JvmField
        var firmware_crash_stack_trace_addresses: List<Long> = emptyList()

        @JvmField
        var firmware_version: String = ""

        @JvmField
        var crash_id: Int = 0

        @JvmField
        var cfsr: Int = 0

        @JvmField
        var stack_trace_addresses: List<Int> = emptyList()

        // buildUnknownFields() supplies any bytes gathered through addUnknownFields, such as those
        // copied in by newBuilder().
        override fun build(): FirmwareStackTraceEvent = FirmwareStackTraceEvent(
            firmware_crash_id = firmware_crash_id,
            firmware_crash_cfsr = firmware_crash_cfsr,
            firmware_crash_stack_trace_addresses = firmware_crash_stack_trace_addresses,
            firmware_version = firmware_version,
            crash_id = crash_id,
            cfsr = cfsr,
            stack_trace_addresses = stack_trace_addresses,
            buildUnknownFields()
        )
    }

    companion object {
        /**
         * LENGTH_DELIMITED is the wire type used when this message is nested inside another. The
         * type URL, the PROTO_3 syntax and the .proto path identify the schema this adapter
         * belongs to.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<FirmwareStackTraceEvent> = object :
            ProtoAdapter<FirmwareStackTraceEvent>(
                FieldEncoding.LENGTH_DELIMITED,
                FirmwareStackTraceEvent::class,
                "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.FirmwareStackTraceEvent",
                Syntax.PROTO_3,
                null,
                "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
            ) {
            // Must give exactly the byte count that encode writes. Scalars add nothing at their
            // default value, but the packed lists are always passed to their adapters. Example:
            // with firmware_crash_id = 1, tag 5 adds a one-byte key plus a one-byte varint, for 2
            // bytes. With firmware_crash_stack_trace_addresses = [1, 300], tag 7 adds a one-byte
            // key, a one-byte length and a 3-byte payload (1 takes one byte, 300 takes two), for 5
            // bytes.
            override fun encodedSize(value: FirmwareStackTraceEvent): Int {
                var size = value.unknownFields.size
                if (value.firmware_crash_id != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(
                    5,
                    value.firmware_crash_id
                )
                if (value.firmware_crash_cfsr != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(
                    6,
                    value.firmware_crash_cfsr
                )
                size += ProtoAdapter.UINT64.asPacked().encodedSizeWithTag(
                    7,
                    value.firmware_crash_stack_trace_addresses
                )
                if (value.firmware_version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(
                    4,
                    value.firmware_version
                )
                if (value.crash_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(
                    1,
                    value.crash_id
                )
                if (value.cfsr != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.cfsr)
                size += ProtoAdapter.UINT32.asPacked()
                    .encodedSizeWithTag(3, value.stack_trace_addresses)
                return size
            }

            // Writes fields in declaration order (tags 5, 6, 7, 4, 1, 2, 3) and appends the
            // preserved unknownFields last. Each scalar is skipped when it equals its default, the
            // same checks encodedSize uses.
            override fun encode(writer: ProtoWriter, value: FirmwareStackTraceEvent) {
                if (value.firmware_crash_id != 0L) {
                    ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.firmware_crash_id)
                }
                if (value.firmware_crash_cfsr != 0L) {
                    ProtoAdapter.UINT64.encodeWithTag(writer, 6, value.firmware_crash_cfsr)
                }
                ProtoAdapter.UINT64.asPacked().encodeWithTag(
                    writer,
                    7,
                    value.firmware_crash_stack_trace_addresses
                )
                if (value.firmware_version != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.firmware_version)
                }
                if (value.crash_id != 0) {
                    ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.crash_id)
                }
                if (value.cfsr != 0) {
                    ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.cfsr)
                }
                ProtoAdapter.UINT32.asPacked().encodeWithTag(
                    writer,
                    3,
                    value.stack_trace_addresses
                )
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds output from the end backwards, so these steps run in the
            // exact reverse of the forward encode: unknownFields first and tag 5 last. Both
            // writers then give the same byte order. Reordering one method without the other makes
            // the two outputs differ.
            override fun encode(writer: ReverseProtoWriter, value: FirmwareStackTraceEvent) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.UINT32.asPacked().encodeWithTag(
                    writer,
                    3,
                    value.stack_trace_addresses
                )
                if (value.cfsr != 0) {
                    ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.cfsr)
                }
                if (value.crash_id != 0) {
                    ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.crash_id)
                }
                if (value.firmware_version != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.firmware_version)
                }
                ProtoAdapter.UINT64.asPacked().encodeWithTag(
                    writer,
                    7,
                    value.firmware_crash_stack_trace_addresses
                )
                if (value.firmware_crash_cfsr != 0L) {
                    ProtoAdapter.UINT64.encodeWithTag(writer, 6, value.firmware_crash_cfsr)
                }
                if (value.firmware_crash_id != 0L) {
                    ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.firmware_crash_id)
                }
            }

            // Locals start at proto3 defaults, so absent tags leave defaults. Fields may arrive in
            // any order. A repeated scalar tag keeps its last value, while list tags add to
            // whatever was read before. forEachTag returns the bytes of any tag passed to
            // readUnknownField.
            override fun decode(reader: ProtoReader): FirmwareStackTraceEvent {
                var firmware_crash_id: Long = 0L
                var firmware_crash_cfsr: Long = 0L
                var firmware_crash_stack_trace_addresses: MutableList<Long>? = null
                var firmware_version: String = ""
                var crash_id: Int = 0
                var cfsr: Int = 0
                var stack_trace_addresses: MutableList<Int>? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> crash_id = ProtoAdapter.UINT32.decode(reader)
                        2 -> cfsr = ProtoAdapter.UINT32.decode(reader)
                        3 -> {
                            // The list is created only when tag 3 first appears, so later tag 3
                            // records append to it. The capacity estimate divides the field's
                            // minimum byte length by 1 because each varint takes at least one
                            // byte; for example, a 10-byte packed record holds at most 10 values.
                            // It is clamped to Int.MAX_VALUE before toInt so the conversion cannot
                            // overflow.
                            if (stack_trace_addresses == null) {
                                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                                    .coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
                                stack_trace_addresses = ArrayList(initialCapacity)
                            }
                            // Accepts both packed and unpacked encodings.
                            ProtoAdapter.UINT32.tryDecode(reader, stack_trace_addresses)
                        }
                        4 -> firmware_version = ProtoAdapter.STRING.decode(reader)
                        5 -> firmware_crash_id = ProtoAdapter.UINT64.decode(reader)
                        6 -> firmware_crash_cfsr = ProtoAdapter.UINT64.decode(reader)
                        // Same lazy creation and capacity estimate as tag 3, applied to the 64-bit
                        // address list.
                        7 -> {
                            if (firmware_crash_stack_trace_addresses == null) {
                                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                                    .coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
                                firmware_crash_stack_trace_addresses = ArrayList(initialCapacity)
                            }
                            // As with tag 3, values are appended whether this record is packed or
                            // a single unpacked element.
                            ProtoAdapter.UINT64.tryDecode(reader, firmware_crash_stack_trace_addresses)
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // A list tag that never appeared leaves its local null, and the constructor then
                // receives an empty list instead.
                return FirmwareStackTraceEvent(
                    firmware_crash_id = firmware_crash_id,
                    firmware_crash_cfsr = firmware_crash_cfsr,
                    firmware_crash_stack_trace_addresses = firmware_crash_stack_trace_addresses ?: emptyList(),
                    firmware_version = firmware_version,
                    crash_id = crash_id,
                    cfsr = cfsr,
                    stack_trace_addresses = stack_trace_addresses ?: emptyList(),
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields are cleared, and every known field is kept unchanged. No field in
            // this message carries a redaction marker.
            override fun redact(value: FirmwareStackTraceEvent): FirmwareStackTraceEvent =
                value.copy(
                    unknownFields = ByteString.EMPTY
                )
        }

        /**
         * A fixed serialization version for instances of this message class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
