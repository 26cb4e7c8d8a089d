/*
 * Models a proto3 message that holds a payment-intent snapshot together with an expanded payment
 * record, and serialises it through Wire. Instances are immutable. The constructor is the only way
 * in: newBuilder/Builder.build, copy and ADAPTER.decode all end there, and there the metadata map
 * and payment_method_types list pass through immutableCopyOf. ADAPTER turns instances into bytes
 * (encodedSize, then either writer) and back (decode), handing each nested message to that type's
 * own ADAPTER. Three fields are marked redacted, so toString masks them and ADAPTER.redact clears
 * them, while hashCode caches its result in the inherited hashCode field after the first call.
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
import com.squareup.wire.internal.immutableCopyOf

import okio.ByteString

/**
 * Every tag from 1 to 37 is used exactly once. Metadata (12) and payment_method_types (31) are
 * annotated on the body properties below, because their stored value is derived from the
 * parameter. The wrapper fields (STRING_VALUE, INT64_VALUE, BOOL_VALUE) use null for "not set", so
 * an absent value and a zero or empty value stay distinct. The two Method fields are non-null and
 * default to Method.automatic. Adding or reordering a parameter means updating copy,
 * Builder.build, newBuilder, decode, equals, hashCode, toString and the adapter methods together.
 */
