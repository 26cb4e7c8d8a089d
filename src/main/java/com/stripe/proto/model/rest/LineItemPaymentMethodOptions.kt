/*
 * Defines immutable protobuf messages, built on the Wire library, that carry per-line-item
 * payment-method options: an outer message holding two optional `Card` values, each of which may
 * hold a commodity code, `FleetData` and `EvCharging`. Every message class pairs with a mutable
 * `Builder` and a companion `ADAPTER`. The adapter computes encoded size, writes fields in forward
 * or reverse order, decodes from a `ProtoReader`, and produces redacted copies. Decoding keeps
 * unrecognised tags as raw `unknownFields` bytes. Equality, hashing, re-encoding and `newBuilder`
 * all carry those bytes along, so data from newer schemas survives a round trip unless the message
 * is redacted.
 */
package com.stripe.proto.model.rest

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Both `card` (tag 1) and `card_present` (tag 2) use the same `Card` type and adapter, so they
 * differ only by tag and JSON name. With `OMIT_IDENTITY`, a null field is simply left out of the
 * encoding rather than written as an empty message.
 */
public class LineItemPaymentMethodOptions(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.model.rest.LineItemPaymentMethodOptions${'$'}Card#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val card: Card? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.proto.model.rest.LineItemPaymentMethodOptions${'$'}Card#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "cardPresent",
    schemaIndex = 1,
  )
  public val card_present: Card? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LineItemPaymentMethodOptions, LineItemPaymentMethodOptions.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies both fields and the stored unknown bytes into a fresh builder. Calling `build()` on it
   * unchanged therefore yields a message equal to this one, including any unrecognised data.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.card = card
    builder.card_present = card_present
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Checks identity first, then type, then the raw unknown bytes, then each field through
   * `Card.equals`. Two messages with the same cards but different unknown bytes are therefore
   * unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LineItemPaymentMethodOptions) return false
    if (unknownFields != other.unknownFields) return false
    if (card != other.card) return false
    if (card_present != other.card_present) return false
    return true
  }

  /**
   * The hash is cached in the base class's `hashCode` slot, with 0 meaning "not computed yet". A
   * result that happens to be 0 is simply recomputed on every call. Null fields contribute 0
   * through Kotlin's nullable `hashCode()`. For example, unknown hash 1, card hash 2 and
   * card_present hash 3 give (1*37+2)*37+3 = 1446; larger values wrap around in Int arithmetic.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + card.hashCode()
      result = result * 37 + card_present.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields, so a message with no cards prints as
   * `LineItemPaymentMethodOptions{}`. Unknown bytes are never shown.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (card != null) result += """card=$card"""
    if (card_present != null) result += """card_present=$card_present"""
    return result.joinToString(prefix = "LineItemPaymentMethodOptions{", separator = ", ", postfix =
        "}")
  }

  /**
   * Each argument defaults to the current value, so callers name only what changes. Nested `Card`
   * objects are passed by reference into the new instance.
   */
  public fun copy(
    card: Card? = this.card,
    card_present: Card? = this.card_present,
    unknownFields: ByteString = this.unknownFields,
  ): LineItemPaymentMethodOptions = LineItemPaymentMethodOptions(card, card_present, unknownFields)

  public class Builder : Message.Builder<LineItemPaymentMethodOptions, LineItemPaymentMethodOptions.Builder>() {
    @JvmField
    public var card: Card? = null

    @JvmField
    public var card_present: Card? = null

    // Unknown bytes come from `buildUnknownFields()`, which gathers whatever `addUnknownFields`
    // collected, for example through `newBuilder`.
    public override fun build(): LineItemPaymentMethodOptions = LineItemPaymentMethodOptions(
      card = card,
      card_present = card_present,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * The adapter is constructed with length-delimited encoding, the Kotlin class, a type URL,
     * proto3 syntax, a null identity value and the schema file path. It is what `Message` receives
     * in the constructor above, so encoding an instance goes through these overrides.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<LineItemPaymentMethodOptions> =
        object : ProtoAdapter<LineItemPaymentMethodOptions>(FieldEncoding.LENGTH_DELIMITED,
        LineItemPaymentMethodOptions::class,
        "type.googleapis.com/com.stripe.proto.model.rest.LineItemPaymentMethodOptions",
        PROTO_3, null,
        "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
        ) {
      // Sums the unknown bytes and each tagged card. `encodedSizeWithTag` returns 0 for a null
      // field. As a worked number, a `card` whose own encoding is 5 bytes costs 1 key byte (field
      // 1, length-delimited), 1 length byte and 5 body bytes, which is 7.
      public override fun encodedSize(`value`: LineItemPaymentMethodOptions): Int {
        var size = value.unknownFields.size
        size += Card.ADAPTER.encodedSizeWithTag(1, value.card)
        size += Card.ADAPTER.encodedSizeWithTag(2, value.card_present)
        return size
      }

      // Writes fields in ascending tag order and appends unknown bytes last. Re-encoding a decoded
      // message therefore moves any unrecognised fields to the end.
      public override fun encode(writer: ProtoWriter, `value`: LineItemPaymentMethodOptions):
          Unit {
        Card.ADAPTER.encodeWithTag(writer, 1, value.card)
        Card.ADAPTER.encodeWithTag(writer, 2, value.card_present)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the back. Writing unknown bytes first and tags in
      // descending order produces the same byte layout as the forward `encode` above. Any new
      // field must be added to both methods in mirrored positions.
      public override fun encode(writer: ReverseProtoWriter, `value`: LineItemPaymentMethodOptions):
          Unit {
        writer.writeBytes(value.unknownFields)
        Card.ADAPTER.encodeWithTag(writer, 2, value.card_present)
        Card.ADAPTER.encodeWithTag(writer, 1, value.card)
      }

      // `forEachTag` loops over every tag in this message's bytes and returns the bytes of tags
      // not matched below. A tag that appears more than once is assigned again, so the last `Card`
      // read replaces earlier ones. Tags that never appear leave the field null.
      public override fun decode(reader: ProtoReader): LineItemPaymentMethodOptions {
        var card: Card? = null
        var card_present: Card? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> card = Card.ADAPTER.decode(reader)
            2 -> card_present = Card.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LineItemPaymentMethodOptions(
          card = card,
          card_present = card_present,
          unknownFields = unknownFields
        )
      }

      // Returns a copy whose non-null cards are passed through `Card.ADAPTER.redact`, while null
      // cards stay null. All unknown bytes are discarded, so a redacted message no longer
      // round-trips unrecognised data.
      public override fun redact(`value`: LineItemPaymentMethodOptions):
          LineItemPaymentMethodOptions = value.copy(
        card = value.card?.let(Card.ADAPTER::redact),
        card_present = value.card_present?.let(Card.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serial version for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }

  /**
   * Card option data with three optional fields: a wrapped string at tag 1 and two nested messages
   * at tags 2 and 3. Only the two message fields carry `OMIT_IDENTITY`. The string uses the
   * `STRING_VALUE` wrapper adapter, which also leaves it out when null.
   */
  public class Card(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
      jsonName = "commodityCode",
      schemaIndex = 0,
    )
    public val commodity_code: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.stripe.proto.model.rest.LineItemPaymentMethodOptions${'$'}FleetData#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "fleetData",
      schemaIndex = 1,
    )
    public val fleet_data: FleetData? = null,
    @field:WireField(
      tag = 3,
      adapter = 
          "com.stripe.proto.model.rest.LineItemPaymentMethodOptions${'$'}EvCharging#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "evCharging",
      schemaIndex = 2,
    )
    public val ev_charging: EvCharging? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Card, Card.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies all three fields plus unknown bytes, mirroring the outer `newBuilder`. A field added
     * to `Card` must also be copied here, or it is lost when a message is rebuilt.
     */
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.commodity_code = commodity_code
      builder.fleet_data = fleet_data
      builder.ev_charging = ev_charging
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Compares unknown bytes before the three fields. Nested `FleetData` and `EvCharging` compare
     * through their own `equals`, which also includes their unknown bytes.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Card) return false
      if (unknownFields != other.unknownFields) return false
      if (commodity_code != other.commodity_code) return false
      if (fleet_data != other.fleet_data) return false
      if (ev_charging != other.ev_charging) return false
      return true
    }

    /**
     * Uses the same cached, zero-means-uncomputed scheme as the outer class, folding in three
     * fields. For example, hashes 1, 2, 3 and 4 for unknown, commodity code, fleet data and EV
     * charging give ((1*37+2)*37+3)*37+4 = 53506.
     */
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + commodity_code.hashCode()
        result = result * 37 + fleet_data.hashCode()
        result = result * 37 + ev_charging.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * String fields pass through Wire's `sanitize` before being embedded. Nested messages
     * contribute their own `toString` output, giving nested text such as
     * `Card{fleet_data=FleetData{...}}`.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (commodity_code != null) result += """commodity_code=${sanitize(commodity_code)}"""
      if (fleet_data != null) result += """fleet_data=$fleet_data"""
      if (ev_charging != null) result += """ev_charging=$ev_charging"""
      return result.joinToString(prefix = "Card{", separator = ", ", postfix = "}")
    }

    /**
     * Defaults keep current values, so `card.copy(commodity_code = null)` drops only that field
     * and keeps the nested messages and unknown bytes.
     */
    public fun copy(
      commodity_code: String? = this.commodity_code,
      fleet_data: FleetData? = this.fleet_data,
      ev_charging: EvCharging? = this.ev_charging,
      unknownFields: ByteString = this.unknownFields,
    ): Card = Card(commodity_code, fleet_data, ev_charging, unknownFields)

    public class Builder : Message.Builder<Card, Card.Builder>() {
      @JvmField
      public var commodity_code: String? = null

      @JvmField
      public var fleet_data: FleetData? = null

      @JvmField
      public var ev_charging: EvCharging? = null

      // Assembles a `Card` from the builder's current fields. Fields never assigned stay null and
      // are omitted when encoded.
      public override fun build(): Card = Card(
        commodity_code = commodity_code,
        fleet_data = fleet_data,
        ev_charging = ev_charging,
        unknownFields = buildUnknownFields()
      )
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Card> = object : ProtoAdapter<Card>(FieldEncoding.LENGTH_DELIMITED,
          Card::class,
          "type.googleapis.com/com.stripe.proto.model.rest.LineItemPaymentMethodOptions.Card", PROTO_3, null,
          "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto") {
        // The commodity code is sized through the `STRING_VALUE` wrapper, so a present string
        // costs its outer key and length, plus an inner key, length and UTF-8 bytes. A null string
        // adds 0.
        public override fun encodedSize(`value`: Card): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.commodity_code)
          size += FleetData.ADAPTER.encodedSizeWithTag(2, value.fleet_data)
          size += EvCharging.ADAPTER.encodedSizeWithTag(3, value.ev_charging)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: Card): Unit {
          ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.commodity_code)
          FleetData.ADAPTER.encodeWithTag(writer, 2, value.fleet_data)
          EvCharging.ADAPTER.encodeWithTag(writer, 3, value.ev_charging)
          writer.writeBytes(value.unknownFields)
        }

        // Mirrors the forward encoder in reverse: unknown bytes first, then tags 3, 2 and 1, so
        // the finished buffer reads in ascending tag order.
        public override fun encode(writer: ReverseProtoWriter, `value`: Card): Unit {
          writer.writeBytes(value.unknownFields)
          EvCharging.ADAPTER.encodeWithTag(writer, 3, value.ev_charging)
          FleetData.ADAPTER.encodeWithTag(writer, 2, value.fleet_data)
          ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.commodity_code)
        }

        // Each known tag is decoded with the adapter that matches its declared field. A repeated
        // tag overwrites the earlier value. Any other tag is stored as unknown bytes and later
        // handed to the constructor.
        public override fun decode(reader: ProtoReader): Card {
          var commodity_code: String? = null
          var fleet_data: FleetData? = null
          var ev_charging: EvCharging? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> commodity_code = ProtoAdapter.STRING_VALUE.decode(reader)
              2 -> fleet_data = FleetData.ADAPTER.decode(reader)
              3 -> ev_charging = EvCharging.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Card(
            commodity_code = commodity_code,
            fleet_data = fleet_data,
            ev_charging = ev_charging,
            unknownFields = unknownFields
          )
        }

        // Redacts each non-null field through its own adapter, recursing into `FleetData` and
        // `EvCharging`, and clears unknown bytes at this level.
        public override fun redact(`value`: Card): Card = value.copy(
          commodity_code = value.commodity_code?.let(ProtoAdapter.STRING_VALUE::redact),
          fleet_data = value.fleet_data?.let(FleetData.ADAPTER::redact),
          ev_charging = value.ev_charging?.let(EvCharging.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Charging data with one wrapped string and seven wrapped 64-bit integers at tags 1 to 8, none
   * marked `OMIT_IDENTITY`. Because each number uses the `INT64_VALUE` wrapper, null means absent.
   * An explicit 0 is still encoded as a present wrapper, unlike a plain proto3 int64, which would
   * drop 0.
   */
  public class EvCharging(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
      jsonName = "connectorType",
      schemaIndex = 0,
    )
    public val connector_type: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
      jsonName = "maximumPowerDispensedKw",
      schemaIndex = 1,
    )
    public val maximum_power_dispensed_kw: Long? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
      jsonName = "chargingPowerOutputCapacityKw",
      schemaIndex = 2,
    )
    public val charging_power_output_capacity_kw: Long? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
      jsonName = "chargingStartedAt",
      schemaIndex = 3,
    )
    public val charging_started_at: Long? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
      jsonName = "chargingEndedAt",
      schemaIndex = 4,
    )
    public val charging_ended_at: Long? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
      jsonName = "estimatedRangeAdded",
      schemaIndex = 5,
    )
    public val estimated_range_added: Long? = null,
    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
      jsonName = "estimatedRangeLeft",
      schemaIndex = 6,
    )
    public val estimated_range_left: Long? = null,
    @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
      jsonName = "carbonFootprintAvoidedGramsCo2",
      schemaIndex = 7,
    )
    public val carbon_footprint_avoided_grams_co2: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<EvCharging, EvCharging.Builder>(ADAPTER, unknownFields) {
    // Copies all eight fields plus unknown bytes. A field added to the class must also be added
    // here, or `newBuilder().build()` would silently lose it.
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.connector_type = connector_type
      builder.maximum_power_dispensed_kw = maximum_power_dispensed_kw
      builder.charging_power_output_capacity_kw = charging_power_output_capacity_kw
      builder.charging_started_at = charging_started_at
      builder.charging_ended_at = charging_ended_at
      builder.estimated_range_added = estimated_range_added
      builder.estimated_range_left = estimated_range_left
      builder.carbon_footprint_avoided_grams_co2 = carbon_footprint_avoided_grams_co2
      builder.addUnknownFields(unknownFields)
      return builder
    }

    // Compares unknown bytes and then all eight fields. Boxed `Long?` values are compared by value
    // through Kotlin's `!=`, not by reference.
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is EvCharging) return false
      if (unknownFields != other.unknownFields) return false
      if (connector_type != other.connector_type) return false
      if (maximum_power_dispensed_kw != other.maximum_power_dispensed_kw) return false
      if (charging_power_output_capacity_kw != other.charging_power_output_capacity_kw) return false
      if (charging_started_at != other.charging_started_at) return false
      if (charging_ended_at != other.charging_ended_at) return false
      if (estimated_range_added != other.estimated_range_added) return false
      if (estimated_range_left != other.estimated_range_left) return false
      if (carbon_footprint_avoided_grams_co2 != other.carbon_footprint_avoided_grams_co2) return false
      return true
    }

    // Folds nine components (unknown bytes plus eight fields) with multiplier 37, so field order
    // affects the result. Null fields count as 0. The value is cached after the first non-zero
    // result.
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + connector_type.hashCode()
        result = result * 37 + maximum_power_dispensed_kw.hashCode()
        result = result * 37 + charging_power_output_capacity_kw.hashCode()
        result = result * 37 + charging_started_at.hashCode()
        result = result * 37 + charging_ended_at.hashCode()
        result = result * 37 + estimated_range_added.hashCode()
        result = result * 37 + estimated_range_left.hashCode()
        result = result * 37 + carbon_footprint_avoided_grams_co2.hashCode()
        super.hashCode = result
      }
      return result
    }

    // Only non-null fields appear, in tag order. The string field is sanitized and the numbers
    // print as decimal.
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (connector_type != null) result += """connector_type=${sanitize(connector_type)}"""
      if (maximum_power_dispensed_kw != null)
          result += """maximum_power_dispensed_kw=$maximum_power_dispensed_kw"""
      if (charging_power_output_capacity_kw != null)
          result += """charging_power_output_capacity_kw=$charging_power_output_capacity_kw"""
      if (charging_started_at != null) result += """charging_started_at=$charging_started_at"""
      if (charging_ended_at != null) result += """charging_ended_at=$charging_ended_at"""
      if (estimated_range_added != null) result +=
          """estimated_range_added=$estimated_range_added"""
      if (estimated_range_left != null) result += """estimated_range_left=$estimated_range_left"""
      if (carbon_footprint_avoided_grams_co2 != null) result +=
          """carbon_footprint_avoided_grams_co2=$carbon_footprint_avoided_grams_co2"""
      return result.joinToString(prefix = "EvCharging{", separator = ", ", postfix = "}")
    }

    // Positional arguments to the constructor must follow the declared field order exactly,
    // because seven of them share the type `Long?` and a swap would still compile.
    public fun copy(
      connector_type: String? = this.connector_type,
      maximum_power_dispensed_kw: Long? = this.maximum_power_dispensed_kw,
      charging_power_output_capacity_kw: Long? = this.charging_power_output_capacity_kw,
      charging_started_at: Long? = this.charging_started_at,
      charging_ended_at: Long? = this.charging_ended_at,
      estimated_range_added: Long? = this.estimated_range_added,
      estimated_range_left: Long? = this.estimated_range_left,
      carbon_footprint_avoided_grams_co2: Long? = this.carbon_footprint_avoided_grams_co2,
      unknownFields: ByteString = this.unknownFields,
    ): EvCharging = EvCharging(connector_type, maximum_power_dispensed_kw,
        charging_power_output_capacity_kw, charging_started_at, charging_ended_at,
        estimated_range_added, estimated_range_left, carbon_footprint_avoided_grams_co2,
        unknownFields)

    public class Builder : Message.Builder<EvCharging, EvCharging.Builder>() {
      @JvmField
      public var connector_type: String? = null

      @JvmField
      public var maximum_power_dispensed_kw: Long? = null

      @JvmField
      public var charging_power_output_capacity_kw: Long? = null

      @JvmField
      public var charging_started_at: Long? = null

      @JvmField
      public var charging_ended_at: Long? = null

      @JvmField
      public var estimated_range_added: Long? = null

      @JvmField
      public var estimated_range_left: Long? = null

      @JvmField
      public var carbon_footprint_avoided_grams_co2: Long? = null

      // Builds from the current builder fields plus collected unknown bytes. No range or
      // consistency checks are applied between the numeric fields.
      public override fun build(): EvCharging = EvCharging(
        connector_type = connector_type,
        maximum_power_dispensed_kw = maximum_power_dispensed_kw,
        charging_power_output_capacity_kw = charging_power_output_capacity_kw,
        charging_started_at = charging_started_at,
        charging_ended_at = charging_ended_at,
        estimated_range_added = estimated_range_added,
        estimated_range_left = estimated_range_left,
        carbon_footprint_avoided_grams_co2 = carbon_footprint_avoided_grams_co2,
        unknownFields = buildUnknownFields()
      )
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<EvCharging> = object : ProtoAdapter<EvCharging>(FieldEncoding.LENGTH_DELIMITED,
          EvCharging::class,
          "type.googleapis.com/com.stripe.proto.model.rest.LineItemPaymentMethodOptions.EvCharging", PROTO_3, null,
          "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto") {
        // Each present number costs an outer key byte, a length byte, and an inner wrapper holding
        // a key byte and a varint. For example, 300 gives a 3-byte wrapper (1 key byte plus 2
        // varint bytes), so 5 bytes in total. A negative value needs a 10-byte varint, giving an
        // 11-byte wrapper and 13 bytes in total.
        public override fun encodedSize(`value`: EvCharging): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.connector_type)
          size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.maximum_power_dispensed_kw)
          size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(3,
              value.charging_power_output_capacity_kw)
          size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(4, value.charging_started_at)
          size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(5, value.charging_ended_at)
          size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(6, value.estimated_range_added)
          size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(7, value.estimated_range_left)
          size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(8,
              value.carbon_footprint_avoided_grams_co2)
          return size
        }

        // Writes tags 1 to 8 in ascending order, skipping nulls, and then the unknown bytes.
        public override fun encode(writer: ProtoWriter, `value`: EvCharging): Unit {
          ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.connector_type)
          ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.maximum_power_dispensed_kw)
          ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3,
              value.charging_power_output_capacity_kw)
          ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.charging_started_at)
          ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5, value.charging_ended_at)
          ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 6, value.estimated_range_added)
          ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 7, value.estimated_range_left)
          ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 8,
              value.carbon_footprint_avoided_grams_co2)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse order of the forward encoder: unknown bytes first, then tags 8 down to 1.
        // Keeping this exact mirror is what makes both writers emit identical bytes.
        public override fun encode(writer: ReverseProtoWriter, `value`: EvCharging): Unit {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 8,
              value.carbon_footprint_avoided_grams_co2)
          ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 7, value.estimated_range_left)
          ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 6, value.estimated_range_added)
          ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5, value.charging_ended_at)
          ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.charging_started_at)
          ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.charging_power_output_capacity_kw)
          ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.maximum_power_dispensed_kw)
          ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.connector_type)
        }

        // Every field starts as null and is set only when its tag appears. Missing tags leave
        // null, a repeated tag keeps the last value, and tags outside 1 to 8 are saved as unknown
        // bytes.
        public override fun decode(reader: ProtoReader): EvCharging {
          var connector_type: String? = null
          var maximum_power_dispensed_kw: Long? = null
          var charging_power_output_capacity_kw: Long? = null
          var charging_started_at: Long? = null
          var charging_ended_at: Long? = null
          var estimated_range_added: Long? = null
          var estimated_range_left: Long? = null
          var carbon_footprint_avoided_grams_co2: Long? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> connector_type = ProtoAdapter.STRING_VALUE.decode(reader)
              2 -> maximum_power_dispensed_kw = ProtoAdapter.INT64_VALUE.decode(reader)
              3 -> charging_power_output_capacity_kw = ProtoAdapter.INT64_VALUE.decode(reader)
              4 -> charging_started_at = ProtoAdapter.INT64_VALUE.decode(reader)
              5 -> charging_ended_at = ProtoAdapter.INT64_VALUE.decode(reader)
              6 -> estimated_range_added = ProtoAdapter.INT64_VALUE.decode(reader)
              7 -> estimated_range_left = ProtoAdapter.INT64_VALUE.decode(reader)
              8 -> carbon_footprint_avoided_grams_co2 = ProtoAdapter.INT64_VALUE.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return EvCharging(
            connector_type = connector_type,
            maximum_power_dispensed_kw = maximum_power_dispensed_kw,
            charging_power_output_capacity_kw = charging_power_output_capacity_kw,
            charging_started_at = charging_started_at,
            charging_ended_at = charging_ended_at,
            estimated_range_added = estimated_range_added,
            estimated_range_left = estimated_range_left,
            carbon_footprint_avoided_grams_co2 = carbon_footprint_avoided_grams_co2,
            unknownFields = unknownFields
          )
        }

        // Applies each wrapper adapter's `redact` to non-null fields only and drops unknown bytes.
        // The result is a new instance, and the original is untouched.
        public override fun redact(`value`: EvCharging): EvCharging = value.copy(
          connector_type = value.connector_type?.let(ProtoAdapter.STRING_VALUE::redact),
          maximum_power_dispensed_kw =
              value.maximum_power_dispensed_kw?.let(ProtoAdapter.INT64_VALUE::redact),
          charging_power_output_capacity_kw =
              value.charging_power_output_capacity_kw?.let(ProtoAdapter.INT64_VALUE::redact),
          charging_started_at = value.charging_started_at?.let(ProtoAdapter.INT64_VALUE::redact),
          charging_ended_at = value.charging_ended_at?.let(ProtoAdapter.INT64_VALUE::redact),
          estimated_range_added = value.estimated_range_added?.let(ProtoAdapter.INT64_VALUE::redact),
          estimated_range_left = value.estimated_range_left?.let(ProtoAdapter.INT64_VALUE::redact),
          carbon_footprint_avoided_grams_co2 =
              value.carbon_footprint_avoided_grams_co2?.let(ProtoAdapter.INT64_VALUE::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Fleet details as two wrapped strings at tags 1 and 2. Like every message in this file, it
   * keeps unrecognised tags in `unknownFields`.
   */
  public class FleetData(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
      jsonName = "productType",
      schemaIndex = 0,
    )
    public val product_type: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
      jsonName = "serviceType",
      schemaIndex = 1,
    )
    public val service_type: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<FleetData, FleetData.Builder>(ADAPTER, unknownFields) {
    /**
     * Carries both strings and the unknown bytes into the builder, so a rebuilt `FleetData`
     * matches the original.
     */
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.product_type = product_type
      builder.service_type = service_type
      builder.addUnknownFields(unknownFields)
      return builder
    }

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is FleetData) return false
      if (unknownFields != other.unknownFields) return false
      if (product_type != other.product_type) return false
      if (service_type != other.service_type) return false
      return true
    }

    /**
     * With two fields, the hash is (unknown*37 + product)*37 + service. For example, hashes 1, 2
     * and 3 give 1446, cached after the first non-zero computation.
     */
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + product_type.hashCode()
        result = result * 37 + service_type.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Both strings are sanitized before being embedded. If both are null, the output is
     * `FleetData{}`.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (product_type != null) result += """product_type=${sanitize(product_type)}"""
      if (service_type != null) result += """service_type=${sanitize(service_type)}"""
      return result.joinToString(prefix = "FleetData{", separator = ", ", postfix = "}")
    }

    public fun copy(
      product_type: String? = this.product_type,
      service_type: String? = this.service_type,
      unknownFields: ByteString = this.unknownFields,
    ): FleetData = FleetData(product_type, service_type, unknownFields)

    public class Builder : Message.Builder<FleetData, FleetData.Builder>() {
      @JvmField
      public var product_type: String? = null

      @JvmField
      public var service_type: String? = null

      public override fun build(): FleetData = FleetData(
        product_type = product_type,
        service_type = service_type,
        unknownFields = buildUnknownFields()
      )
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<FleetData> = object : ProtoAdapter<FleetData>(FieldEncoding.LENGTH_DELIMITED,
          FleetData::class,
          "type.googleapis.com/com.stripe.proto.model.rest.LineItemPaymentMethodOptions.FleetData", PROTO_3, null,
          "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto") {
        // Sums unknown bytes and the two wrapped strings. A null string adds nothing, while a
        // present one costs its key, length and wrapper body.
        public override fun encodedSize(`value`: FleetData): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.product_type)
          size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.service_type)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: FleetData): Unit {
          ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.product_type)
          ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.service_type)
          writer.writeBytes(value.unknownFields)
        }

        // Unknown bytes go first and tag 2 before tag 1, so the back-to-front buffer ends up in
        // the same order as the forward encoder.
        public override fun encode(writer: ReverseProtoWriter, `value`: FleetData): Unit {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.service_type)
          ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.product_type)
        }

        // Tags 1 and 2 fill the two strings, with a repeated tag keeping the last value read. Any
        // other tag is preserved as unknown bytes.
        public override fun decode(reader: ProtoReader): FleetData {
          var product_type: String? = null
          var service_type: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> product_type = ProtoAdapter.STRING_VALUE.decode(reader)
              2 -> service_type = ProtoAdapter.STRING_VALUE.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return FleetData(
            product_type = product_type,
            service_type = service_type,
            unknownFields = unknownFields
          )
        }

        // Redacts each non-null string through the wrapper adapter and clears unknown bytes,
        // matching how `Card.ADAPTER.redact` treats this nested message.
        public override fun redact(`value`: FleetData): FleetData = value.copy(
          product_type = value.product_type?.let(ProtoAdapter.STRING_VALUE::redact),
          service_type = value.service_type?.let(ProtoAdapter.STRING_VALUE::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixed serial version for Java serialization of `FleetData`.
       */
      private const val serialVersionUID: Long = 0L
    }
  }
}
