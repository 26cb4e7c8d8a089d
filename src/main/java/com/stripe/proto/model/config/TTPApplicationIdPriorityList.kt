/*
 * Holds three repeated string lists as an immutable Wire message and converts it to and from
 * protobuf bytes. The constructor passes each incoming list through immutableCopyOf before storing
 * it, and this path is taken both by Builder.build and by decode, which fills plain mutable lists
 * first. The companion ADAPTER writes each element as its own tagged string, and decode appends
 * elements in the order they are read, keeping order and duplicates. Unrecognised tags are carried
 * in unknownFields and written back unchanged after the known fields.
 */
package com.stripe.proto.model.config

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

class TTPApplicationIdPriorityList(
    domestic: List<String> = emptyList(),
    international: List<String> = emptyList(),
    default_: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TTPApplicationIdPriorityList, TTPApplicationIdPriorityList.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
    )
    /**
     * immutableCopyOf is given the proto field name along with the list; for the lists filled by
     * decode this is where their final read-only form is set.
     */
    val domestic: List<String> = immutableCopyOf("domestic", domestic)

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        schemaIndex = 1
    )
    val international: List<String> = immutableCopyOf("international", international)

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        schemaIndex = 2
    )
    /**
     * The label passed here is "default", the proto field name, while the Kotlin property carries
     * a trailing underscore; toString prints the same "default" label.
     */
    val default_: List<String> = immutableCopyOf("default", default_)

    /**
     * Puts the message's three lists and its unknown bytes into a fresh Builder, so an untouched
     * build gives an equal message.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.domestic = domestic
        builder.international = international
        builder.default_ = default_
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        domestic: List<String> = this.domestic,
        international: List<String> = this.international,
        default_: List<String> = this.default_,
        unknownFields: ByteString = this.unknownFields
    ): TTPApplicationIdPriorityList = TTPApplicationIdPriorityList(domestic, international, default_, unknownFields)

    /**
     * List comparison is element by element and depends on order, so the same IDs in a different
     * order make two messages unequal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TTPApplicationIdPriorityList) return false
        if (unknownFields != other.unknownFields) return false
        if (domestic != other.domestic) return false
        if (international != other.international) return false
        if (default_ != other.default_) return false
        return true
    }

    /**
     * Same cached scheme as the other messages: 0 means not yet computed, and each list's hash is
     * folded in with a factor of 37.
     */
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + domestic.hashCode()
            result = result * 37 + international.hashCode()
            result = result * 37 + default_.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Empty lists are left out of the output, so a message with all three lists empty prints
     * TTPApplicationIdPriorityList{}.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (domestic.isNotEmpty()) result += """domestic=${sanitize(domestic)}"""
        if (international.isNotEmpty()) result += """international=${sanitize(international)}"""
        if (default_.isNotEmpty()) result += """default=${sanitize(default_)}"""
        return result.joinToString(prefix = "TTPApplicationIdPriorityList{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<TTPApplicationIdPriorityList, Builder>() {
        @JvmField
        var domestic: List<String> = emptyList()

        @JvmField
        var international: List<String> = emptyList()

        @JvmField
        var default_: List<String> = emptyList()

        /**
         * checkElementsNotNull catches lists with null elements passed in from Java despite the
         * String type; assigning the JvmField property directly bypasses this check.
         */
        fun domestic(domestic: List<String>): Builder {
            checkElementsNotNull(domestic)
            this.domestic = domestic
            return this
        }

        fun international(international: List<String>): Builder {
            checkElementsNotNull(international)
            this.international = international
            return this
        }

        fun default_(default_: List<String>): Builder {
            checkElementsNotNull(default_)
            this.default_ = default_
            return this
        }

        /**
         * Passes the builder's lists, which may still be mutable, to the constructor, which runs
         * them through immutableCopyOf.
         */
        public override fun build(): TTPApplicationIdPriorityList = TTPApplicationIdPriorityList(domestic, international,
            default_, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TTPApplicationIdPriorityList> = object : ProtoAdapter<TTPApplicationIdPriorityList>(
            FieldEncoding.LENGTH_DELIMITED, 
            TTPApplicationIdPriorityList::class, 
            "type.googleapis.com/com.stripe.proto.model.config.TTPApplicationIdPriorityList", 
            Syntax.PROTO_3, 
            null, 
            "src/proto/com/stripe/terminal/terminal/pub/message/config/armada_config.proto"
        ) {
            // Repeated fields have no emptiness check here: the repeated adapter counts one tag
            // plus a length-prefixed string per element, so an empty list adds 0, and a domestic
            // list of two IDs adds two tagged strings under tag 1.
            public override fun encodedSize(value: TTPApplicationIdPriorityList): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.domestic)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.international)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.default_)
                return size
            }

            // Elements are written one tag per element in list order, all of tag 1, then tag 2,
            // then tag 3, followed by the unknown bytes.
            public override fun encode(writer: ProtoWriter, `value`: TTPApplicationIdPriorityList) {
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.domestic)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.international)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.default_)
                writer.writeBytes(value.unknownFields)
            }

            // Runs in reverse because the reverse writer fills its buffer from the end; the
            // resulting bytes follow the same order as the forward encode.
            public override fun encode(writer: ReverseProtoWriter, `value`: TTPApplicationIdPriorityList) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.default_)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.international)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.domestic)
            }

            // Each tag occurrence appends one element, so tags read in the order 1, 3, 1 give
            // domestic two entries in read order and default_ one entry.
            public override fun decode(reader: ProtoReader): TTPApplicationIdPriorityList {
                val domestic = mutableListOf<String>()
                val international = mutableListOf<String>()
                val default_ = mutableListOf<String>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> domestic.add(ProtoAdapter.STRING.decode(reader))
                        2 -> international.add(ProtoAdapter.STRING.decode(reader))
                        3 -> default_.add(ProtoAdapter.STRING.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TTPApplicationIdPriorityList(domestic, international, default_, unknownFields)
            }

            // Keeps all three lists and drops only the unknown bytes.
            public override fun redact(`value`: TTPApplicationIdPriorityList): TTPApplicationIdPriorityList =
                    value.copy(
                    unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L

        /**
         * DSL entry point that applies body to a new Builder and builds, for example build {
         * domestic = listOf("A1") }.
         */
        inline fun build(body: Builder.() -> Unit): TTPApplicationIdPriorityList = Builder().apply(body).build()
    }
}
