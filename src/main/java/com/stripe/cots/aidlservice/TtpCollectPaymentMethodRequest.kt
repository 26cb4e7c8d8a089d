/*
 * Holds the arguments of a collect-payment-method request as an immutable proto3 message and
 * converts it to and from the protobuf wire format with the Wire library. The constructor takes
 * every field. The Builder and copy both produce new instances through that constructor, and
 * newBuilder goes the other way, from an instance back to a Builder. The companion ADAPTER does
 * the byte-level work: encodedSize, two encode variants, decode and redact. Fields missing from
 * the input take their defaults, and tags the adapter does not know are kept as unknownFields
 * bytes, so they survive a decode-then-encode round trip.
 */
package com.stripe.cots.aidlservice

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each WireField tag is the field number on the wire, and each schemaIndex is the field's position
 * in declaration order. Tag 3 is skipped, so decode hands any tag-3 bytes to unknownFields. Fields
 * marked OMIT_IDENTITY are not written when they hold their default (0, "" or false). Nullable
 * strings with no label are written whenever they are non-null, so an empty routingPriority still
 * goes on the wire while a null one does not.
 */
public class TtpCollectPaymentMethodRequest(
  amount: Long = 0L,
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
  )
  @JvmField
  public val currency: String = "",
  transactionDataObjects: List<TtpTransactionDataObject> = emptyList(),
  @field:WireField(
      tag = 5,
      adapter = "com.stripe.cots.aidlservice.TtpUxConfig#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3,
  )
  @JvmField
  public val uxConfig: TtpUxConfig? = null,
  @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 4,
  )
  @JvmField
  public val routingPriority: String? = null,
  @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 5,
  )
  @JvmField
  public val intentId: String? = null,
  @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 6,
  )
  @JvmField
  public val collectionType: String? = null,
  disabledApplicationIds: List<String> = emptyList(),
  paymentMethodTypes: List<String> = emptyList(),
  @field:WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 9,
  )
  @JvmField
  public val connectionType: String? = null,
  @field:WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 10,
  )
  @JvmField
  public val merchantDisplayName: String? = null,
  @field:WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 11,
  )
  @JvmField
  public val requestDynamicCurrencyConversion: Boolean = false,
  @field:WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true,
      schemaIndex = 12,
  )
  @JvmField
  public val clientSecret: String? = null,
  @field:WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 13,
  )
  @JvmField
  public val chargeId: String? = null,
  @field:WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 14,
  )
  @JvmField
  public val surchargeNotice: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TtpCollectPaymentMethodRequest, TtpCollectPaymentMethodRequest.Builder>(ADAPTER,
    unknownFields) {
  // The value is stored in a signed Long but travels as UINT64, so any amount above Long.MAX_VALUE
  // reads back as negative; an amount of 0 is left off the wire entirely.
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
  )
  @JvmField
  public val amount: Long = amount

  // The list is passed through Wire's immutableCopyOf, so the message holds a read-only list
  // rather than the caller's own list; the same holds for the other two repeated fields.
  @field:WireField(
      tag = 4,
      adapter = "com.stripe.cots.aidlservice.TtpTransactionDataObject#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 2,
  )
  @JvmField
  public val transactionDataObjects: List<TtpTransactionDataObject> =
      immutableCopyOf("transactionDataObjects", transactionDataObjects)

  @field:WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
      schemaIndex = 7,
  )
  @JvmField
  public val disabledApplicationIds: List<String> =
      immutableCopyOf("disabledApplicationIds", disabledApplicationIds)

  @field:WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
      schemaIndex = 8,
  )
  @JvmField
  public val paymentMethodTypes: List<String> =
      immutableCopyOf("paymentMethodTypes", paymentMethodTypes)

  // Moves every field, unknownFields included, into a fresh Builder, so calling build() straight
  // away yields an instance equal to this one.
  public override fun newBuilder(): Builder = Builder().also {
    it.amount = amount
    it.currency = currency
    it.transactionDataObjects = transactionDataObjects
    it.uxConfig = uxConfig
    it.routingPriority = routingPriority
    it.intentId = intentId
    it.collectionType = collectionType
    it.disabledApplicationIds = disabledApplicationIds
    it.paymentMethodTypes = paymentMethodTypes
    it.connectionType = connectionType
    it.merchantDisplayName = merchantDisplayName
    it.requestDynamicCurrencyConversion = requestDynamicCurrencyConversion
    it.clientSecret = clientSecret
    it.chargeId = chargeId
    it.surchargeNotice = surchargeNotice
    it.addUnknownFields(unknownFields)
  }

  // Compares unknownFields first, so two requests with identical known fields but different
  // unrecognised bytes are not equal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TtpCollectPaymentMethodRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (amount != other.amount) return false
    if (currency != other.currency) return false
    if (transactionDataObjects != other.transactionDataObjects) return false
    if (uxConfig != other.uxConfig) return false
    if (routingPriority != other.routingPriority) return false
    if (intentId != other.intentId) return false
    if (collectionType != other.collectionType) return false
    if (disabledApplicationIds != other.disabledApplicationIds) return false
    if (paymentMethodTypes != other.paymentMethodTypes) return false
    if (connectionType != other.connectionType) return false
    if (merchantDisplayName != other.merchantDisplayName) return false
    if (requestDynamicCurrencyConversion != other.requestDynamicCurrencyConversion) return false
    if (clientSecret != other.clientSecret) return false
    if (chargeId != other.chargeId) return false
    if (surchargeNotice != other.surchargeNotice) return false
    return true
  }

  // The hash is cached in the base Message's hashCode slot, where 0 means not yet computed; a
  // request whose hash truly comes out as 0 is recomputed on every call.
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field folds in as result * 37 + fieldHash in declaration order. For example, with a
      // running value of 1 and an amount of 5, this step gives 1 * 37 + 5 = 42. A null field adds
      // 0.
      result = result * 37 + amount.hashCode()
      result = result * 37 + currency.hashCode()
      result = result * 37 + transactionDataObjects.hashCode()
      result = result * 37 + (uxConfig?.hashCode() ?: 0)
      result = result * 37 + (routingPriority?.hashCode() ?: 0)
      result = result * 37 + (intentId?.hashCode() ?: 0)
      result = result * 37 + (collectionType?.hashCode() ?: 0)
      result = result * 37 + disabledApplicationIds.hashCode()
      result = result * 37 + paymentMethodTypes.hashCode()
      result = result * 37 + (connectionType?.hashCode() ?: 0)
      result = result * 37 + (merchantDisplayName?.hashCode() ?: 0)
      result = result * 37 + requestDynamicCurrencyConversion.hashCode()
      result = result * 37 + (clientSecret?.hashCode() ?: 0)
      result = result * 37 + (chargeId?.hashCode() ?: 0)
      result = result * 37 + (surchargeNotice?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Always prints amount, currency and requestDynamicCurrencyConversion, even at their defaults,
  // and prints every other field only when it is non-null or non-empty. A request with amount 500
  // and currency "usd" prints as TtpCollectPaymentMethodRequest{amount=500, currency=usd,
  // requestDynamicCurrencyConversion=false}.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """amount=$amount"""
    // String values go through Wire's sanitize so that text inside a field does not break the
    // brace-and-comma layout of the output.
    result += """currency=${sanitize(currency)}"""
    if (transactionDataObjects.isNotEmpty()) {
      // Nested messages are printed with their own toString, which applies whatever masking their
      // classes define.
      result += """transactionDataObjects=$transactionDataObjects"""
    }
    if (uxConfig != null) {
      result += """uxConfig=$uxConfig"""
    }
    if (routingPriority != null) {
      result += """routingPriority=${sanitize(routingPriority)}"""
    }
    if (intentId != null) {
      result += """intentId=${sanitize(intentId)}"""
    }
    if (collectionType != null) {
      result += """collectionType=${sanitize(collectionType)}"""
    }
    if (disabledApplicationIds.isNotEmpty()) {
      result += """disabledApplicationIds=${sanitize(disabledApplicationIds)}"""
    }
    if (paymentMethodTypes.isNotEmpty()) {
      result += """paymentMethodTypes=${sanitize(paymentMethodTypes)}"""
    }
    if (connectionType != null) {
      result += """connectionType=${sanitize(connectionType)}"""
    }
    if (merchantDisplayName != null) {
      result += """merchantDisplayName=${sanitize(merchantDisplayName)}"""
    }
    result += """requestDynamicCurrencyConversion=$requestDynamicCurrencyConversion"""
    if (clientSecret != null) {
      // The secret's value never appears in the text; only its presence is shown, as a fixed block
      // marker.
      result += """clientSecret=██"""
    }
    if (chargeId != null) {
      result += """chargeId=${sanitize(chargeId)}"""
    }
    if (surchargeNotice != null) {
      result += """surchargeNotice=${sanitize(surchargeNotice)}"""
    }
    return result.joinToString(prefix = "TtpCollectPaymentMethodRequest{", separator = ", ",
        postfix = "}")
  }

  // Any argument left out keeps this instance's value. The result is built through the
  // constructor, so list arguments are copied again and unknownFields carry over unless replaced.
  public fun copy(
    amount: Long = this.amount,
    currency: String = this.currency,
    transactionDataObjects: List<TtpTransactionDataObject> = this.transactionDataObjects,
    uxConfig: TtpUxConfig? = this.uxConfig,
    routingPriority: String? = this.routingPriority,
    intentId: String? = this.intentId,
    collectionType: String? = this.collectionType,
    disabledApplicationIds: List<String> = this.disabledApplicationIds,
    paymentMethodTypes: List<String> = this.paymentMethodTypes,
    connectionType: String? = this.connectionType,
    merchantDisplayName: String? = this.merchantDisplayName,
    requestDynamicCurrencyConversion: Boolean = this.requestDynamicCurrencyConversion,
    clientSecret: String? = this.clientSecret,
    chargeId: String? = this.chargeId,
    surchargeNotice: String? = this.surchargeNotice,
    unknownFields: ByteString = this.unknownFields,
  ): TtpCollectPaymentMethodRequest = TtpCollectPaymentMethodRequest(amount, currency,
      transactionDataObjects, uxConfig, routingPriority, intentId, collectionType,
      disabledApplicationIds, paymentMethodTypes, connectionType, merchantDisplayName,
      requestDynamicCurrencyConversion, clientSecret, chargeId, surchargeNotice, unknownFields)

  // A mutable counterpart of the request that starts with the same defaults as the constructor.
  // Lists assigned here are only copied into read-only form when build() runs.
  public class Builder :
      Message.Builder<TtpCollectPaymentMethodRequest, Builder>() {
    @JvmField
    public var amount: Long = 0L

    @JvmField
    public var currency: String = ""

    @JvmField
    public var transactionDataObjects: List<TtpTransactionDataObject> = emptyList()

    @JvmField
    public var uxConfig: TtpUxConfig? = null

    @JvmField
    public var routingPriority: String? = null

    @JvmField
    public var intentId: String? = null

    @JvmField
    public var collectionType: String? = null

    @JvmField
    public var disabledApplicationIds: List<String> = emptyList()

    @JvmField
    public var paymentMethodTypes: List<String> = emptyList()

    @JvmField
    public var connectionType: String? = null

    @JvmField
    public var merchantDisplayName: String? = null

    @JvmField
    public var requestDynamicCurrencyConversion: Boolean = false

    @JvmField
    public var clientSecret: String? = null

    @JvmField
    public var chargeId: String? = null

    @JvmField
    public var surchargeNotice: String? = null

    // buildUnknownFields() returns whatever was added through addUnknownFields, which is how
    // newBuilder keeps unrecognised bytes across a rebuild.
    public override fun build(): TtpCollectPaymentMethodRequest = TtpCollectPaymentMethodRequest(amount,
        currency, transactionDataObjects, uxConfig, routingPriority, intentId, collectionType,
        disabledApplicationIds, paymentMethodTypes, connectionType, merchantDisplayName,
        requestDynamicCurrencyConversion, clientSecret, chargeId, surchargeNotice,
        buildUnknownFields())
  }

  // ADAPTER is the single serializer used by the Message base class. It encodes, decodes and
  // redacts using the tag numbers declared on the fields.
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TtpCollectPaymentMethodRequest> = object :
        ProtoAdapter<TtpCollectPaymentMethodRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      TtpCollectPaymentMethodRequest::class, 
      "type.googleapis.com/com.stripe.cots.aidlservice.TtpCollectPaymentMethodRequest", 
      PROTO_3, 
      null, 
      "com/stripe/cots/aidlservice/ttp_aidl_service.proto"
    ) {
      // Must predict exactly the bytes that encode writes, so each field's skip rule here matches
      // encode's. Fields that are null or are empty lists add 0, through encodedSizeWithTag.
      public override fun encodedSize(`value`: TtpCollectPaymentMethodRequest): Int {
        var size = value.unknownFields.size
        if (value.amount != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.amount)
        // An empty currency adds nothing. A currency of "usd" adds 5 bytes: 1 for the tag-and-type
        // key, 1 for the length and 3 for the characters.
        if (value.currency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.currency)
        size += TtpTransactionDataObject.ADAPTER.asRepeated().encodedSizeWithTag(4,
            value.transactionDataObjects)
        size += TtpUxConfig.ADAPTER.encodedSizeWithTag(5, value.uxConfig)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.routingPriority)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.intentId)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.collectionType)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(9,
            value.disabledApplicationIds)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(10, value.paymentMethodTypes)
        size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.connectionType)
        size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.merchantDisplayName)
        // The bool is only counted when true, where it takes 2 bytes: the tag-13 key and the value
        // 1.
        if (value.requestDynamicCurrencyConversion != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(13, value.requestDynamicCurrencyConversion)
        size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.clientSecret)
        size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.chargeId)
        size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.surchargeNotice)
        return size
      }

      // Writes fields in ascending tag order and appends the preserved unknown bytes last. Null
      // optional fields and empty repeated fields produce no bytes.
      public override fun encode(writer: ProtoWriter, `value`: TtpCollectPaymentMethodRequest) {
        if (value.amount != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.amount)
        if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
        TtpTransactionDataObject.ADAPTER.asRepeated().encodeWithTag(writer, 4,
            value.transactionDataObjects)
        TtpUxConfig.ADAPTER.encodeWithTag(writer, 5, value.uxConfig)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.routingPriority)
        // A non-null empty string is still written here as a key with length 0, and decode reads
        // it back as "" rather than null.
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.intentId)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.collectionType)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 9, value.disabledApplicationIds)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 10, value.paymentMethodTypes)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.connectionType)
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.merchantDisplayName)
        if (value.requestDynamicCurrencyConversion != false) ProtoAdapter.BOOL.encodeWithTag(
            writer, 13, value.requestDynamicCurrencyConversion)
        ProtoAdapter.STRING.encodeWithTag(writer, 14, value.clientSecret)
        ProtoAdapter.STRING.encodeWithTag(writer, 15, value.chargeId)
        ProtoAdapter.STRING.encodeWithTag(writer, 16, value.surchargeNotice)
        // Writing the unknown bytes after the known fields means an older reader keeps seeing them
        // at the tail, and they are not dropped.
        writer.writeBytes(value.unknownFields)
      }

      // Used with ReverseProtoWriter, which fills its buffer from the end. Fields therefore go in
      // in descending tag order, starting with the unknown bytes, so the final output has the same
      // order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter,
          `value`: TtpCollectPaymentMethodRequest) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 16, value.surchargeNotice)
        ProtoAdapter.STRING.encodeWithTag(writer, 15, value.chargeId)
        ProtoAdapter.STRING.encodeWithTag(writer, 14, value.clientSecret)
        if (value.requestDynamicCurrencyConversion != false) ProtoAdapter.BOOL.encodeWithTag(
            writer, 13, value.requestDynamicCurrencyConversion)
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.merchantDisplayName)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.connectionType)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 10, value.paymentMethodTypes)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 9, value.disabledApplicationIds)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.collectionType)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.intentId)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.routingPriority)
        TtpUxConfig.ADAPTER.encodeWithTag(writer, 5, value.uxConfig)
        TtpTransactionDataObject.ADAPTER.asRepeated().encodeWithTag(writer, 4,
            value.transactionDataObjects)
        // The same default-skipping rules as the forward encode apply here, so both writers
        // produce identical bytes for the same request.
        if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
        if (value.amount != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.amount)
      }

      // Starts every field at its proto3 default. A field that is absent from the input keeps that
      // default, so empty input decodes to a request equal to one built with no arguments.
      public override fun decode(reader: ProtoReader): TtpCollectPaymentMethodRequest {
        var amount: Long = 0L
        var currency: String = ""
        // Repeated fields gather into mutable lists, one element per occurrence of the tag. The
        // constructor then turns them into read-only lists.
        val transactionDataObjects = mutableListOf<TtpTransactionDataObject>()
        var uxConfig: TtpUxConfig? = null
        var routingPriority: String? = null
        var intentId: String? = null
        var collectionType: String? = null
        val disabledApplicationIds = mutableListOf<String>()
        val paymentMethodTypes = mutableListOf<String>()
        var connectionType: String? = null
        var merchantDisplayName: String? = null
        var requestDynamicCurrencyConversion: Boolean = false
        var clientSecret: String? = null
        var chargeId: String? = null
        var surchargeNotice: String? = null
        // forEachTag reads tag after tag until the message ends and returns the bytes passed to
        // readUnknownField. When a singular tag shows up more than once, the last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> amount = ProtoAdapter.UINT64.decode(reader)
            2 -> currency = ProtoAdapter.STRING.decode(reader)
            4 -> transactionDataObjects.add(TtpTransactionDataObject.ADAPTER.decode(reader))
            5 -> uxConfig = TtpUxConfig.ADAPTER.decode(reader)
            6 -> routingPriority = ProtoAdapter.STRING.decode(reader)
            7 -> intentId = ProtoAdapter.STRING.decode(reader)
            8 -> collectionType = ProtoAdapter.STRING.decode(reader)
            9 -> disabledApplicationIds.add(ProtoAdapter.STRING.decode(reader))
            10 -> paymentMethodTypes.add(ProtoAdapter.STRING.decode(reader))
            11 -> connectionType = ProtoAdapter.STRING.decode(reader)
            12 -> merchantDisplayName = ProtoAdapter.STRING.decode(reader)
            // Nested messages and strings are read with their own adapters. If the input is
            // malformed, the reader's exception propagates and no request is returned.
            13 -> requestDynamicCurrencyConversion = ProtoAdapter.BOOL.decode(reader)
            14 -> clientSecret = ProtoAdapter.STRING.decode(reader)
            15 -> chargeId = ProtoAdapter.STRING.decode(reader)
            16 -> surchargeNotice = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Builds the result with named arguments, so the order of fields in the constructor does
        // not matter here.
        return TtpCollectPaymentMethodRequest(
          amount = amount,
          currency = currency,
          transactionDataObjects = transactionDataObjects,
          uxConfig = uxConfig,
          routingPriority = routingPriority,
          intentId = intentId,
          collectionType = collectionType,
          disabledApplicationIds = disabledApplicationIds,
          paymentMethodTypes = paymentMethodTypes,
          connectionType = connectionType,
          merchantDisplayName = merchantDisplayName,
          requestDynamicCurrencyConversion = requestDynamicCurrencyConversion,
          clientSecret = clientSecret,
          chargeId = chargeId,
          surchargeNotice = surchargeNotice,
          unknownFields = unknownFields
        )
      }

      // Produces a copy that is safe to log. clientSecret, the one field marked redacted, is set
      // to null. Nested uxConfig and transactionDataObjects are redacted through their own
      // adapters, and unknownFields are cleared because their content cannot be checked. All other
      // strings are kept as they are.
      public override fun redact(`value`: TtpCollectPaymentMethodRequest):
          TtpCollectPaymentMethodRequest = value.copy(
        transactionDataObjects = value.transactionDataObjects.redactElements(TtpTransactionDataObject.ADAPTER),
        uxConfig = value.uxConfig?.let(TtpUxConfig.ADAPTER::redact),
        clientSecret = null,
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed version id for Java serialization of the message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
