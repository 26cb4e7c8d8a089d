/*
 * A message that holds a charge either as an ID string under tag 1 or as a full Charge message
 * under tag 2, both in the oneof group named value. The init check rejects an instance with both
 * set. copy, Builder.build and the adapter's decode all create instances through the constructor,
 * so each is subject to that check. ADAPTER sizes, encodes, decodes and redacts, delegating the
 * nested charge to Charge.ADAPTER at every step. Unknown tag bytes are kept and written back
 * alongside the known fields.
 */
package com.stripe.proto.model.rest

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Either a charge ID or the expanded charge; at most one of them is set.
 */
class ExpandableCharge(
    @JvmField
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        oneofName = "value",
        schemaIndex = 0,
    )
    val id: String? = null,
    expanded: Charge? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ExpandableCharge, ExpandableCharge.Builder>(ADAPTER, unknownFields) {
    /**
     * The WireField annotation points at Charge.ADAPTER, which the companion adapter uses to size,
     * write, read and redact this nested message.
     */
    @JvmField
    @field:WireField(
        tag = 2,
        adapter = "com.stripe.proto.model.rest.Charge#ADAPTER",
        oneofName = "value",
        schemaIndex = 1,
    )
    val expanded: Charge? = expanded

    init {
        // countNonNull counts the non-null arguments. With id = "c1" and expanded also set it
        // returns 2, and require throws IllegalArgumentException with this message; zero or one
        // set member passes.
        require(countNonNull(id, expanded) <= 1) {
            "At most one of id, expanded may be non-null"
        }
    }

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.id = id
        builder.expanded = expanded
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ExpandableCharge) return false
        // Unknown bytes take part in equality, so two messages with the same id but different
        // unrecognized tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (expanded != other.expanded) return false
        return true
    }

    override fun hashCode(): Int {
        // Same caching as in the base Message: 0 marks the hash as not yet computed, and the
        // result is stored after the first calculation.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (id?.hashCode() ?: 0)
            result = result * 37 + (expanded?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // id is passed through sanitize, while expanded prints its own toString.
        if (id != null) result += """id=${sanitize(id)}"""
        if (expanded != null) result += """expanded=$expanded"""
        return result.joinToString(prefix = "ExpandableCharge{", separator = ", ", postfix = "}")
    }

    public fun copy(
        id: String? = this.id,
        expanded: Charge? = this.expanded,
        unknownFields: ByteString = this.unknownFields,
    ): ExpandableCharge = ExpandableCharge(id, expanded, unknownFields)

    class Builder : Message.Builder<ExpandableCharge, Builder>() {
        @JvmField
        var id: String? = null

        @JvmField
        var expanded: Charge? = null

        // Setting both id and expanded on the builder makes build() fail on the constructor's
        // require check.
        override fun build(): ExpandableCharge = ExpandableCharge(
            id = id,
            expanded = expanded,
            unknownFields = buildUnknownFields()
        )
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ExpandableCharge> = object :
                ProtoAdapter<ExpandableCharge>(
            FieldEncoding.LENGTH_DELIMITED, 
            ExpandableCharge::class, 
            "type.googleapis.com/com.stripe.proto.model.rest.ExpandableCharge", 
            Syntax.PROTO_3, 
            null, 
            "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
        ) {
            override fun encodedSize(value: ExpandableCharge): Int {
                var size = value.unknownFields.size
                // For a null id or expanded, encodedSizeWithTag adds 0, so only the member that is
                // set counts toward the size.
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                size += Charge.ADAPTER.encodedSizeWithTag(2, value.expanded)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ExpandableCharge) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                Charge.ADAPTER.encodeWithTag(writer, 2, value.expanded)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: ExpandableCharge) {
                // Fields are written in the reverse of the forward encode because
                // ReverseProtoWriter fills from the end, which leaves tag 1 first in the output.
                writer.writeBytes(value.unknownFields)
                Charge.ADAPTER.encodeWithTag(writer, 2, value.expanded)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
            }

            override fun decode(reader: ProtoReader): ExpandableCharge {
                var id: String? = null
                var expanded: Charge? = null
                // Each tag overwrites its local, so a repeated tag keeps its last value. If the
                // input holds both tag 1 and tag 2, the constructor below throws and decode fails.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.STRING.decode(reader)
                        2 -> expanded = Charge.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ExpandableCharge(
                    id = id,
                    expanded = expanded,
                    unknownFields = unknownFields
                )
            }

            // Only the nested charge is redacted, through Charge.ADAPTER; id is kept as it was and
            // the unknown fields are cleared.
            override fun redact(value: ExpandableCharge): ExpandableCharge = value.copy(
                expanded = value.expanded?.let(Charge.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