class PaymentIntentWithExpandedPaymentRecord(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        schemaIndex = 0,
    )
    @JvmField
    val id: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
        schemaIndex = 1,
    )
    @JvmField
    val created: Long? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        schemaIndex = 2,
    )
    @JvmField
    val status: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
        schemaIndex = 3,
    )
    @JvmField
    val amount: Long? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        schemaIndex = 4,
    )
    @JvmField
    val currency: String? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.stripe.proto.model.rest.Source#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
    )
    @Deprecated(message = "source is deprecated")
    @JvmField
    val source: Source? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "statementDescriptor",
        schemaIndex = 6,
    )
    @JvmField
    val statement_descriptor: String? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        schemaIndex = 7,
    )
    @JvmField
    val description: String? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "receiptEmail",
        schemaIndex = 8,
        redacted = true,
    )
    @JvmField
    val receipt_email: String? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE",
        schemaIndex = 9,
    )
    @JvmField
    val livemode: Boolean? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.stripe.proto.model.rest.ErrorResponse#ADAPTER",
        jsonName = "lastPaymentError",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 10,
    )
    @JvmField
    val last_payment_error: ErrorResponse? = null,
    metadata: Map<String, String> = emptyMap(),
    @field:WireField(
        tag = 13,
        adapter = "com.stripe.proto.model.rest.Charges#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 12,
    )
    @JvmField
    val charges: Charges? = null,
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "paymentMethod",
        schemaIndex = 13,
    )
    @JvmField
    val payment_method: String? = null,
    @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
        jsonName = "amountCapturable",
        schemaIndex = 14,
    )
    @JvmField
    val amount_capturable: Long? = null,
    @field:WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
        jsonName = "amountReceived",
        schemaIndex = 15,
    )
    @JvmField
    val amount_received: Long? = null,
    @field:WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
        jsonName = "applicationFeeAmount",
        schemaIndex = 16,
    )
    @JvmField
    val application_fee_amount: Long? = null,
    @field:WireField(
        tag = 18,
        adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
        jsonName = "canceledAt",
        schemaIndex = 17,
    )
    @JvmField
    val canceled_at: Long? = null,
    @field:WireField(
        tag = 19,
        adapter = "com.stripe.proto.model.rest.Method#ADAPTER",
        jsonName = "captureMethod",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 18,
    )
    @JvmField
    val capture_method: Method = Method.automatic,
    @field:WireField(
        tag = 20,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "clientSecret",
        schemaIndex = 19,
        redacted = true,
    )
    @JvmField
    val client_secret: String? = null,
    @field:WireField(
        tag = 21,
        adapter = "com.stripe.proto.model.rest.Method#ADAPTER",
        jsonName = "confirmationMethod",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 20,
    )
    @JvmField
    val confirmation_method: Method = Method.automatic,
    @field:WireField(
        tag = 22,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        schemaIndex = 21,
    )
    @JvmField
    val customer: String? = null,
    @field:WireField(
        tag = 23,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "transferGroup",
        schemaIndex = 22,
    )
    @JvmField
    val transfer_group: String? = null,
    @field:WireField(
        tag = 24,
        adapter = "com.stripe.proto.model.rest.PaymentIntent${'$'}AmountDetails#ADAPTER",
        jsonName = "amountDetails",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 23,
    )
    @JvmField
    val amount_details: PaymentIntent.AmountDetails? = null,
    @field:WireField(
        tag = 25,
        adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
        jsonName = "amountTip",
        schemaIndex = 24,
    )
    @JvmField
    val amount_tip: Long? = null,
    @field:WireField(
        tag = 26,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "statementDescriptorSuffix",
        schemaIndex = 25,
    )
    @JvmField
    val statement_descriptor_suffix: String? = null,
    @field:WireField(
        tag = 27,
        adapter = "com.stripe.proto.model.rest.PaymentMethodOptions#ADAPTER",
        jsonName = "paymentMethodOptions",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 26,
    )
    @JvmField
    val payment_method_options: PaymentMethodOptions? = null,
    @field:WireField(
        tag = 28,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "onBehalfOf",
        schemaIndex = 27,
    )
    @JvmField
    val on_behalf_of: String? = null,
    @field:WireField(
        tag = 29,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "setupFutureUsage",
        schemaIndex = 28,
    )
    @JvmField
    val setup_future_usage: String? = null,
    @field:WireField(
        tag = 30,
        adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
        jsonName = "amountSurcharge",
        schemaIndex = 29,
    )
    @JvmField
    val amount_surcharge: Long? = null,
    payment_method_types: List<String> = emptyList(),
    @field:WireField(
        tag = 32,
        adapter = "com.stripe.proto.model.rest.PaymentIntent${'$'}NextAction#ADAPTER",
        jsonName = "nextAction",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 31,
    )
    @JvmField
    val next_action: PaymentIntent.NextAction? = null,
    @field:WireField(
        tag = 33,
        adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
        jsonName = "amountRequested",
        schemaIndex = 32,
    )
    @JvmField
    val amount_requested: Long? = null,
    @field:WireField(
        tag = 34,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "latestPaymentAttemptRecord",
        schemaIndex = 33,
    )
    @JvmField
    val latest_payment_attempt_record: String? = null,
    @field:WireField(
        tag = 35,
        adapter = "com.stripe.proto.model.rest.PaymentRecord#ADAPTER",
        jsonName = "paymentRecord",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 34,
    )
    @JvmField
    val payment_record: PaymentRecord? = null,
    @field:WireField(
        tag = 36,
        adapter = "com.stripe.proto.model.rest.ExpandableCharge#ADAPTER",
        jsonName = "latestCharge",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 35,
    )
    @JvmField
    val latest_charge: ExpandableCharge? = null,
    @field:WireField(
        tag = 37,
        adapter = "com.stripe.proto.model.rest.PaymentDetails#ADAPTER",
        jsonName = "paymentDetails",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 36,
    )
    @JvmField
    val payment_details: PaymentDetails? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PaymentIntentWithExpandedPaymentRecord, PaymentIntentWithExpandedPaymentRecord.Builder>(ADAPTER, unknownFields) {
    // Map field under tag 12 with string keys and values. Its redacted flag matches how toString
    // masks it and how ADAPTER.redact replaces it with an empty map.
    @field:WireField(
        tag = 12,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 11,
        redacted = true,
    )
    // This property, not the constructor parameter of the same name, is what every method reads.
    // It holds what immutableCopyOf returns for the argument, and the field name is passed along
    // for that call's own messages. Decode passes a mutable map in here.
    @JvmField
    val metadata: Map<String, String> = immutableCopyOf("metadata", metadata)

    // Repeated string field under tag 31 whose elements go through the STRING_VALUE adapter.
    // Element order is kept and counts in equals and hashCode.
    @field:WireField(
        tag = 31,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "paymentMethodTypes",
        label = WireField.Label.REPEATED,
        schemaIndex = 30,
    )
    // Same pattern as metadata: the stored list is the immutableCopyOf result of the parameter,
    // including the mutable list that decode fills one element per tag-31 entry.
    @JvmField
    val payment_method_types: List<String> = immutableCopyOf("payment_method_types", payment_method_types)

    // Returns a mutable Builder preloaded with every field and the unknown fields, so calling
    // build() on an untouched builder gives an instance equal to this one.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.id = id
        builder.created = created
        builder.status = status
        builder.amount = amount
        builder.currency = currency
        builder.source = source
        builder.statement_descriptor = statement_descriptor
        builder.description = description
        builder.receipt_email = receipt_email
        builder.livemode = livemode
        builder.last_payment_error = last_payment_error
        // The builder gets the same map reference this instance holds. build() later passes it
        // back through the constructor, which runs immutableCopyOf on it again.
        builder.metadata = metadata
        builder.charges = charges
        builder.payment_method = payment_method
        builder.amount_capturable = amount_capturable
        builder.amount_received = amount_received
        builder.application_fee_amount = application_fee_amount
        builder.canceled_at = canceled_at
        builder.capture_method = capture_method
        builder.client_secret = client_secret
        builder.confirmation_method = confirmation_method
        builder.customer = customer
        builder.transfer_group = transfer_group
        builder.amount_details = amount_details
        builder.amount_tip = amount_tip
        builder.statement_descriptor_suffix = statement_descriptor_suffix
        builder.payment_method_options = payment_method_options
        builder.on_behalf_of = on_behalf_of
        builder.setup_future_usage = setup_future_usage
        builder.amount_surcharge = amount_surcharge
        // The list goes across by reference, just like metadata.
        builder.payment_method_types = payment_method_types
        builder.next_action = next_action
        builder.amount_requested = amount_requested
        builder.latest_payment_attempt_record = latest_payment_attempt_record
        builder.payment_record = payment_record
        builder.latest_charge = latest_charge
        builder.payment_details = payment_details
        // Carries the unknown fields into the builder so they survive a round trip through
        // build(). These are tags this class doesn't know, plus enum numbers that decode couldn't
        // map.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Each parameter defaults to the current value, so a call that names one argument changes only
    // that field. The result is a new instance made through the constructor, and this one is left
    // untouched. Arguments reach the constructor positionally, so their order must match the
    // constructor's parameter order exactly; swapping two parameters of the same type would still
    // compile.
    fun copy(
        id: String? = this.id,
        created: Long? = this.created,
        status: String? = this.status,
        amount: Long? = this.amount,
        currency: String? = this.currency,
        source: Source? = this.source,
        statement_descriptor: String? = this.statement_descriptor,
        description: String? = this.description,
        receipt_email: String? = this.receipt_email,
        livemode: Boolean? = this.livemode,
        last_payment_error: ErrorResponse? = this.last_payment_error,
        metadata: Map<String, String> = this.metadata,
        charges: Charges? = this.charges,
        payment_method: String? = this.payment_method,
        amount_capturable: Long? = this.amount_capturable,
        amount_received: Long? = this.amount_received,
        application_fee_amount: Long? = this.application_fee_amount,
        canceled_at: Long? = this.canceled_at,
        capture_method: Method = this.capture_method,
        client_secret: String? = this.client_secret,
        confirmation_method: Method = this.confirmation_method,
        customer: String? = this.customer,
        transfer_group: String? = this.transfer_group,
        amount_details: PaymentIntent.AmountDetails? = this.amount_details,
        amount_tip: Long? = this.amount_tip,
        statement_descriptor_suffix: String? = this.statement_descriptor_suffix,
        payment_method_options: PaymentMethodOptions? = this.payment_method_options,
        on_behalf_of: String? = this.on_behalf_of,
        setup_future_usage: String? = this.setup_future_usage,
        amount_surcharge: Long? = this.amount_surcharge,
        payment_method_types: List<String> = this.payment_method_types,
        next_action: PaymentIntent.NextAction? = this.next_action,
        amount_requested: Long? = this.amount_requested,
        latest_payment_attempt_record: String? = this.latest_payment_attempt_record,
        payment_record: PaymentRecord? = this.payment_record,
        latest_charge: ExpandableCharge? = this.latest_charge,
        payment_details: PaymentDetails? = this.payment_details,
        unknownFields: ByteString = this.unknownFields,
    ) = PaymentIntentWithExpandedPaymentRecord(id, created, status, amount, currency, source,
            statement_descriptor, description, receipt_email, livemode, last_payment_error, metadata,
            charges, payment_method, amount_capturable, amount_received, application_fee_amount,
            canceled_at, capture_method, client_secret, confirmation_method, customer,
            transfer_group, amount_details, amount_tip, statement_descriptor_suffix,
            payment_method_options, on_behalf_of, setup_future_usage, amount_surcharge,
            payment_method_types, next_action, amount_requested, latest_payment_attempt_record,
            payment_record, latest_charge, payment_details, unknownFields)

    // Compares field by field and returns false at the first difference. It checks identity first,
    // then type, then unknownFields, then every declared field in tag order.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PaymentIntentWithExpandedPaymentRecord) return false
        // Unknown fields count toward equality. Two messages whose known fields match but which
        // were decoded from bytes carrying different extra tags therefore compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (created != other.created) return false
        if (status != other.status) return false
        if (amount != other.amount) return false
        if (currency != other.currency) return false
        if (source != other.source) return false
        if (statement_descriptor != other.statement_descriptor) return false
        if (description != other.description) return false
        if (receipt_email != other.receipt_email) return false
        if (livemode != other.livemode) return false
        if (last_payment_error != other.last_payment_error) return false
        // Map equality is by content, so the order in which decode inserted entries doesn't
        // matter.
        if (metadata != other.metadata) return false
        if (charges != other.charges) return false
        if (payment_method != other.payment_method) return false
        if (amount_capturable != other.amount_capturable) return false
        if (amount_received != other.amount_received) return false
        if (application_fee_amount != other.application_fee_amount) return false
        if (canceled_at != other.canceled_at) return false
        if (capture_method != other.capture_method) return false
        if (client_secret != other.client_secret) return false
        if (confirmation_method != other.confirmation_method) return false
        if (customer != other.customer) return false
        if (transfer_group != other.transfer_group) return false
        if (amount_details != other.amount_details) return false
        if (amount_tip != other.amount_tip) return false
        if (statement_descriptor_suffix != other.statement_descriptor_suffix) return false
        if (payment_method_options != other.payment_method_options) return false
        if (on_behalf_of != other.on_behalf_of) return false
        if (setup_future_usage != other.setup_future_usage) return false
        if (amount_surcharge != other.amount_surcharge) return false
        // List equality depends on order: a list of "a" then "b" differs from "b" then "a", even
        // though both hold the same elements.
        if (payment_method_types != other.payment_method_types) return false
        if (next_action != other.next_action) return false
        if (amount_requested != other.amount_requested) return false
        if (latest_payment_attempt_record != other.latest_payment_attempt_record) return false
        if (payment_record != other.payment_record) return false
        if (latest_charge != other.latest_charge) return false
        if (payment_details != other.payment_details) return false
        return true
    }

    // Computes a rolling hash with multiplier 37 over unknownFields and every field, in the same
    // order as equals. It stores the result in the inherited hashCode field so later calls skip
    // the work.
    override fun hashCode(): Int {
        var result = hashCode
        // Zero marks "not computed yet". An instance whose hash really comes out as 0 is
        // recomputed on every call, always giving the same value.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash, with
            // null counting as 0. For example, a running value of 2 followed by a field hash of 5
            // gives 2 × 37 + 5 = 79. Int overflow wraps around silently.
            result = result * 37 + (id?.hashCode() ?: 0)
            result = result * 37 + (created?.hashCode() ?: 0)
            result = result * 37 + (status?.hashCode() ?: 0)
            result = result * 37 + (amount?.hashCode() ?: 0)
            result = result * 37 + (currency?.hashCode() ?: 0)
            result = result * 37 + (source?.hashCode() ?: 0)
            result = result * 37 + (statement_descriptor?.hashCode() ?: 0)
            result = result * 37 + (description?.hashCode() ?: 0)
            result = result * 37 + (receipt_email?.hashCode() ?: 0)
            result = result * 37 + (livemode?.hashCode() ?: 0)
            result = result * 37 + (last_payment_error?.hashCode() ?: 0)
            // Metadata and payment_method_types are never null, so their hashCode is used
            // directly. An empty map or list adds its own collection hash rather than the 0 used
            // for null fields.
            result = result * 37 + metadata.hashCode()
            result = result * 37 + (charges?.hashCode() ?: 0)
            result = result * 37 + (payment_method?.hashCode() ?: 0)
            result = result * 37 + (amount_capturable?.hashCode() ?: 0)
            result = result * 37 + (amount_received?.hashCode() ?: 0)
            result = result * 37 + (application_fee_amount?.hashCode() ?: 0)
            result = result * 37 + (canceled_at?.hashCode() ?: 0)
            // Capture_method and confirmation_method are non-null enums and are hashed directly,
            // with no null branch.
            result = result * 37 + capture_method.hashCode()
            result = result * 37 + (client_secret?.hashCode() ?: 0)
            result = result * 37 + confirmation_method.hashCode()
            result = result * 37 + (customer?.hashCode() ?: 0)
            result = result * 37 + (transfer_group?.hashCode() ?: 0)
            result = result * 37 + (amount_details?.hashCode() ?: 0)
            result = result * 37 + (amount_tip?.hashCode() ?: 0)
            result = result * 37 + (statement_descriptor_suffix?.hashCode() ?: 0)
            result = result * 37 + (payment_method_options?.hashCode() ?: 0)
            result = result * 37 + (on_behalf_of?.hashCode() ?: 0)
            result = result * 37 + (setup_future_usage?.hashCode() ?: 0)
            result = result * 37 + (amount_surcharge?.hashCode() ?: 0)
            result = result * 37 + payment_method_types.hashCode()
            result = result * 37 + (next_action?.hashCode() ?: 0)
            result = result * 37 + (amount_requested?.hashCode() ?: 0)
            result = result * 37 + (latest_payment_attempt_record?.hashCode() ?: 0)
            result = result * 37 + (payment_record?.hashCode() ?: 0)
            result = result * 37 + (latest_charge?.hashCode() ?: 0)
            result = result * 37 + (payment_details?.hashCode() ?: 0)
            // Caching works because every property of this class is a val, so the inputs to this
            // hash stay fixed after construction.
            hashCode = result
        }
        return result
    }

    // Builds a readable string that lists only the fields that are set, in tag order, with the
    // redacted ones masked.
    override fun toString(): String {
        // Collects "name=value" fragments, which are joined at the end with ", " inside braces
        // headed by the class name.
        val result = mutableListOf<String>()
        if (id != null) result += """id=$id"""
        if (created != null) result += """created=$created"""
        if (status != null) result += """status=$status"""
        if (amount != null) result += """amount=$amount"""
        if (currency != null) result += """currency=$currency"""
        if (source != null) result += """source=$source"""
        if (statement_descriptor != null) result += """statement_descriptor=$statement_descriptor"""
        if (description != null) result += """description=$description"""
        // Receipt_email is redacted, so the output shows only that it is set, never its value.
        if (receipt_email != null) result += """receipt_email=██"""
        if (livemode != null) result += """livemode=$livemode"""
        if (last_payment_error != null) result += """last_payment_error=$last_payment_error"""
        // Metadata appears, masked, only when the map has at least one entry. An empty map is left
        // out, just like a null field.
        if (metadata.isNotEmpty()) result += """metadata=██"""
        if (charges != null) result += """charges=$charges"""
        if (payment_method != null) result += """payment_method=$payment_method"""
        if (amount_capturable != null) result += """amount_capturable=$amount_capturable"""
        if (amount_received != null) result += """amount_received=$amount_received"""
        if (application_fee_amount != null) result += """application_fee_amount=$application_fee_amount"""
        if (canceled_at != null) result += """canceled_at=$canceled_at"""
        // The two Method fields can't be null, so they always appear. An instance with only id =
        // "pi" set prints as PaymentIntentWithExpandedPaymentRecord{id=pi, capture_method=…,
        // confirmation_method=…}, with each Method shown in its own string form.
        result += """capture_method=$capture_method"""
        // Client_secret is masked the same way as receipt_email.
        if (client_secret != null) result += """client_secret=██"""
        result += """confirmation_method=$confirmation_method"""
        if (customer != null) result += """customer=$customer"""
        if (transfer_group != null) result += """transfer_group=$transfer_group"""
        if (amount_details != null) result += """amount_details=$amount_details"""
        if (amount_tip != null) result += """amount_tip=$amount_tip"""
        if (statement_descriptor_suffix != null) result += """statement_descriptor_suffix=$statement_descriptor_suffix"""
        if (payment_method_options != null) result += """payment_method_options=$payment_method_options"""
        if (on_behalf_of != null) result += """on_behalf_of=$on_behalf_of"""
        if (setup_future_usage != null) result += """setup_future_usage=$setup_future_usage"""
        if (amount_surcharge != null) result += """amount_surcharge=$amount_surcharge"""
        // Unlike metadata, the list is printed with its elements, unmasked, whenever it is
        // non-empty.
        if (payment_method_types.isNotEmpty()) result += """payment_method_types=$payment_method_types"""
        if (next_action != null) result += """next_action=$next_action"""
        if (amount_requested != null) result += """amount_requested=$amount_requested"""
        if (latest_payment_attempt_record != null) result += """latest_payment_attempt_record=$latest_payment_attempt_record"""
        if (payment_record != null) result += """payment_record=$payment_record"""
        if (latest_charge != null) result += """latest_charge=$latest_charge"""
        if (payment_details != null) result += """payment_details=$payment_details"""
        return result.joinToString(prefix = "PaymentIntentWithExpandedPaymentRecord{", separator = ", ", postfix = "}")
    }

    // Mutable counterpart handed out by newBuilder: set fields freely, then call build() for an
    // immutable instance. Unknown fields are held by the Message.Builder base and read back
    // through buildUnknownFields().
    class Builder : Message.Builder<PaymentIntentWithExpandedPaymentRecord, Builder>() {
        /**
         * Builder fields start at the same defaults as the constructor parameters, so build() on a
         * fresh builder gives the same field values as calling the constructor with no arguments.
         */
        @JvmField
        var id: String? = null

        @JvmField
        var created: Long? = null

        @JvmField
        var status: String? = null

        @JvmField
        var amount: Long? = null

        @JvmField
        var currency: String? = null

        @JvmField
        var source: Source? = null

        @JvmField
        var statement_descriptor: String? = null

        @JvmField
        var description: String? = null

        @JvmField
        var receipt_email: String? = null

        @JvmField
        var livemode: Boolean? = null

        @JvmField
        var last_payment_error: ErrorResponse? = null

        /**
         * Assign a whole map here. build() passes it to the constructor, which stores the
         * immutableCopyOf result.
         */
        @JvmField
        var metadata: Map<String, String> = emptyMap()

        @JvmField
        var charges: Charges? = null

        @JvmField
        var payment_method: String? = null

        @JvmField
        var amount_capturable: Long? = null

        @JvmField
        var amount_received: Long? = null

        @JvmField
        var application_fee_amount: Long? = null

        @JvmField
        var canceled_at: Long? = null

        /**
         * Both Method fields default to Method.automatic, matching the constructor and decode, and
         * their type rules out null.
         */
        @JvmField
        var capture_method: Method = Method.automatic

        @JvmField
        var client_secret: String? = null

        @JvmField
        var confirmation_method: Method = Method.automatic

        @JvmField
        var customer: String? = null

        @JvmField
        var transfer_group: String? = null

        @JvmField
        var amount_details: PaymentIntent.AmountDetails? = null

        @JvmField
        var amount_tip: Long? = null

        @JvmField
        var statement_descriptor_suffix: String? = null

        @JvmField
        var payment_method_options: PaymentMethodOptions? = null

        @JvmField
        var on_behalf_of: String? = null

        @JvmField
        var setup_future_usage: String? = null

        @JvmField
        var amount_surcharge: Long? = null

        /**
         * Assign a whole list. It goes through the constructor's immutableCopyOf on build(), just
         * like metadata.
         */
        @JvmField
        var payment_method_types: List<String> = emptyList()

        @JvmField
        var next_action: PaymentIntent.NextAction? = null

        @JvmField
        var amount_requested: Long? = null

        @JvmField
        var latest_payment_attempt_record: String? = null

        @JvmField
        var payment_record: PaymentRecord? = null

        @JvmField
        var latest_charge: ExpandableCharge? = null

        @JvmField
        var payment_details: PaymentDetails? = null

        /**
         * Passes every field to the constructor positionally, in declaration order, with metadata
         * in twelfth place and payment_method_types in thirty-first, followed by the collected
         * unknown fields. Check this order whenever a field is added, since swapped parameters of
         * the same type still compile.
         */
        override fun build(): PaymentIntentWithExpandedPaymentRecord = PaymentIntentWithExpandedPaymentRecord(id,
                created, status, amount, currency, source, statement_descriptor, description,
                receipt_email, livemode, last_payment_error, metadata, charges, payment_method,
                amount_capturable, amount_received, application_fee_amount, canceled_at,
                capture_method, client_secret, confirmation_method, customer, transfer_group,
                amount_details, amount_tip, statement_descriptor_suffix, payment_method_options,
                on_behalf_of, setup_future_usage, amount_surcharge, payment_method_types,
                next_action, amount_requested, latest_payment_attempt_record, payment_record,
                latest_charge, payment_details, buildUnknownFields())
    }

    // Holds the single adapter that all encoding, decoding and redaction of this message goes
    // through.
    companion object {
        /**
         * Pins the Java serialization version to 0 instead of letting it be computed from the
         * class's shape.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * Wire adapter for this message: length-delimited when nested in another message, bound to
         * this class, no type URL, proto3 syntax. encodedSize must equal the exact number of bytes
         * encode writes, because a parent message writes that number as the length prefix before
         * this content.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<PaymentIntentWithExpandedPaymentRecord> = object :
                ProtoAdapter<PaymentIntentWithExpandedPaymentRecord>(
            FieldEncoding.LENGTH_DELIMITED, 
            PaymentIntentWithExpandedPaymentRecord::class, 
            null, 
            Syntax.PROTO_3
        ) {
            // Adds the tagged size of each field to the raw unknown-field bytes. The wrapper and
            // message adapters contribute 0 for a null field, so unset fields add no bytes.
            override fun encodedSize(`value`: PaymentIntentWithExpandedPaymentRecord): Int {
                // Unknown fields are written back verbatim, so their byte length counts as it is.
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.id)
                size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.created)
                size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.status)
                size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(4, value.amount)
                size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(5, value.currency)
                // Message-typed fields such as source are sized by their own type's ADAPTER, which
                // covers the tag, the length prefix and the nested content.
                size += Source.ADAPTER.encodedSizeWithTag(6, value.source)
                size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(7, value.statement_descriptor)
                size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(8, value.description)
                size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(9, value.receipt_email)
                size += ProtoAdapter.BOOL_VALUE.encodedSizeWithTag(10, value.livemode)
                size += ErrorResponse.ADAPTER.encodedSizeWithTag(11, value.last_payment_error)
                // The map is encoded as one entry message per key/value pair, each under tag 12.
                // An empty map adds nothing.
                size += ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING).encodedSizeWithTag(12, value.metadata)
                size += Charges.ADAPTER.encodedSizeWithTag(13, value.charges)
                size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(14, value.payment_method)
                size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(15, value.amount_capturable)
                size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(16, value.amount_received)
                size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(17, value.application_fee_amount)
                size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(18, value.canceled_at)
                size += Method.ADAPTER.encodedSizeWithTag(19, value.capture_method)
                size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(20, value.client_secret)
                size += Method.ADAPTER.encodedSizeWithTag(21, value.confirmation_method)
                size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(22, value.customer)
                size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(23, value.transfer_group)
                size += PaymentIntent.AmountDetails.ADAPTER.encodedSizeWithTag(24, value.amount_details)
                size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(25, value.amount_tip)
                size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(26, value.statement_descriptor_suffix)
                size += PaymentMethodOptions.ADAPTER.encodedSizeWithTag(27, value.payment_method_options)
                size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(28, value.on_behalf_of)
                size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(29, value.setup_future_usage)
                size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(30, value.amount_surcharge)
                // Each list element is sized as its own tag-31 entry, so an empty list adds
                // nothing.
                size += ProtoAdapter.STRING_VALUE.asRepeated().encodedSizeWithTag(31,
                        value.payment_method_types)
                size += PaymentIntent.NextAction.ADAPTER.encodedSizeWithTag(32, value.next_action)
                size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(33, value.amount_requested)
                size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(34,
                        value.latest_payment_attempt_record)
                size += PaymentRecord.ADAPTER.encodedSizeWithTag(35, value.payment_record)
                size += ExpandableCharge.ADAPTER.encodedSizeWithTag(36, value.latest_charge)
                size += PaymentDetails.ADAPTER.encodedSizeWithTag(37, value.payment_details)
                return size
            }

            // Forward encoding writes the fields in ascending tag order and appends the unknown
            // fields last. Null fields write nothing.
            override fun encode(writer: ProtoWriter, `value`: PaymentIntentWithExpandedPaymentRecord) {
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.id)
                ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.created)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.status)
                ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.amount)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.currency)
                Source.ADAPTER.encodeWithTag(writer, 6, value.source)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 7, value.statement_descriptor)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 8, value.description)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 9, value.receipt_email)
                ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 10, value.livemode)
                ErrorResponse.ADAPTER.encodeWithTag(writer, 11, value.last_payment_error)
                // Writes one tag-12 entry per map pair, in the map's iteration order.
                ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING).encodeWithTag(writer, 12, value.metadata)
                Charges.ADAPTER.encodeWithTag(writer, 13, value.charges)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 14, value.payment_method)
                ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 15, value.amount_capturable)
                ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 16, value.amount_received)
                ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 17, value.application_fee_amount)
                ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 18, value.canceled_at)
                Method.ADAPTER.encodeWithTag(writer, 19, value.capture_method)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 20, value.client_secret)
                Method.ADAPTER.encodeWithTag(writer, 21, value.confirmation_method)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 22, value.customer)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 23, value.transfer_group)
                PaymentIntent.AmountDetails.ADAPTER.encodeWithTag(writer, 24, value.amount_details)
                ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 25, value.amount_tip)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 26, value.statement_descriptor_suffix)
                PaymentMethodOptions.ADAPTER.encodeWithTag(writer, 27, value.payment_method_options)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 28, value.on_behalf_of)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 29, value.setup_future_usage)
                ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 30, value.amount_surcharge)
                // Writes one tag-31 entry per element, in list order, and decode reads them back
                // into the list in that same order.
                ProtoAdapter.STRING_VALUE.asRepeated().encodeWithTag(writer, 31, value.payment_method_types)
                PaymentIntent.NextAction.ADAPTER.encodeWithTag(writer, 32, value.next_action)
                ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 33, value.amount_requested)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 34, value.latest_payment_attempt_record)
                PaymentRecord.ADAPTER.encodeWithTag(writer, 35, value.payment_record)
                ExpandableCharge.ADAPTER.encodeWithTag(writer, 36, value.latest_charge)
                PaymentDetails.ADAPTER.encodeWithTag(writer, 37, value.payment_details)
                // Unknown fields go after all known tags. After a decode-and-encode round trip
                // they are kept, though possibly at a different position than in the input bytes.
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer back to front, so fields are written here in the
            // opposite order to the forward encode: unknown fields first, then tags 37 down to 1.
            // The finished bytes then read in the same order as the forward encoder's output. Keep
            // this order mirrored when a field is added.
            override fun encode(writer: ReverseProtoWriter,
                    `value`: PaymentIntentWithExpandedPaymentRecord) {
                writer.writeBytes(value.unknownFields)
                PaymentDetails.ADAPTER.encodeWithTag(writer, 37, value.payment_details)
                ExpandableCharge.ADAPTER.encodeWithTag(writer, 36, value.latest_charge)
                PaymentRecord.ADAPTER.encodeWithTag(writer, 35, value.payment_record)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 34,
                        value.latest_payment_attempt_record)
                ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 33, value.amount_requested)
                PaymentIntent.NextAction.ADAPTER.encodeWithTag(writer, 32, value.next_action)
                ProtoAdapter.STRING_VALUE.asRepeated().encodeWithTag(writer, 31,
                        value.payment_method_types)
                ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 30, value.amount_surcharge)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 29, value.setup_future_usage)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 28, value.on_behalf_of)
                PaymentMethodOptions.ADAPTER.encodeWithTag(writer, 27,
                        value.payment_method_options)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 26,
                        value.statement_descriptor_suffix)
                ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 25, value.amount_tip)
                PaymentIntent.AmountDetails.ADAPTER.encodeWithTag(writer, 24, value.amount_details)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 23, value.transfer_group)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 22, value.customer)
                Method.ADAPTER.encodeWithTag(writer, 21, value.confirmation_method)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 20, value.client_secret)
                Method.ADAPTER.encodeWithTag(writer, 19, value.capture_method)
                ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 18, value.canceled_at)
                ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 17, value.application_fee_amount)
                ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 16, value.amount_received)
                ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 15, value.amount_capturable)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 14, value.payment_method)
                Charges.ADAPTER.encodeWithTag(writer, 13, value.charges)
                ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING).encodeWithTag(writer, 12, value.metadata)
                ErrorResponse.ADAPTER.encodeWithTag(writer, 11, value.last_payment_error)
                ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 10, value.livemode)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 9, value.receipt_email)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 8, value.description)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 7, value.statement_descriptor)
                Source.ADAPTER.encodeWithTag(writer, 6, value.source)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.currency)
                ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.amount)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.status)
                ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.created)
                // Tag 1 is written last here, so it comes out first in the final bytes.
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.id)
            }

            // Reads tags one at a time until the message ends, assigning each known tag to a
            // local. The locals start at the constructor's defaults, so any tag missing from the
            // input keeps that default. Unrecognised tags are collected by forEachTag and passed
            // to the constructor as unknownFields.
            override fun decode(reader: ProtoReader): PaymentIntentWithExpandedPaymentRecord {
                var id: String? = null
                var created: Long? = null
                var status: String? = null
                var amount: Long? = null
                var currency: String? = null
                var source: Source? = null
                var statement_descriptor: String? = null
                var description: String? = null
                var receipt_email: String? = null
                var livemode: Boolean? = null
                var last_payment_error: ErrorResponse? = null
                // These are mutable because map entries and list items arrive as separate tag
                // occurrences and must be gathered before construction.
                val metadata = mutableMapOf<String, String>()
                var charges: Charges? = null
                var payment_method: String? = null
                var amount_capturable: Long? = null
                var amount_received: Long? = null
                var application_fee_amount: Long? = null
                var canceled_at: Long? = null
                var capture_method: Method = Method.automatic
                var client_secret: String? = null
                var confirmation_method: Method = Method.automatic
                var customer: String? = null
                var transfer_group: String? = null
                var amount_details: PaymentIntent.AmountDetails? = null
                var amount_tip: Long? = null
                var statement_descriptor_suffix: String? = null
                var payment_method_options: PaymentMethodOptions? = null
                var on_behalf_of: String? = null
                var setup_future_usage: String? = null
                var amount_surcharge: Long? = null
                // Starts empty. If the input has no tag 31, the instance ends up with an empty
                // list.
                val payment_method_types = mutableListOf<String>()
                var next_action: PaymentIntent.NextAction? = null
                var amount_requested: Long? = null
                var latest_payment_attempt_record: String? = null
                var payment_record: PaymentRecord? = null
                var latest_charge: ExpandableCharge? = null
                var payment_details: PaymentDetails? = null
                // forEachTag returns the bytes of every field recorded as unknown during the loop,
                // including those added through addUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // For singular fields, a later occurrence of the same tag overwrites the
                        // earlier one, so the last value in the input wins.
                        1 -> id = ProtoAdapter.STRING_VALUE.decode(reader)
                        2 -> created = ProtoAdapter.INT64_VALUE.decode(reader)
                        3 -> status = ProtoAdapter.STRING_VALUE.decode(reader)
                        4 -> amount = ProtoAdapter.INT64_VALUE.decode(reader)
                        5 -> currency = ProtoAdapter.STRING_VALUE.decode(reader)
                        6 -> source = Source.ADAPTER.decode(reader)
                        7 -> statement_descriptor = ProtoAdapter.STRING_VALUE.decode(reader)
                        8 -> description = ProtoAdapter.STRING_VALUE.decode(reader)
                        9 -> receipt_email = ProtoAdapter.STRING_VALUE.decode(reader)
                        10 -> livemode = ProtoAdapter.BOOL_VALUE.decode(reader)
                        11 -> last_payment_error = ErrorResponse.ADAPTER.decode(reader)
                        // Each tag-12 occurrence decodes a single entry and merges it in. When a
                        // key repeats, the later value replaces the earlier one.
                        12 -> metadata.putAll(ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING).decode(reader))
                        13 -> charges = Charges.ADAPTER.decode(reader)
                        14 -> payment_method = ProtoAdapter.STRING_VALUE.decode(reader)
                        15 -> amount_capturable = ProtoAdapter.INT64_VALUE.decode(reader)
                        16 -> amount_received = ProtoAdapter.INT64_VALUE.decode(reader)
                        17 -> application_fee_amount = ProtoAdapter.INT64_VALUE.decode(reader)
                        18 -> canceled_at = ProtoAdapter.INT64_VALUE.decode(reader)
                        // If the number isn't a known Method constant, the adapter throws
                        // EnumConstantNotFoundException. Catching it keeps capture_method at its
                        // previous value, which is Method.automatic unless an earlier tag 19 set
                        // it, and the raw number is kept elsewhere.
                        19 -> try {
                            capture_method = Method.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // The raw number is stored as a varint unknown field under the same
                            // tag, so re-encoding writes it again. For example, a tag-19 value of
                            // 99 with no matching constant leaves capture_method at automatic and
                            // puts tag 19 = 99 into unknownFields.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        20 -> client_secret = ProtoAdapter.STRING_VALUE.decode(reader)
                        // Confirmation_method under tag 21 gets the same handling: an unmapped
                        // number becomes a varint unknown field, and the property keeps its
                        // previous value.
                        21 -> try {
                            confirmation_method = Method.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        22 -> customer = ProtoAdapter.STRING_VALUE.decode(reader)
                        23 -> transfer_group = ProtoAdapter.STRING_VALUE.decode(reader)
                        24 -> amount_details = PaymentIntent.AmountDetails.ADAPTER.decode(reader)
                        25 -> amount_tip = ProtoAdapter.INT64_VALUE.decode(reader)
                        26 -> statement_descriptor_suffix = ProtoAdapter.STRING_VALUE.decode(reader)
                        27 -> payment_method_options = PaymentMethodOptions.ADAPTER.decode(reader)
                        28 -> on_behalf_of = ProtoAdapter.STRING_VALUE.decode(reader)
                        29 -> setup_future_usage = ProtoAdapter.STRING_VALUE.decode(reader)
                        30 -> amount_surcharge = ProtoAdapter.INT64_VALUE.decode(reader)
                        // Each tag-31 occurrence appends one element, and a null decode result
                        // appends nothing. The ?: Unit keeps the when branch's result non-null for
                        // the forEachTag lambda.
                        31 -> ProtoAdapter.STRING_VALUE.decode(reader)?.let { payment_method_types.add(it) } ?: Unit
                        32 -> next_action = PaymentIntent.NextAction.ADAPTER.decode(reader)
                        33 -> amount_requested = ProtoAdapter.INT64_VALUE.decode(reader)
                        34 -> latest_payment_attempt_record = ProtoAdapter.STRING_VALUE.decode(reader)
                        35 -> payment_record = PaymentRecord.ADAPTER.decode(reader)
                        36 -> latest_charge = ExpandableCharge.ADAPTER.decode(reader)
                        37 -> payment_details = PaymentDetails.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The constructor receives the mutable map and list built above, runs them through
                // immutableCopyOf, and stores them together with the collected unknown fields.
                return PaymentIntentWithExpandedPaymentRecord(
                  id = id,
                  created = created,
                  status = status,
                  amount = amount,
                  currency = currency,
                  source = source,
                  statement_descriptor = statement_descriptor,
                  description = description,
                  receipt_email = receipt_email,
                  livemode = livemode,
                  last_payment_error = last_payment_error,
                  metadata = metadata,
                  charges = charges,
                  payment_method = payment_method,
                  amount_capturable = amount_capturable,
                  amount_received = amount_received,
                  application_fee_amount = application_fee_amount,
                  canceled_at = canceled_at,
                  capture_method = capture_method,
                  client_secret = client_secret,
                  confirmation_method = confirmation_method,
                  customer = customer,
                  transfer_group = transfer_group,
                  amount_details = amount_details,
                  amount_tip = amount_tip,
                  statement_descriptor_suffix = statement_descriptor_suffix,
                  payment_method_options = payment_method_options,
                  on_behalf_of = on_behalf_of,
                  setup_future_usage = setup_future_usage,
                  amount_surcharge = amount_surcharge,
                  payment_method_types = payment_method_types,
                  next_action = next_action,
                  amount_requested = amount_requested,
                  latest_payment_attempt_record = latest_payment_attempt_record,
                  payment_record = payment_record,
                  latest_charge = latest_charge,
                  payment_details = payment_details,
                  unknownFields = unknownFields
                )
            }

            // Redacted fields are cleared; nested messages are redacted through their own adapters.
            override fun redact(`value`: PaymentIntentWithExpandedPaymentRecord): PaymentIntentWithExpandedPaymentRecord = value.copy(
              source = value.source?.let(Source.ADAPTER::redact),
              receipt_email = null,
              last_payment_error = value.last_payment_error?.let(ErrorResponse.ADAPTER::redact),
              metadata = emptyMap(),
              charges = value.charges?.let(Charges.ADAPTER::redact),
              client_secret = null,
              amount_details = value.amount_details?.let(PaymentIntent.AmountDetails.ADAPTER::redact),
              payment_method_options = value.payment_method_options?.let(PaymentMethodOptions.ADAPTER::redact),
              next_action = value.next_action?.let(PaymentIntent.NextAction.ADAPTER::redact),
              payment_record = value.payment_record?.let(PaymentRecord.ADAPTER::redact),
              latest_charge = value.latest_charge?.let(ExpandableCharge.ADAPTER::redact),
              payment_details = value.payment_details?.let(PaymentDetails.ADAPTER::redact),
              unknownFields = ByteString.EMPTY
            )
        }
    }
}
