/*
 * Holds one telemetry event about transaction history as an immutable Wire proto3 message: an
 * action, its outcome, a search query length, a result count, a more-results flag and an error
 * code. The companion ADAPTER turns instances into bytes and back, writing only fields whose value
 * differs from its default and keeping unrecognized tags as unknownFields so they survive a round
 * trip. newBuilder, Builder.build and copy move values between the immutable message and a mutable
 * builder or a modified clone. The nested Action and Outcome enums map wire integers to constants,
 * and the decoder routes unknown integers into unknownFields instead of failing.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize

import okio.ByteString

import kotlin.jvm.JvmStatic

/**
 * Telemetry event for the No Code POS transaction history.
 */
public class NoCodePosTransactionHistoryEvent(
    @field:WireField(
        tag = 1,
        adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.NoCodePosTransactionHistoryEvent${'$'}Action#ADAPTER",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
    )
    @JvmField
    val action: Action = Action.ACTION_UNSPECIFIED,
    @field:WireField(
        tag = 2,
        adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.NoCodePosTransactionHistoryEvent${'$'}Outcome#ADAPTER",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY,
    )
    @JvmField
    val outcome: Outcome = Outcome.OUTCOME_UNSPECIFIED,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "searchQueryLength",
        schemaIndex = 2,
        label = WireField.Label.OMIT_IDENTITY,
    )
    @JvmField
    val search_query_length: Int = 0,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "resultCount",
        schemaIndex = 3,
        label = WireField.Label.OMIT_IDENTITY,
    )
    @JvmField
    val result_count: Int = 0,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "hasMoreResults",
        schemaIndex = 4,
        label = WireField.Label.OMIT_IDENTITY,
    )
    @JvmField
    val has_more_results: Boolean = false,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "errorCode",
        schemaIndex = 5,
        label = WireField.Label.OMIT_IDENTITY,
    )
    @JvmField
    val error_code: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<NoCodePosTransactionHistoryEvent, NoCodePosTransactionHistoryEvent.Builder>(ADAPTER, unknownFields) {
    // Copies all six fields and the retained unknown bytes into a new Builder, so calling build()
    // on an unchanged builder gives an event equal to this one.
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.action = action
        builder.outcome = outcome
        builder.search_query_length = search_query_length
        builder.result_count = result_count
        builder.has_more_results = has_more_results
        builder.error_code = error_code
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Two events that have the same six fields but different retained unknown bytes are not equal,
    // because unknownFields is compared along with the declared fields.
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NoCodePosTransactionHistoryEvent) return false
        if (unknownFields != other.unknownFields) return false
        if (action != other.action) return false
        if (outcome != other.outcome) return false
        if (search_query_length != other.search_query_length) return false
        if (result_count != other.result_count) return false
        if (has_more_results != other.has_more_results) return false
        if (error_code != other.error_code) return false
        return true
    }

    // The hashCode field inherited from Message caches the result, and 0 means it has not been
    // computed yet. The value starts from the unknownFields hash and folds in each field as result
    // * 37 + fieldHash, in declaration order.
    public override fun hashCode(): Int {
        var result = hashCode
        // A hash that really works out to 0 is never cached, so it is recomputed on each call. The
        // returned value is still the same each time.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + action.hashCode()
            result = result * 37 + outcome.hashCode()
            result = result * 37 + search_query_length.hashCode()
            result = result * 37 + result_count.hashCode()
            result = result * 37 + has_more_results.hashCode()
            result = result * 37 + error_code.hashCode()
            hashCode = result
        }
        return result
    }

    // Prints the six declared fields in declaration order, for example
    // NoCodePosTransactionHistoryEvent{action=ACTION_HISTORY_OPENED, outcome=OUTCOME_SUCCEEDED,
    // ...}. Retained unknown bytes are not printed.
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """action=$action"""
        result += """outcome=$outcome"""
        result += """search_query_length=$search_query_length"""
        result += """result_count=$result_count"""
        result += """has_more_results=$has_more_results"""
        // error_code is the only field passed through sanitize before it is joined.
        result += """error_code=${sanitize(error_code)}"""
        return result.joinToString(prefix = "NoCodePosTransactionHistoryEvent{", separator = ", ", postfix = "}")
    }

    // Builds a new event in which any named argument replaces the current value and the rest are
    // carried over, including unknownFields. redact relies on this to clear only the unknown
    // bytes.
    public fun copy(
        action: Action = this.action,
        outcome: Outcome = this.outcome,
        search_query_length: Int = this.search_query_length,
        result_count: Int = this.result_count,
        has_more_results: Boolean = this.has_more_results,
        error_code: String = this.error_code,
        unknownFields: ByteString = this.unknownFields,
    ): NoCodePosTransactionHistoryEvent = NoCodePosTransactionHistoryEvent(action, outcome, search_query_length,
        result_count, has_more_results, error_code, unknownFields)

    // Wire numbers 0 to 3. ACTION_UNSPECIFIED (0) is the field default, so the adapter never
    // writes it.
    public enum class Action(
        override val `value`: Int,
    ) : WireEnum {
        ACTION_UNSPECIFIED(0),
        ACTION_HISTORY_OPENED(1),
        ACTION_SEARCH_COMPLETED(2),
        ACTION_TRANSACTION_OPENED(3),
        ;

        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<Action> = object : EnumAdapter<Action>(Action::class,
                    Syntax.PROTO_3, ACTION_UNSPECIFIED) {
                // Delegates to fromValue. A null result makes the adapter's decode throw
                // EnumConstantNotFoundException, which the message decoder catches.
                public override fun fromValue(`value`: Int): Action? = Action.fromValue(value)
            }

            @JvmStatic
            public fun fromValue(`value`: Int): Action? = when (value) {
                0 -> ACTION_UNSPECIFIED
                1 -> ACTION_HISTORY_OPENED
                2 -> ACTION_SEARCH_COMPLETED
                3 -> ACTION_TRANSACTION_OPENED
                else -> null
            }
        }
    }

    // Wire numbers 0 to 3. OUTCOME_UNSPECIFIED (0) is the default, so the adapter omits it when
    // encoding.
    public enum class Outcome(
        override val `value`: Int,
    ) : WireEnum {
        OUTCOME_UNSPECIFIED(0),
        OUTCOME_SUCCEEDED(1),
        OUTCOME_FAILED(2),
        OUTCOME_CANCELLED(3),
        ;

        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<Outcome> = object : EnumAdapter<Outcome>(Outcome::class,
                    Syntax.PROTO_3, OUTCOME_UNSPECIFIED) {
                public override fun fromValue(`value`: Int): Outcome? = Outcome.fromValue(value)
            }

            @JvmStatic
            public fun fromValue(`value`: Int): Outcome? = when (value) {
                0 -> OUTCOME_UNSPECIFIED
                1 -> OUTCOME_SUCCEEDED
                2 -> OUTCOME_FAILED
                3 -> OUTCOME_CANCELLED
                else -> null
            }
        }
    }

    public companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * A message is length-delimited when nested in another message. The type URL and proto
         * path identify it, and PROTO_3 means default-valued fields are left out of the encoding.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<NoCodePosTransactionHistoryEvent> = object : ProtoAdapter<NoCodePosTransactionHistoryEvent>(
            FieldEncoding.LENGTH_DELIMITED,
            NoCodePosTransactionHistoryEvent::class,
            "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.NoCodePosTransactionHistoryEvent",
            Syntax.PROTO_3,
            null,
            "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
        ) {
            // Starts from the byte length of the retained unknown fields and adds the tagged size
            // of each non-default field. Example: action ACTION_SEARCH_COMPLETED (2) and
            // result_count 5, all else default, gives 2 + 2 = 4 bytes (a one-byte key plus a
            // one-byte varint each) plus unknownFields. These conditions must match both encode
            // methods, or the computed length will not match the written bytes.
            public override fun encodedSize(`value`: NoCodePosTransactionHistoryEvent): Int {
                var size = value.unknownFields.size
                if (value.action != NoCodePosTransactionHistoryEvent.Action.ACTION_UNSPECIFIED)
                        size += NoCodePosTransactionHistoryEvent.Action.ADAPTER.encodedSizeWithTag(1, value.action)
                if (value.outcome != NoCodePosTransactionHistoryEvent.Outcome.OUTCOME_UNSPECIFIED)
                        size += NoCodePosTransactionHistoryEvent.Outcome.ADAPTER.encodedSizeWithTag(2, value.outcome)
                if (value.search_query_length != 0)
                        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.search_query_length)
                if (value.result_count != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.result_count)
                if (value.has_more_results != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5,
                        value.has_more_results)
                // An empty error_code is treated as the default and skipped, so an empty string
                // and an absent field decode to the same value.
                if (value.error_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.error_code)
                return size
            }

            // Writes non-default fields in ascending tag order and appends the retained unknown
            // bytes last.
            public override fun encode(writer: ProtoWriter, `value`: NoCodePosTransactionHistoryEvent) {
                if (value.action != NoCodePosTransactionHistoryEvent.Action.ACTION_UNSPECIFIED)
                        NoCodePosTransactionHistoryEvent.Action.ADAPTER.encodeWithTag(writer, 1, value.action)
                if (value.outcome != NoCodePosTransactionHistoryEvent.Outcome.OUTCOME_UNSPECIFIED)
                        NoCodePosTransactionHistoryEvent.Outcome.ADAPTER.encodeWithTag(writer, 2, value.outcome)
                if (value.search_query_length != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3,
                        value.search_query_length)
                if (value.result_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.result_count)
                if (value.has_more_results != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.has_more_results)
                if (value.error_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.error_code)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds its output from the end backwards. The steps therefore run
            // in reverse: unknown bytes first and tag 1 last, so the final bytes come out in the
            // same order as the forward encoder produces.
            public override fun encode(writer: ReverseProtoWriter, `value`: NoCodePosTransactionHistoryEvent) {
                writer.writeBytes(value.unknownFields)
                if (value.error_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.error_code)
                if (value.has_more_results != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.has_more_results)
                if (value.result_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.result_count)
                if (value.search_query_length != 0)
                        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.search_query_length)
                if (value.outcome != NoCodePosTransactionHistoryEvent.Outcome.OUTCOME_UNSPECIFIED)
                        NoCodePosTransactionHistoryEvent.Outcome.ADAPTER.encodeWithTag(writer, 2, value.outcome)
                if (value.action != NoCodePosTransactionHistoryEvent.Action.ACTION_UNSPECIFIED)
                        NoCodePosTransactionHistoryEvent.Action.ADAPTER.encodeWithTag(writer, 1, value.action)
            }

            // Each local starts at its default, so a field missing from the input keeps that
            // value. forEachTag reads tags until the end of the message and returns the unknown
            // bytes it collected.
            public override fun decode(reader: ProtoReader): NoCodePosTransactionHistoryEvent {
                var action: NoCodePosTransactionHistoryEvent.Action = NoCodePosTransactionHistoryEvent.Action.ACTION_UNSPECIFIED
                var outcome: NoCodePosTransactionHistoryEvent.Outcome =
                        NoCodePosTransactionHistoryEvent.Outcome.OUTCOME_UNSPECIFIED
                var search_query_length: Int = 0
                var result_count: Int = 0
                var has_more_results: Boolean = false
                var error_code: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An unrecognized number, such as 9 for action, is stored as an unknown
                        // varint under tag 1. action keeps its earlier value, and re-encoding
                        // writes the 9 back out from unknownFields.
                        1 -> try {
                            action = NoCodePosTransactionHistoryEvent.Action.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Handles outcome the same way as action. An unknown number is kept under
                        // tag 2 as a varint, and outcome keeps its previous value.
                        2 -> try {
                            outcome = NoCodePosTransactionHistoryEvent.Outcome.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // If a tag appears more than once, the later value overwrites the earlier
                        // one.
                        3 -> search_query_length = ProtoAdapter.INT32.decode(reader)
                        4 -> result_count = ProtoAdapter.INT32.decode(reader)
                        5 -> has_more_results = ProtoAdapter.BOOL.decode(reader)
                        6 -> error_code = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Tags other than 1 to 6 were read with readUnknownField, so they reach the new
                // event through unknownFields.
                return NoCodePosTransactionHistoryEvent(
                    action = action,
                    outcome = outcome,
                    search_query_length = search_query_length,
                    result_count = result_count,
                    has_more_results = has_more_results,
                    error_code = error_code,
                    unknownFields = unknownFields
                )
            }

            // Clears only the unknown bytes. No WireField annotation here marks a field as
            // redacted, so all six declared values pass through unchanged.
            public override fun redact(`value`: NoCodePosTransactionHistoryEvent): NoCodePosTransactionHistoryEvent =
                    value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }

    // Mutable counterpart of the event. Its public fields start at the same proto3 defaults as the
    // constructor parameters.
    public class Builder : Message.Builder<NoCodePosTransactionHistoryEvent, Builder>() {
        @JvmField
        public var action: Action = Action.ACTION_UNSPECIFIED

        @JvmField
        public var outcome: Outcome = Outcome.OUTCOME_UNSPECIFIED

        @JvmField
        public var search_query_length: Int = 0

        @JvmField
        public var result_count: Int = 0

        @JvmField
        public var has_more_results: Boolean = false

        @JvmField
        public var error_code: String = ""

        /**
         * Performs no validation. Unknown bytes added through addUnknownFields (for example, by
         * newBuilder) are gathered by buildUnknownFields and attached to the new event.
         */
        public override fun build(): NoCodePosTransactionHistoryEvent = NoCodePosTransactionHistoryEvent(
            action = action,
            outcome = outcome,
            search_query_length = search_query_length,
            result_count = result_count,
            has_more_results = has_more_results,
            error_code = error_code,
            unknownFields = buildUnknownFields()
        )
    }
}
