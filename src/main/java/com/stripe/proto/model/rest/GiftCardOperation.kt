/*
 * Represents one gift card operation as an immutable protobuf message for the Wire library, with
 * three nested message types: BalanceAmount (an amount and a currency), OperationDetail (a balance
 * and a previous balance) and VoidDetail (a voided_operation string and a balance). Each class has
 * a companion ProtoAdapter that sizes, encodes, decodes and redacts instances, and a mutable
 * Builder; newBuilder, build and copy move values between the two forms. The outer message holds
 * at most one of seven detail fields in the operation_details oneof, and the constructor checks
 * this, so decode, build and copy all throw if two are set. The scalar fields use wrapper adapters
 * and are nullable. type and status are enums that default to their unspecified constants and are
 * left off the wire at that default.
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
 * Immutable message whose properties map to protobuf tags 1 to 18, with tag 7 unused. The
 * WireField annotations record the tag, adapter, JSON name and oneof group, and the companion
 * ADAPTER below repeats the same tag numbers in code, so a tag change has to be made in both
 * places. unknownFields keeps the bytes decoded under tags this class does not know, so they
 * survive a decode and re-encode round trip.
 */
class GiftCardOperation(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        schemaIndex = 0,
    )
    @JvmField
    val id: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        declaredName = "object",
        schemaIndex = 1,
    )
    @JvmField
    val object_: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "giftCard",
        schemaIndex = 2,
    )
    @JvmField
    val gift_card: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE",
        schemaIndex = 3,
    )
    @JvmField
    val livemode: Boolean? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.stripe.proto.model.rest.GiftCardOperationType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    @JvmField
    val type: GiftCardOperationType = GiftCardOperationType.type_unspecified,
    @field:WireField(
        tag = 6,
        adapter = "com.stripe.proto.model.rest.GiftCardOperation${'$'}OperationDetail#ADAPTER",
        oneofName = "operation_details",
        schemaIndex = 5,
    )
    @JvmField
    val activation: OperationDetail? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.stripe.proto.model.rest.GiftCardOperation${'$'}OperationDetail#ADAPTER",
        oneofName = "operation_details",
        schemaIndex = 6,
    )
    @JvmField
    val reload: OperationDetail? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.stripe.proto.model.rest.GiftCardOperation${'$'}OperationDetail#ADAPTER",
        oneofName = "operation_details",
        schemaIndex = 7,
    )
    @JvmField
    val cashout: OperationDetail? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.stripe.proto.model.rest.GiftCardOperation${'$'}OperationDetail#ADAPTER",
        jsonName = "balanceCheck",
        oneofName = "operation_details",
        schemaIndex = 8,
    )
    @JvmField
    val balance_check: OperationDetail? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.stripe.proto.model.rest.GiftCardOperation${'$'}VoidDetail#ADAPTER",
        jsonName = "activationVoid",
        oneofName = "operation_details",
        schemaIndex = 9,
    )
    @JvmField
    val activation_void: VoidDetail? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.stripe.proto.model.rest.GiftCardOperation${'$'}VoidDetail#ADAPTER",
        jsonName = "reloadVoid",
        oneofName = "operation_details",
        schemaIndex = 10,
    )
    @JvmField
    val reload_void: VoidDetail? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.stripe.proto.model.rest.GiftCardOperation${'$'}VoidDetail#ADAPTER",
        jsonName = "cashoutVoid",
        oneofName = "operation_details",
        schemaIndex = 11,
    )
    @JvmField
    val cashout_void: VoidDetail? = null,
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "onBehalfOf",
        schemaIndex = 12,
    )
    @JvmField
    val on_behalf_of: String? = null,
    @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
        schemaIndex = 13,
    )
    @JvmField
    val created: Long? = null,
    @field:WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
        jsonName = "completedAt",
        schemaIndex = 14,
    )
    @JvmField
    val completed_at: Long? = null,
    @field:WireField(
        tag = 17,
        adapter = "com.stripe.proto.model.rest.GiftCardOperationStatus#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 15,
    )
    @JvmField
    val status: GiftCardOperationStatus = GiftCardOperationStatus.status_unspecified,
    @field:WireField(
        tag = 18,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "failureCode",
        schemaIndex = 16,
    )
    @JvmField
    val failure_code: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GiftCardOperation, GiftCardOperation.Builder>(ADAPTER, unknownFields) {
    // Enforces the operation_details oneof. countNonNull counts the non-null members among the
    // seven listed, and require throws IllegalArgumentException with this message if more than one
    // is set. Because the check runs in the constructor, it covers decode, Builder.build and copy.
    // For example, op.copy(reload = r) on an operation whose activation is already non-null gives
    // two non-null members and throws, unless activation = null is passed as well. All seven being
    // null is allowed.
    init {
        require(countNonNull(activation, reload, cashout, balance_check, activation_void, reload_void, cashout_void) <= 1) { "At most one of activation, reload, cashout, balance_check, activation_void, reload_void, cashout_void may be non-null" }
    }

    // Amount and currency pair used as the balance inside OperationDetail and VoidDetail. Both
    // fields are optional wrappers, so null means the field was absent from the message.
    class BalanceAmount(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
            schemaIndex = 0,
        )
        @JvmField
        val amount: Long? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
            schemaIndex = 1,
        )
        @JvmField
        val currency: String? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<BalanceAmount, BalanceAmount.Builder>(ADAPTER, unknownFields) {
        /**
         * Holds the adapter that every BalanceAmount passes to Message, along with the
         * serialization id.
         */
        companion object {
            /**
             * Encodes BalanceAmount as a length-delimited proto3 message under the given type URL.
             * encodeWithTag skips only null values, so a non-null nested BalanceAmount is written
             * even when both of its fields are null.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<BalanceAmount> = object : ProtoAdapter<BalanceAmount>(
                FieldEncoding.LENGTH_DELIMITED,
                BalanceAmount::class,
                "type.googleapis.com/com.stripe.proto.model.rest.GiftCardOperation.BalanceAmount",
                Syntax.PROTO_3,
                null,
                "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
            ) {
                // Returns the number of bytes encode produces: the retained unknown bytes plus
                // each present field with its tag. When a BalanceAmount is nested in another
                // message, the forward ProtoWriter writes this number as the length prefix, so it
                // must stay in step with encode. Example: with both fields null and no unknown
                // bytes, the size is 0.
                override fun encodedSize(`value`: BalanceAmount): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.amount)
                    size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.currency)
                    return size
                }

                // Writes the fields in ascending tag order and then appends the unknown bytes;
                // encodeWithTag writes nothing for a null field.
                override fun encode(writer: ProtoWriter, `value`: BalanceAmount) {
                    ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.amount)
                    ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.currency)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter builds its output from the end backwards, so the steps run
                // opposite to the forward encode: unknown bytes first, then tag 2, then tag 1.
                // Both writers therefore produce the same final byte layout.
                override fun encode(writer: ReverseProtoWriter, `value`: BalanceAmount) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.currency)
                    ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.amount)
                }

                // Starts both fields as null and fills them as their tags arrive; a field missing
                // from the input stays null.
                override fun decode(reader: ProtoReader): BalanceAmount {
                    var amount: Long? = null
                    var currency: String? = null
                    // forEachTag reads the tags in order and returns the bytes gathered by
                    // readUnknownField, which become unknownFields. Any tag other than 1 or 2 is
                    // kept there rather than dropped.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // If a tag repeats in the input, each decode overwrites the variable,
                            // so the last occurrence wins.
                            1 -> amount = ProtoAdapter.INT64_VALUE.decode(reader)
                            2 -> currency = ProtoAdapter.STRING_VALUE.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return BalanceAmount(
                        amount = amount,
                        currency = currency,
                        unknownFields = unknownFields
                    )
                }

                // Each non-null field is passed through its adapter's redact and null fields stay
                // null. unknownFields is cleared, so no unrecognised bytes remain in the result.
                override fun redact(`value`: BalanceAmount): BalanceAmount = value.copy(
                    amount = value.amount?.let(ProtoAdapter.INT64_VALUE::redact),
                    currency = value.currency?.let(ProtoAdapter.STRING_VALUE::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            /**
             * Fixed value that Java serialization uses when checking class compatibility.
             */
            private const val serialVersionUID: Long = 0L
        }

        /**
         * Returns a Builder pre-filled with this instance's fields and unknown bytes, so a caller
         * can change some fields and call build. This instance is not modified.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.amount = amount
            builder.currency = currency
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * Each argument that is not passed keeps this instance's value. The result goes through
         * the constructor, so any constructor checks apply to it.
         */
        fun copy(
            amount: Long? = this.amount,
            currency: String? = this.currency,
            unknownFields: ByteString = this.unknownFields,
        ): BalanceAmount = BalanceAmount(amount, currency, unknownFields)

        /**
         * Two instances are equal only when their unknown bytes and both fields match. The
         * identity check short-circuits, and any other type returns false.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is BalanceAmount) return false
            // Unknown bytes take part in equality, so two instances with the same known fields but
            // different unrecognised tags compare unequal.
            if (unknownFields != other.unknownFields) return false
            if (amount != other.amount) return false
            if (currency != other.currency) return false
            return true
        }

        /**
         * Computes the hash once and caches it in the Message base field. This works because every
         * field is a val holding an immutable value.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            // Zero marks the cache as empty, so a hash that really computes to 0 is recomputed on
            // every call, with the same result each time.
            if (result == 0) {
                result = unknownFields.hashCode()
                // Kotlin's hashCode on a null value returns 0, so a null field adds only the
                // multiply by 37. For example, with amount = 5 and currency = null, the result is
                // (u * 37 + 5) * 37, where u is the hash of unknownFields.
                result = result * 37 + amount.hashCode()
                result = result * 37 + currency.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * Lists only the non-null fields, e.g. BalanceAmount{amount=5} when currency is null, and
         * BalanceAmount{} when both are null; unknownFields is not shown.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (amount != null) result += """amount=$amount"""
            // Only the string field goes through sanitize; the amount is printed as it is.
            if (currency != null) result += """currency=${sanitize(currency)}"""
            return result.joinToString(prefix = "BalanceAmount{", separator = ", ", postfix = "}")
        }

        /**
         * Mutable counterpart of BalanceAmount. Its fields start null and can be set in any order
         * before build.
         */
        class Builder : Message.Builder<BalanceAmount, Builder>() {
            @JvmField
            var amount: Long? = null

            @JvmField
            var currency: String? = null

            /**
             * Creates the immutable message from the current fields, with the unknown bytes
             * collected by addUnknownFields calls on this builder.
             */
            override fun build(): BalanceAmount = BalanceAmount(
                amount = amount,
                currency = currency,
                unknownFields = buildUnknownFields()
            )
        }
    }

    // Detail payload for the activation, reload, cashout and balance_check members of the oneof,
    // holding two nested BalanceAmount values that may each be null. The OMIT_IDENTITY label on
    // these fields does not change the adapter code below, which writes any non-null
    // BalanceAmount.
    class OperationDetail(
        @field:WireField(
            tag = 1,
            adapter = "com.stripe.proto.model.rest.GiftCardOperation${'$'}BalanceAmount#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
        )
        @JvmField
        val balance: BalanceAmount? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.stripe.proto.model.rest.GiftCardOperation${'$'}BalanceAmount#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "previousBalance",
            schemaIndex = 1,
        )
        @JvmField
        val previous_balance: BalanceAmount? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<OperationDetail, OperationDetail.Builder>(ADAPTER, unknownFields) {
        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<OperationDetail> = object : ProtoAdapter<OperationDetail>(
                FieldEncoding.LENGTH_DELIMITED,
                OperationDetail::class,
                "type.googleapis.com/com.stripe.proto.model.rest.GiftCardOperation.OperationDetail",
                Syntax.PROTO_3,
                null,
                "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
            ) {
                // Adds the unknown bytes to each present balance with its tag and length prefix.
                // Each nested size comes from BalanceAmount.ADAPTER.encodedSize, so the total
                // depends on the content of both balances.
                override fun encodedSize(`value`: OperationDetail): Int {
                    var size = value.unknownFields.size
                    size += BalanceAmount.ADAPTER.encodedSizeWithTag(1, value.balance)
                    size += BalanceAmount.ADAPTER.encodedSizeWithTag(2, value.previous_balance)
                    return size
                }

                // Writes balance under tag 1, then previous_balance under tag 2, each as a
                // length-delimited field, then the unknown bytes.
                override fun encode(writer: ProtoWriter, `value`: OperationDetail) {
                    BalanceAmount.ADAPTER.encodeWithTag(writer, 1, value.balance)
                    BalanceAmount.ADAPTER.encodeWithTag(writer, 2, value.previous_balance)
                    writer.writeBytes(value.unknownFields)
                }

                // Mirror of the forward encode for ReverseProtoWriter: the last bytes are written
                // first, so the finished output matches the forward layout.
                override fun encode(writer: ReverseProtoWriter, `value`: OperationDetail) {
                    writer.writeBytes(value.unknownFields)
                    BalanceAmount.ADAPTER.encodeWithTag(writer, 2, value.previous_balance)
                    BalanceAmount.ADAPTER.encodeWithTag(writer, 1, value.balance)
                }

                override fun decode(reader: ProtoReader): OperationDetail {
                    var balance: BalanceAmount? = null
                    var previous_balance: BalanceAmount? = null
                    // Each balance is decoded from its own length-delimited sub-message. A
                    // repeated tag replaces the earlier value instead of merging into it, and
                    // unknown tags are kept in unknownFields.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> balance = BalanceAmount.ADAPTER.decode(reader)
                            2 -> previous_balance = BalanceAmount.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return OperationDetail(
                        balance = balance,
                        previous_balance = previous_balance,
                        unknownFields = unknownFields
                    )
                }

                // Redacts each nested balance through BalanceAmount.ADAPTER.redact, leaves null
                // balances null and clears unknownFields.
                override fun redact(`value`: OperationDetail): OperationDetail = value.copy(
                    balance = value.balance?.let(BalanceAmount.ADAPTER::redact),
                    previous_balance =
                    value.previous_balance?.let(BalanceAmount.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }

        /**
         * The builder starts with this instance's balances and unknown bytes, and holds references
         * to the same nested BalanceAmount objects.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.balance = balance
            builder.previous_balance = previous_balance
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * For example, copy(balance = null) drops only the current balance and keeps
         * previous_balance and the unknown bytes.
         */
        fun copy(
            balance: BalanceAmount? = this.balance,
            previous_balance: BalanceAmount? = this.previous_balance,
            unknownFields: ByteString = this.unknownFields,
        ): OperationDetail = OperationDetail(balance, previous_balance, unknownFields)

        /**
         * Nested balances compare with BalanceAmount.equals, so equality goes down to the amounts,
         * currencies and unknown bytes.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is OperationDetail) return false
            if (unknownFields != other.unknownFields) return false
            if (balance != other.balance) return false
            if (previous_balance != other.previous_balance) return false
            return true
        }

        /**
         * Uses the same cached-hash scheme as BalanceAmount, built from the nested balances' own
         * hash codes; a null balance adds 0 after the multiply.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + balance.hashCode()
                result = result * 37 + previous_balance.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * Nested balances appear through BalanceAmount.toString, e.g.
         * OperationDetail{balance=BalanceAmount{amount=5}}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (balance != null) result += """balance=$balance"""
            if (previous_balance != null) result += """previous_balance=$previous_balance"""
            return result.joinToString(prefix = "OperationDetail{", separator = ", ", postfix = "}")
        }

        /**
         * Mutable form of OperationDetail. Nothing is checked until build runs.
         */
        class Builder : Message.Builder<OperationDetail, Builder>() {
            @JvmField
            var balance: BalanceAmount? = null

            @JvmField
            var previous_balance: BalanceAmount? = null

            override fun build(): OperationDetail = OperationDetail(
                balance = balance,
                previous_balance = previous_balance,
                unknownFields = buildUnknownFields()
            )
        }
    }

    // Detail payload for the activation_void, reload_void and cashout_void members of the oneof: a
    // string in voided_operation and an optional BalanceAmount in balance.
    class VoidDetail(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
            jsonName = "voidedOperation",
            schemaIndex = 0,
        )
        @JvmField
        val voided_operation: String? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.stripe.proto.model.rest.GiftCardOperation${'$'}BalanceAmount#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1,
        )
        @JvmField
        val balance: BalanceAmount? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<VoidDetail, VoidDetail.Builder>(ADAPTER, unknownFields) {
        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<VoidDetail> = object : ProtoAdapter<VoidDetail>(
                FieldEncoding.LENGTH_DELIMITED,
                VoidDetail::class,
                "type.googleapis.com/com.stripe.proto.model.rest.GiftCardOperation.VoidDetail",
                Syntax.PROTO_3,
                null,
                "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
            ) {
                // The size is the unknown bytes plus the voided_operation string and the nested
                // balance, each counted only when non-null.
                override fun encodedSize(`value`: VoidDetail): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.voided_operation)
                    size += BalanceAmount.ADAPTER.encodedSizeWithTag(2, value.balance)
                    return size
                }

                override fun encode(writer: ProtoWriter, `value`: VoidDetail) {
                    ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.voided_operation)
                    BalanceAmount.ADAPTER.encodeWithTag(writer, 2, value.balance)
                    writer.writeBytes(value.unknownFields)
                }

                // Writes the unknown bytes, then tag 2, then tag 1, the reverse of the forward
                // method. Both writers therefore yield tag 1, tag 2, then the unknown bytes.
                override fun encode(writer: ReverseProtoWriter, `value`: VoidDetail) {
                    writer.writeBytes(value.unknownFields)
                    BalanceAmount.ADAPTER.encodeWithTag(writer, 2, value.balance)
                    ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.voided_operation)
                }

                override fun decode(reader: ProtoReader): VoidDetail {
                    var voided_operation: String? = null
                    var balance: BalanceAmount? = null
                    // Tag 1 decodes as a wrapped string and tag 2 as a nested BalanceAmount. Any
                    // other tag is kept as unknown, and a repeated tag keeps only its last value.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> voided_operation = ProtoAdapter.STRING_VALUE.decode(reader)
                            2 -> balance = BalanceAmount.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return VoidDetail(
                        voided_operation = voided_operation,
                        balance = balance,
                        unknownFields = unknownFields
                    )
                }

                // voided_operation goes through the string adapter's redact and balance through
                // BalanceAmount's, and unknownFields is emptied.
                override fun redact(`value`: VoidDetail): VoidDetail = value.copy(
                    voided_operation = value.voided_operation?.let(ProtoAdapter.STRING_VALUE::redact),
                    balance = value.balance?.let(BalanceAmount.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }

        /**
         * Pre-fills a Builder so that one field can be changed without setting the other by hand.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.voided_operation = voided_operation
            builder.balance = balance
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * Arguments that are not passed keep this instance's values, including its unknown bytes.
         */
        fun copy(
            voided_operation: String? = this.voided_operation,
            balance: BalanceAmount? = this.balance,
            unknownFields: ByteString = this.unknownFields,
        ): VoidDetail = VoidDetail(voided_operation, balance, unknownFields)

        /**
         * voided_operation compares as a string, balance through BalanceAmount.equals, and
         * unknownFields must also match.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is VoidDetail) return false
            if (unknownFields != other.unknownFields) return false
            if (voided_operation != other.voided_operation) return false
            if (balance != other.balance) return false
            return true
        }

        /**
         * Caches the hash in the base field. The rules that null counts as 0 and that 0 means not
         * yet computed are the same as in the other nested classes.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + voided_operation.hashCode()
                result = result * 37 + balance.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * Only voided_operation is sanitized; balance prints through its own toString.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (voided_operation != null) result += """voided_operation=${sanitize(voided_operation)}"""
            if (balance != null) result += """balance=$balance"""
            return result.joinToString(prefix = "VoidDetail{", separator = ", ", postfix = "}")
        }

        /**
         * Mutable form of VoidDetail with both fields starting null.
         */
        class Builder : Message.Builder<VoidDetail, Builder>() {
            @JvmField
            var voided_operation: String? = null

            @JvmField
            var balance: BalanceAmount? = null

            override fun build(): VoidDetail = VoidDetail(
                voided_operation = voided_operation,
                balance = balance,
                unknownFields = buildUnknownFields()
            )
        }
    }

    // Copies all seventeen fields and the unknown bytes into a new Builder. Whichever oneof member
    // is set stays set, so a caller that sets a different member on the builder must null the old
    // one before build, or the constructor check throws.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.id = id
        builder.object_ = object_
        builder.gift_card = gift_card
        builder.livemode = livemode
        builder.type = type
        builder.activation = activation
        builder.reload = reload
        builder.cashout = cashout
        builder.balance_check = balance_check
        builder.activation_void = activation_void
        builder.reload_void = reload_void
        builder.cashout_void = cashout_void
        builder.on_behalf_of = on_behalf_of
        builder.created = created
        builder.completed_at = completed_at
        builder.status = status
        builder.failure_code = failure_code
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Calls the constructor by position, so the argument order must match the primary
    // constructor's parameter order. Swapping two neighbours of the same type, such as created and
    // completed_at, would still compile but exchange their values.
    fun copy(
        id: String? = this.id,
        object_: String? = this.object_,
        gift_card: String? = this.gift_card,
        livemode: Boolean? = this.livemode,
        type: GiftCardOperationType = this.type,
        activation: OperationDetail? = this.activation,
        reload: OperationDetail? = this.reload,
        cashout: OperationDetail? = this.cashout,
        balance_check: OperationDetail? = this.balance_check,
        activation_void: VoidDetail? = this.activation_void,
        reload_void: VoidDetail? = this.reload_void,
        cashout_void: VoidDetail? = this.cashout_void,
        on_behalf_of: String? = this.on_behalf_of,
        created: Long? = this.created,
        completed_at: Long? = this.completed_at,
        status: GiftCardOperationStatus = this.status,
        failure_code: String? = this.failure_code,
        unknownFields: ByteString = this.unknownFields,
    ): GiftCardOperation = GiftCardOperation(id, object_, gift_card, livemode, type, activation,
        reload, cashout, balance_check, activation_void, reload_void, cashout_void, on_behalf_of,
        created, completed_at, status, failure_code, unknownFields)

    // Compares the unknown bytes first, then each field in declaration order, and returns false at
    // the first difference. Nested details compare through their own equals.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GiftCardOperation) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (object_ != other.object_) return false
        if (gift_card != other.gift_card) return false
        if (livemode != other.livemode) return false
        if (type != other.type) return false
        if (activation != other.activation) return false
        if (reload != other.reload) return false
        if (cashout != other.cashout) return false
        if (balance_check != other.balance_check) return false
        if (activation_void != other.activation_void) return false
        if (reload_void != other.reload_void) return false
        if (cashout_void != other.cashout_void) return false
        if (on_behalf_of != other.on_behalf_of) return false
        if (created != other.created) return false
        if (completed_at != other.completed_at) return false
        if (status != other.status) return false
        if (failure_code != other.failure_code) return false
        return true
    }

    // Folds all seventeen fields into the cached hash using the multiply-by-37 scheme. The order
    // of these lines fixes the resulting value, so reordering them changes every hash.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + object_.hashCode()
            result = result * 37 + gift_card.hashCode()
            result = result * 37 + livemode.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + activation.hashCode()
            result = result * 37 + reload.hashCode()
            result = result * 37 + cashout.hashCode()
            result = result * 37 + balance_check.hashCode()
            result = result * 37 + activation_void.hashCode()
            result = result * 37 + reload_void.hashCode()
            result = result * 37 + cashout_void.hashCode()
            result = result * 37 + on_behalf_of.hashCode()
            result = result * 37 + created.hashCode()
            result = result * 37 + completed_at.hashCode()
            result = result * 37 + status.hashCode()
            result = result * 37 + failure_code.hashCode()
            super.hashCode = result
        }
        return result
    }

    // Builds a readable listing of the fields, with each string field passed through sanitize.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (id != null) result += """id=${sanitize(id)}"""
        if (object_ != null) result += """object_=${sanitize(object_)}"""
        if (gift_card != null) result += """gift_card=${sanitize(gift_card)}"""
        if (livemode != null) result += """livemode=$livemode"""
        // type and status are non-null enums, so they are always listed, even at their unspecified
        // defaults.
        result += """type=$type"""
        if (activation != null) result += """activation=$activation"""
        if (reload != null) result += """reload=$reload"""
        if (cashout != null) result += """cashout=$cashout"""
        if (balance_check != null) result += """balance_check=$balance_check"""
        if (activation_void != null) result += """activation_void=$activation_void"""
        if (reload_void != null) result += """reload_void=$reload_void"""
        if (cashout_void != null) result += """cashout_void=$cashout_void"""
        if (on_behalf_of != null) result += """on_behalf_of=${sanitize(on_behalf_of)}"""
        if (created != null) result += """created=$created"""
        if (completed_at != null) result += """completed_at=$completed_at"""
        result += """status=$status"""
        if (failure_code != null) result += """failure_code=${sanitize(failure_code)}"""
        return result.joinToString(prefix = "GiftCardOperation{", separator = ", ", postfix = "}")
    }

    // Holds the message's adapter and its serialization id.
    companion object {
        /**
         * Adapter passed to Message for every GiftCardOperation. It treats the class as a
         * length-delimited proto3 message, and every read, write, size and redact of the class
         * goes through these overrides.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<GiftCardOperation> = object : ProtoAdapter<GiftCardOperation>(
            FieldEncoding.LENGTH_DELIMITED,
            GiftCardOperation::class,
            "type.googleapis.com/com.stripe.proto.model.rest.GiftCardOperation",
            Syntax.PROTO_3,
            null,
            "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
        ) {
            // Must agree with encode byte for byte, because length-prefixed writes of this message
            // rely on it. The order of the terms here does not matter, but every field that encode
            // writes must be counted under the same condition.
            override fun encodedSize(`value`: GiftCardOperation): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.id)
                size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.object_)
                size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.gift_card)
                size += ProtoAdapter.BOOL_VALUE.encodedSizeWithTag(4, value.livemode)
                // type is skipped at type_unspecified, matching the OMIT_IDENTITY label; any other
                // constant adds its tag and value.
                if (value.type != GiftCardOperationType.type_unspecified) {
                    size += GiftCardOperationType.ADAPTER.encodedSizeWithTag(5, value.type)
                }
                // Sizes all seven oneof members. The constructor check allows at most one of them
                // to be non-null, so at most one of these terms is non-zero.
                size += OperationDetail.ADAPTER.encodedSizeWithTag(6, value.activation)
                size += OperationDetail.ADAPTER.encodedSizeWithTag(8, value.reload)
                size += OperationDetail.ADAPTER.encodedSizeWithTag(9, value.cashout)
                size += OperationDetail.ADAPTER.encodedSizeWithTag(10, value.balance_check)
                size += VoidDetail.ADAPTER.encodedSizeWithTag(11, value.activation_void)
                size += VoidDetail.ADAPTER.encodedSizeWithTag(12, value.reload_void)
                size += VoidDetail.ADAPTER.encodedSizeWithTag(13, value.cashout_void)
                size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(14, value.on_behalf_of)
                size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(15, value.created)
                size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(16, value.completed_at)
                // status follows the same rule as type: status_unspecified adds no bytes.
                if (value.status != GiftCardOperationStatus.status_unspecified) {
                    size += GiftCardOperationStatus.ADAPTER.encodedSizeWithTag(17, value.status)
                }
                size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(18, value.failure_code)
                return size
            }

            // The forward write order is tags 1 to 5, then 14 to 18, then the operation_details
            // member, then the unknown bytes. Decoding does not depend on this order, because
            // decode dispatches on each tag as it arrives.
            override fun encode(writer: ProtoWriter, `value`: GiftCardOperation) {
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.id)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.object_)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.gift_card)
                ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 4, value.livemode)
                // Nothing is written for type_unspecified, so a decoder that finds no tag 5 falls
                // back to the same default.
                if (value.type != GiftCardOperationType.type_unspecified) {
                    GiftCardOperationType.ADAPTER.encodeWithTag(writer, 5, value.type)
                }
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 14, value.on_behalf_of)
                ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 15, value.created)
                ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 16, value.completed_at)
                if (value.status != GiftCardOperationStatus.status_unspecified) {
                    GiftCardOperationStatus.ADAPTER.encodeWithTag(writer, 17, value.status)
                }
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 18, value.failure_code)
                // The operation_details oneof is written after the plain fields.
                OperationDetail.ADAPTER.encodeWithTag(writer, 6, value.activation)
                OperationDetail.ADAPTER.encodeWithTag(writer, 8, value.reload)
                OperationDetail.ADAPTER.encodeWithTag(writer, 9, value.cashout)
                OperationDetail.ADAPTER.encodeWithTag(writer, 10, value.balance_check)
                VoidDetail.ADAPTER.encodeWithTag(writer, 11, value.activation_void)
                VoidDetail.ADAPTER.encodeWithTag(writer, 12, value.reload_void)
                VoidDetail.ADAPTER.encodeWithTag(writer, 13, value.cashout_void)
                // Unknown bytes kept from an earlier decode are appended last, after every known
                // field.
                writer.writeBytes(value.unknownFields)
            }

            // Writes the exact reverse of the forward sequence, starting with the unknown bytes
            // and ending with tag 1. Because ReverseProtoWriter fills its buffer from the back,
            // the output has the same order as the forward encode, so any change to the forward
            // order needs the mirrored change here.
            override fun encode(writer: ReverseProtoWriter, `value`: GiftCardOperation) {
                writer.writeBytes(value.unknownFields)
                VoidDetail.ADAPTER.encodeWithTag(writer, 13, value.cashout_void)
                VoidDetail.ADAPTER.encodeWithTag(writer, 12, value.reload_void)
                VoidDetail.ADAPTER.encodeWithTag(writer, 11, value.activation_void)
                OperationDetail.ADAPTER.encodeWithTag(writer, 10, value.balance_check)
                OperationDetail.ADAPTER.encodeWithTag(writer, 9, value.cashout)
                OperationDetail.ADAPTER.encodeWithTag(writer, 8, value.reload)
                OperationDetail.ADAPTER.encodeWithTag(writer, 6, value.activation)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 18, value.failure_code)
                if (value.status != GiftCardOperationStatus.status_unspecified) {
                    GiftCardOperationStatus.ADAPTER.encodeWithTag(writer, 17, value.status)
                }
                ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 16, value.completed_at)
                ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 15, value.created)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 14, value.on_behalf_of)
                // The unspecified-default skip applies here too, so both writers leave out the
                // same fields.
                if (value.type != GiftCardOperationType.type_unspecified) {
                    GiftCardOperationType.ADAPTER.encodeWithTag(writer, 5, value.type)
                }
                ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 4, value.livemode)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.gift_card)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.object_)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.id)
            }

            // Every field starts at its default: null for the wrappers and nested details, and the
            // unspecified constant for the two enums. Fields whose tags never appear keep these
            // values.
            override fun decode(reader: ProtoReader): GiftCardOperation {
                var id: String? = null
                var object_: String? = null
                var gift_card: String? = null
                var livemode: Boolean? = null
                var type: GiftCardOperationType = GiftCardOperationType.type_unspecified
                var activation: OperationDetail? = null
                var reload: OperationDetail? = null
                var cashout: OperationDetail? = null
                var balance_check: OperationDetail? = null
                var activation_void: VoidDetail? = null
                var reload_void: VoidDetail? = null
                var cashout_void: VoidDetail? = null
                var on_behalf_of: String? = null
                var created: Long? = null
                var completed_at: Long? = null
                var status: GiftCardOperationStatus = GiftCardOperationStatus.status_unspecified
                var failure_code: String? = null
                // Reads tag by tag until the message ends. Tag 7 and any other unrecognised tag go
                // to readUnknownField and end up in the returned unknown bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.STRING_VALUE.decode(reader)
                        2 -> object_ = ProtoAdapter.STRING_VALUE.decode(reader)
                        3 -> gift_card = ProtoAdapter.STRING_VALUE.decode(reader)
                        4 -> livemode = ProtoAdapter.BOOL_VALUE.decode(reader)
                        // A number that GiftCardOperationType has no constant for raises
                        // EnumConstantNotFoundException. Catching it lets decoding continue
                        // instead of failing the whole message.
                        5 -> try {
                            type = GiftCardOperationType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // The raw number is stored as an unknown varint field under tag 5, and
                            // type keeps its previous value, which is type_unspecified unless an
                            // earlier tag 5 was decoded. Re-encoding then writes that number back
                            // from unknownFields.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Each oneof member is decoded into its own variable without clearing the
                        // others. Input carrying two different members, say tags 6 and 8,
                        // therefore yields two non-null values, and the constructor call below
                        // throws IllegalArgumentException.
                        6 -> activation = OperationDetail.ADAPTER.decode(reader)
                        8 -> reload = OperationDetail.ADAPTER.decode(reader)
                        9 -> cashout = OperationDetail.ADAPTER.decode(reader)
                        10 -> balance_check = OperationDetail.ADAPTER.decode(reader)
                        11 -> activation_void = VoidDetail.ADAPTER.decode(reader)
                        12 -> reload_void = VoidDetail.ADAPTER.decode(reader)
                        13 -> cashout_void = VoidDetail.ADAPTER.decode(reader)
                        14 -> on_behalf_of = ProtoAdapter.STRING_VALUE.decode(reader)
                        15 -> created = ProtoAdapter.INT64_VALUE.decode(reader)
                        16 -> completed_at = ProtoAdapter.INT64_VALUE.decode(reader)
                        // Same handling of unknown enum numbers as for tag 5, applied to status
                        // under tag 17.
                        17 -> try {
                            status = GiftCardOperationStatus.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        18 -> failure_code = ProtoAdapter.STRING_VALUE.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Constructing the result runs the oneof check, so input with two details fails
                // here rather than producing an instance.
                return GiftCardOperation(
                    id = id,
                    object_ = object_,
                    gift_card = gift_card,
                    livemode = livemode,
                    type = type,
                    activation = activation,
                    reload = reload,
                    cashout = cashout,
                    balance_check = balance_check,
                    activation_void = activation_void,
                    reload_void = reload_void,
                    cashout_void = cashout_void,
                    on_behalf_of = on_behalf_of,
                    created = created,
                    completed_at = completed_at,
                    status = status,
                    failure_code = failure_code,
                    unknownFields = unknownFields
                )
            }

            // Every nullable field, including the nested details, passes through its adapter's
            // redact when non-null. type and status are not passed to copy, so they are kept
            // unchanged, and unknownFields is emptied. At most one detail is non-null in the
            // input, so the copy still passes the oneof check.
            override fun redact(`value`: GiftCardOperation): GiftCardOperation = value.copy(
                id = value.id?.let(ProtoAdapter.STRING_VALUE::redact),
                object_ = value.object_?.let(ProtoAdapter.STRING_VALUE::redact),
                gift_card = value.gift_card?.let(ProtoAdapter.STRING_VALUE::redact),
                livemode = value.livemode?.let(ProtoAdapter.BOOL_VALUE::redact),
                activation = value.activation?.let(OperationDetail.ADAPTER::redact),
                reload = value.reload?.let(OperationDetail.ADAPTER::redact),
                cashout = value.cashout?.let(OperationDetail.ADAPTER::redact),
                balance_check = value.balance_check?.let(OperationDetail.ADAPTER::redact),
                activation_void = value.activation_void?.let(VoidDetail.ADAPTER::redact),
                reload_void = value.reload_void?.let(VoidDetail.ADAPTER::redact),
                cashout_void = value.cashout_void?.let(VoidDetail.ADAPTER::redact),
                on_behalf_of = value.on_behalf_of?.let(ProtoAdapter.STRING_VALUE::redact),
                created = value.created?.let(ProtoAdapter.INT64_VALUE::redact),
                completed_at = value.completed_at?.let(ProtoAdapter.INT64_VALUE::redact),
                failure_code = value.failure_code?.let(ProtoAdapter.STRING_VALUE::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Java serialization version id for the outer message.
         */
        private const val serialVersionUID: Long = 0L
    }

    // Mutable builder for GiftCardOperation. Its fields are public variables with no setter logic,
    // so nothing keeps the oneof members exclusive while they are being set.
    class Builder : Message.Builder<GiftCardOperation, Builder>() {
        @JvmField
        var id: String? = null

        @JvmField
        var object_: String? = null

        @JvmField
        var gift_card: String? = null

        @JvmField
        var livemode: Boolean? = null

        /**
         * Starts at type_unspecified, the same default as the constructor, so an untouched
         * builder's type matches a default-constructed instance.
         */
        @JvmField
        var type: GiftCardOperationType = GiftCardOperationType.type_unspecified

        /**
         * Setting a second oneof member, such as reload while activation is non-null, is caught
         * only when build runs the constructor check.
         */
        @JvmField
        var activation: OperationDetail? = null

        @JvmField
        var reload: OperationDetail? = null

        @JvmField
        var cashout: OperationDetail? = null

        @JvmField
        var balance_check: OperationDetail? = null

        @JvmField
        var activation_void: VoidDetail? = null

        @JvmField
        var reload_void: VoidDetail? = null

        @JvmField
        var cashout_void: VoidDetail? = null

        @JvmField
        var on_behalf_of: String? = null

        @JvmField
        var created: Long? = null

        @JvmField
        var completed_at: Long? = null

        @JvmField
        var status: GiftCardOperationStatus = GiftCardOperationStatus.status_unspecified

        @JvmField
        var failure_code: String? = null

        /**
         * Passes every field by name to the constructor, which applies the oneof check, together
         * with the unknown bytes added through addUnknownFields.
         */
        override fun build(): GiftCardOperation = GiftCardOperation(
            id = id,
            object_ = object_,
            gift_card = gift_card,
            livemode = livemode,
            type = type,
            activation = activation,
            reload = reload,
            cashout = cashout,
            balance_check = balance_check,
            activation_void = activation_void,
            reload_void = reload_void,
            cashout_void = cashout_void,
            on_behalf_of = on_behalf_of,
            created = created,
            completed_at = completed_at,
            status = status,
            failure_code = failure_code,
            unknownFields = buildUnknownFields()
        )
    }
}
