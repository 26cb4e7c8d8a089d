/*
 * Defines an immutable protocol buffer message with thirteen scalar and string fields, plus the
 * Wire adapter that turns it into bytes and back. Callers build it through the constructor,
 * through copy, or through Builder; ADAPTER does all encoding, sizing and decoding. Fields 6, 7,
 * 12 and 13 are nullable and are written whenever they are non-null. Every other field is left out
 * of the output when it holds its default value, so on decode its absence cannot be told apart
 * from an explicit default. Bytes with tags the adapter does not know are kept in unknownFields
 * and written back out unchanged.
 */
package com.stripe.cots.aidlservice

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
 * Each constructor default matches the value decode starts from, so a field absent from the input
 * bytes ends up with its constructor default. The WireField annotations carry the same tags and
 * adapters that the hand-written encode and decode branches use; both must change together if a
 * field is renumbered.
 */
public class TtpSelectDynamicCurrencyConversionRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val amount: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    public val currency: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    public val transactionFxRate: Float = 0.0F,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    public val transactionMarkupPercent: Float = 0.0F,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    public val cardholderRate: Float = 0.0F,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        schemaIndex = 5,
    )
    public val referenceFxRate: Float? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        schemaIndex = 6,
    )
    public val referenceMarkupPercent: Float? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 7,
    )
    public val fxAsOf: Float = 0.0F,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 8,
    )
    public val setupFutureUsage: Boolean = false,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 9,
    )
    public val requestIncrementalAuth: Boolean = false,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 10,
    )
    public val requestExtendedAuth: Boolean = false,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 11,
    )
    public val readerCountry: String? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 12,
    )
    public val cardCountry: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TtpSelectDynamicCurrencyConversionRequest, TtpSelectDynamicCurrencyConversionRequest.Builder>(
    ADAPTER,
    unknownFields
) {
  // Returns a new instance in which any argument not given keeps this message's value.
  // unknownFields is carried over too unless it is passed, which is how redact drops it.
  public fun copy(
    amount: Long = this.amount,
    currency: String = this.currency,
    transactionFxRate: Float = this.transactionFxRate,
    transactionMarkupPercent: Float = this.transactionMarkupPercent,
    cardholderRate: Float = this.cardholderRate,
    referenceFxRate: Float? = this.referenceFxRate,
    referenceMarkupPercent: Float? = this.referenceMarkupPercent,
    fxAsOf: Float = this.fxAsOf,
    setupFutureUsage: Boolean = this.setupFutureUsage,
    requestIncrementalAuth: Boolean = this.requestIncrementalAuth,
    requestExtendedAuth: Boolean = this.requestExtendedAuth,
    readerCountry: String? = this.readerCountry,
    cardCountry: String? = this.cardCountry,
    unknownFields: ByteString = this.unknownFields,
  ): TtpSelectDynamicCurrencyConversionRequest = TtpSelectDynamicCurrencyConversionRequest(amount,
      currency, transactionFxRate, transactionMarkupPercent, cardholderRate, referenceFxRate,
      referenceMarkupPercent, fxAsOf, setupFutureUsage, requestIncrementalAuth, requestExtendedAuth,
      readerCountry, cardCountry, unknownFields)

  // Two messages with identical known fields still compare unequal if their preserved unknown
  // bytes differ, because unknownFields is checked before any known field.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TtpSelectDynamicCurrencyConversionRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (amount != other.amount) return false
    if (currency != other.currency) return false
    if (transactionFxRate != other.transactionFxRate) return false
    if (transactionMarkupPercent != other.transactionMarkupPercent) return false
    if (cardholderRate != other.cardholderRate) return false
    if (referenceFxRate != other.referenceFxRate) return false
    if (referenceMarkupPercent != other.referenceMarkupPercent) return false
    if (fxAsOf != other.fxAsOf) return false
    if (setupFutureUsage != other.setupFutureUsage) return false
    if (requestIncrementalAuth != other.requestIncrementalAuth) return false
    if (requestExtendedAuth != other.requestExtendedAuth) return false
    if (readerCountry != other.readerCountry) return false
    if (cardCountry != other.cardCountry) return false
    return true
  }

  // The result is cached in the base class's hashCode slot, so later calls skip the fold. A
  // computed value of exactly 0 cannot be told apart from "not yet computed", so in that case the
  // fold runs again on every call.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the next field's hash, so field
      // order matters. For example, starting from 0 and adding hashes 1 then 2 gives (0*37+1)*37+2
      // = 39.
      result = result * 37 + amount.hashCode()
      result = result * 37 + currency.hashCode()
      result = result * 37 + transactionFxRate.hashCode()
      result = result * 37 + transactionMarkupPercent.hashCode()
      result = result * 37 + cardholderRate.hashCode()
      // A null optional field adds 0, so null and a value whose hash is 0 add the same amount at
      // this step.
      result = result * 37 + (referenceFxRate?.hashCode() ?: 0)
      result = result * 37 + (referenceMarkupPercent?.hashCode() ?: 0)
      result = result * 37 + fxAsOf.hashCode()
      result = result * 37 + setupFutureUsage.hashCode()
      result = result * 37 + requestIncrementalAuth.hashCode()
      result = result * 37 + requestExtendedAuth.hashCode()
      result = result * 37 + (readerCountry?.hashCode() ?: 0)
      result = result * 37 + (cardCountry?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Non-null fields are always printed, even at their defaults, while the four nullable fields
  // appear only when set. A default instance therefore starts
  // "TtpSelectDynamicCurrencyConversionRequest{amount=0, currency=, transactionFxRate=0.0, …}"
  // with no referenceFxRate entry.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """amount=$amount"""
    result += """currency=$currency"""
    result += """transactionFxRate=$transactionFxRate"""
    result += """transactionMarkupPercent=$transactionMarkupPercent"""
    result += """cardholderRate=$cardholderRate"""
    if (referenceFxRate != null) result += """referenceFxRate=$referenceFxRate"""
    if (referenceMarkupPercent != null) result += """referenceMarkupPercent=$referenceMarkupPercent"""
    result += """fxAsOf=$fxAsOf"""
    result += """setupFutureUsage=$setupFutureUsage"""
    result += """requestIncrementalAuth=$requestIncrementalAuth"""
    result += """requestExtendedAuth=$requestExtendedAuth"""
    if (readerCountry != null) result += """readerCountry=$readerCountry"""
    if (cardCountry != null) result += """cardCountry=$cardCountry"""
    return result.joinToString(prefix = "TtpSelectDynamicCurrencyConversionRequest{", separator =
        ", ", postfix = "}")
  }

  // Copies every field and the unknown bytes, so calling build() on the returned builder without
  // changes gives a message equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.amount = amount
    builder.currency = currency
    builder.transactionFxRate = transactionFxRate
    builder.transactionMarkupPercent = transactionMarkupPercent
    builder.cardholderRate = cardholderRate
    builder.referenceFxRate = referenceFxRate
    builder.referenceMarkupPercent = referenceMarkupPercent
    builder.fxAsOf = fxAsOf
    builder.setupFutureUsage = setupFutureUsage
    builder.requestIncrementalAuth = requestIncrementalAuth
    builder.requestExtendedAuth = requestExtendedAuth
    builder.readerCountry = readerCountry
    builder.cardCountry = cardCountry
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Mutable counterpart used to assemble a message field by field. Its defaults equal the
  // constructor's, and nothing is checked when build() runs.
  public class Builder :
      Message.Builder<TtpSelectDynamicCurrencyConversionRequest, Builder>() {
    @JvmField
    public var amount: Long = 0L

    @JvmField
    public var currency: String = ""

    @JvmField
    public var transactionFxRate: Float = 0.0F

    @JvmField
    public var transactionMarkupPercent: Float = 0.0F

    @JvmField
    public var cardholderRate: Float = 0.0F

    /**
     * Null here means the field is left out on encode, unlike the non-nullable floats above, whose
     * 0.0F means the same thing.
     */
    @JvmField
    public var referenceFxRate: Float? = null

    @JvmField
    public var referenceMarkupPercent: Float? = null

    @JvmField
    public var fxAsOf: Float = 0.0F

    @JvmField
    public var setupFutureUsage: Boolean = false

    @JvmField
    public var requestIncrementalAuth: Boolean = false

    @JvmField
    public var requestExtendedAuth: Boolean = false

    @JvmField
    public var readerCountry: String? = null

    @JvmField
    public var cardCountry: String? = null

    /**
     * Passes the builder's current values positionally, in the same order as the constructor
     * parameters, together with any unknown fields added to the builder.
     */
    override fun build(): TtpSelectDynamicCurrencyConversionRequest =
        TtpSelectDynamicCurrencyConversionRequest(amount, currency, transactionFxRate,
        transactionMarkupPercent, cardholderRate, referenceFxRate, referenceMarkupPercent, fxAsOf,
        setupFutureUsage, requestIncrementalAuth, requestExtendedAuth, readerCountry, cardCountry,
        buildUnknownFields())
  }

  public companion object {
    /**
     * Shared adapter passed to the Message superclass and used by every encode and decode of this
     * type. The message is length-delimited when nested, and its schema is marked as proto3.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<TtpSelectDynamicCurrencyConversionRequest> = object :
        ProtoAdapter<TtpSelectDynamicCurrencyConversionRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      TtpSelectDynamicCurrencyConversionRequest::class, 
      "type.googleapis.com/com.stripe.cots.aidlservice.TtpSelectDynamicCurrencyConversionRequest", 
      Syntax.PROTO_3, 
      null, 
      "com/stripe/cots/aidlservice/ttp_aidl_service.proto"
    ) {
      // Must count exactly the bytes that encode(ProtoWriter) writes, so each skip condition here
      // mirrors the one there. Starting from the raw size of unknownFields, it adds a tagged size
      // only for non-default fields. A value of -0.0F compares equal to 0.0F, so it is skipped as
      // well.
      override fun encodedSize(value: TtpSelectDynamicCurrencyConversionRequest): Int {
        var size = value.unknownFields.size
        // UINT64 sizes the Long as an unsigned varint, so a negative amount takes the full ten
        // bytes.
        if (value.amount != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.amount)
        if (value.currency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.currency)
        if (value.transactionFxRate != 0.0F) size +=
            ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.transactionFxRate)
        if (value.transactionMarkupPercent != 0.0F) size +=
            ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.transactionMarkupPercent)
        if (value.cardholderRate != 0.0F) size +=
            ProtoAdapter.FLOAT.encodedSizeWithTag(5, value.cardholderRate)
        // No null check is needed here, because the library's encodedSizeWithTag returns 0 for a
        // null value.
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(6, value.referenceFxRate)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(7, value.referenceMarkupPercent)
        if (value.fxAsOf != 0.0F) size += ProtoAdapter.FLOAT.encodedSizeWithTag(8, value.fxAsOf)
        if (value.setupFutureUsage != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(9, value.setupFutureUsage)
        if (value.requestIncrementalAuth != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(10, value.requestIncrementalAuth)
        if (value.requestExtendedAuth != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(11, value.requestExtendedAuth)
        size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.readerCountry)
        size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.cardCountry)
        return size
      }

      // Writes known fields in ascending tag order and then appends the preserved unknown bytes.
      // The same default checks as in encodedSize keep the written length consistent with the
      // computed size.
      override fun encode(writer: ProtoWriter, value: TtpSelectDynamicCurrencyConversionRequest) {
        if (value.amount != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.amount)
        if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
        if (value.transactionFxRate != 0.0F) ProtoAdapter.FLOAT.encodeWithTag(writer, 3,
            value.transactionFxRate)
        if (value.transactionMarkupPercent != 0.0F) ProtoAdapter.FLOAT.encodeWithTag(writer, 4,
            value.transactionMarkupPercent)
        if (value.cardholderRate != 0.0F) ProtoAdapter.FLOAT.encodeWithTag(writer, 5,
            value.cardholderRate)
        // Nullable fields are passed straight through; the library's encodeWithTag writes nothing
        // when the value is null.
        ProtoAdapter.FLOAT.encodeWithTag(writer, 6, value.referenceFxRate)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 7, value.referenceMarkupPercent)
        if (value.fxAsOf != 0.0F) ProtoAdapter.FLOAT.encodeWithTag(writer, 8, value.fxAsOf)
        if (value.setupFutureUsage != false) ProtoAdapter.BOOL.encodeWithTag(writer, 9,
            value.setupFutureUsage)
        if (value.requestIncrementalAuth != false) ProtoAdapter.BOOL.encodeWithTag(writer, 10,
            value.requestIncrementalAuth)
        if (value.requestExtendedAuth != false) ProtoAdapter.BOOL.encodeWithTag(writer, 11,
            value.requestExtendedAuth)
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.readerCountry)
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.cardCountry)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds its output from the end backwards. Because calls are made in
      // exactly the reverse of the forward encoder's order, starting with unknownFields, the
      // finished bytes match what encode(ProtoWriter) produces.
      override fun encode(writer: ReverseProtoWriter,
          value: TtpSelectDynamicCurrencyConversionRequest) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.cardCountry)
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.readerCountry)
        if (value.requestExtendedAuth != false) ProtoAdapter.BOOL.encodeWithTag(writer, 11,
            value.requestExtendedAuth)
        if (value.requestIncrementalAuth != false) ProtoAdapter.BOOL.encodeWithTag(writer, 10,
            value.requestIncrementalAuth)
        if (value.setupFutureUsage != false) ProtoAdapter.BOOL.encodeWithTag(writer, 9,
            value.setupFutureUsage)
        if (value.fxAsOf != 0.0F) ProtoAdapter.FLOAT.encodeWithTag(writer, 8, value.fxAsOf)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 7, value.referenceMarkupPercent)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 6, value.referenceFxRate)
        if (value.cardholderRate != 0.0F) ProtoAdapter.FLOAT.encodeWithTag(writer, 5,
            value.cardholderRate)
        if (value.transactionMarkupPercent != 0.0F) ProtoAdapter.FLOAT.encodeWithTag(writer, 4,
            value.transactionMarkupPercent)
        if (value.transactionFxRate != 0.0F) ProtoAdapter.FLOAT.encodeWithTag(writer, 3,
            value.transactionFxRate)
        if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
        if (value.amount != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.amount)
      }

      // Each local starts at the field's default and is overwritten whenever its tag is read, so
      // if a tag appears twice the last value wins. Fields with no tag in the input keep their
      // defaults: null for 6, 7, 12 and 13, and zero, empty or false for the rest.
      override fun decode(reader: ProtoReader): TtpSelectDynamicCurrencyConversionRequest {
        var amount: Long = 0L
        var currency: String = ""
        var transactionFxRate: Float = 0.0F
        var transactionMarkupPercent: Float = 0.0F
        var cardholderRate: Float = 0.0F
        var referenceFxRate: Float? = null
        var referenceMarkupPercent: Float? = null
        var fxAsOf: Float = 0.0F
        var setupFutureUsage: Boolean = false
        var requestIncrementalAuth: Boolean = false
        var requestExtendedAuth: Boolean = false
        var readerCountry: String? = null
        var cardCountry: String? = null
        // forEachTag loops over tags until the message ends and returns the bytes collected by
        // readUnknownField, so fields with unrecognised tags survive a decode and re-encode.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Reads the varint as a Long, so a value at or above 2^63 comes back as a negative
            // amount.
            1 -> amount = ProtoAdapter.UINT64.decode(reader)
            2 -> currency = ProtoAdapter.STRING.decode(reader)
            3 -> transactionFxRate = ProtoAdapter.FLOAT.decode(reader)
            4 -> transactionMarkupPercent = ProtoAdapter.FLOAT.decode(reader)
            5 -> cardholderRate = ProtoAdapter.FLOAT.decode(reader)
            6 -> referenceFxRate = ProtoAdapter.FLOAT.decode(reader)
            7 -> referenceMarkupPercent = ProtoAdapter.FLOAT.decode(reader)
            8 -> fxAsOf = ProtoAdapter.FLOAT.decode(reader)
            9 -> setupFutureUsage = ProtoAdapter.BOOL.decode(reader)
            10 -> requestIncrementalAuth = ProtoAdapter.BOOL.decode(reader)
            11 -> requestExtendedAuth = ProtoAdapter.BOOL.decode(reader)
            12 -> readerCountry = ProtoAdapter.STRING.decode(reader)
            13 -> cardCountry = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments guard against a mismatch between these locals and the constructor's
        // positional order.
        return TtpSelectDynamicCurrencyConversionRequest(
          amount = amount,
          currency = currency,
          transactionFxRate = transactionFxRate,
          transactionMarkupPercent = transactionMarkupPercent,
          cardholderRate = cardholderRate,
          referenceFxRate = referenceFxRate,
          referenceMarkupPercent = referenceMarkupPercent,
          fxAsOf = fxAsOf,
          setupFutureUsage = setupFutureUsage,
          requestIncrementalAuth = requestIncrementalAuth,
          requestExtendedAuth = requestExtendedAuth,
          readerCountry = readerCountry,
          cardCountry = cardCountry,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared; no field here is marked redacted, so all thirteen
      // known values, including readerCountry and cardCountry, come through unchanged.
      override fun redact(value: TtpSelectDynamicCurrencyConversionRequest):
          TtpSelectDynamicCurrencyConversionRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the Java serialization version id, so serialized instances stay compatible with this
     * class as long as the id is not changed.
     */
    private const val serialVersionUID: Long = 0L
  }
}
