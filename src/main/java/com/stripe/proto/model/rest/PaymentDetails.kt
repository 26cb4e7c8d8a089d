/*
 * Defines immutable protobuf message types for payment details that carry a list of fleet records,
 * each of which may hold fuel-brand, station and VAT sub-messages, with the station in turn
 * holding a service location. Each type pairs an immutable class with a mutable Builder and a
 * companion ProtoAdapter. Reading goes through ADAPTER.decode, which walks the tags and constructs
 * the class. Writing goes through encodedSize plus one of the two encode methods. Outer adapters
 * hand each nested field to that nested type's ADAPTER, so encoding, decoding and redaction
 * recurse down the tree. Unrecognized tags are kept as unknownFields bytes and written out again
 * on encode, but redaction drops them at every level.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize

import okio.ByteString

/**
 * Root message whose only known field is the repeated fleet_data list; unrecognized wire data
 * rides along in unknownFields, which the Message base holds and the ADAPTER writes back out. Both
 * parameters default to empty, so PaymentDetails() is the empty message, and it encodes to zero
 * bytes.
 */
public class PaymentDetails(
    fleet_data: List<FleetData> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PaymentDetails, PaymentDetails.Builder>(ADAPTER, unknownFields) {
    /**
     * Tag 1, repeated: each FleetData element is written as its own tag-1 length-delimited record,
     * and decode appends one element per record, so list order survives a round trip. The jsonName
     * supplies the camel-case key for JSON forms.
     */
    @field:WireField(tag = 1, schemaIndex = 0, adapter = "com.stripe.proto.model.rest.PaymentDetails${'$'}FleetData#ADAPTER", jsonName = "fleetData", label = WireField.Label.REPEATED)
    @JvmField
    public val fleet_data: List<FleetData> = immutableCopyOf("fleet_data", fleet_data)

    /**
     * Seeds a new Builder with this message's list reference and unknown bytes, so calling build()
     * without changes yields a message equal to this one.
     */
    public override fun newBuilder(): PaymentDetails.Builder {
        val builder = PaymentDetails.Builder()
        builder.fleet_data = fleet_data
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Any omitted argument keeps its current value, so copy(fleet_data = emptyList()) keeps the
     * unknown bytes but drops every fleet record. The adapter's redact depends on this to replace
     * only the fields it names.
     */
    public fun copy(fleet_data: List<FleetData> = this.fleet_data, unknownFields: ByteString =
            this.unknownFields): PaymentDetails = PaymentDetails(fleet_data, unknownFields)

    /**
     * Equality includes the preserved unknown bytes, so two messages with the same fleet data but
     * different unrecognized fields compare unequal. The lists are compared element by element
     * through FleetData.equals.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PaymentDetails) return false
        return unknownFields == other.unknownFields && fleet_data == other.fleet_data
    }

    /**
     * Caches the hash in the inherited hashCode field, where 0 means not yet computed; a message
     * whose hash really is 0 recomputes it on every call. Fields are folded in declaration order
     * by multiplying by 37 and adding.
     */
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // With an unknown-bytes hash of 2 and a list hash of 3, the result is 2 * 37 + 3 = 77.
            result = result * 37 + fleet_data.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Only set fields are listed, so an empty list is left out and PaymentDetails() prints as
     * PaymentDetails{}. Each element prints through FleetData.toString, which applies the masking
     * of the nested types.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (fleet_data.isNotEmpty()) result += """fleet_data=$fleet_data"""
        return result.joinToString(prefix = "PaymentDetails{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable counterpart whose fields are plain public vars; nothing is checked until build()
     * passes them to the constructor.
     */
    public class Builder : Message.Builder<PaymentDetails, PaymentDetails.Builder>() {
        @JvmField
        public var fleet_data: List<FleetData> = emptyList()

        /**
         * buildUnknownFields returns the unknown bytes added to this builder, for example by
         * newBuilder, so they survive a builder round trip.
         */
        public override fun build(): PaymentDetails = PaymentDetails(fleet_data,
                buildUnknownFields())
    }

    /**
     * One fleet record with three optional sub-messages at tags 1 to 3. OMIT_IDENTITY means a null
     * field is not written at all. A FleetData with all three fields null and no unknown bytes
     * therefore encodes to zero bytes and decodes back to an equal all-null value.
     */
    public class FleetData(
        @field:WireField(tag = 1, schemaIndex = 0, adapter = "com.stripe.proto.model.rest.PaymentDetails${'$'}FleetData${'$'}PrimaryFuelFields#ADAPTER", jsonName = "primaryFuelFields", label = WireField.Label.OMIT_IDENTITY)
        @JvmField
        public val primary_fuel_fields: PrimaryFuelFields? = null,
        @field:WireField(tag = 2, schemaIndex = 1, adapter = "com.stripe.proto.model.rest.PaymentDetails${'$'}FleetData${'$'}Station#ADAPTER", label = WireField.Label.OMIT_IDENTITY)
        @JvmField
        public val station: Station? = null,
        @field:WireField(tag = 3, schemaIndex = 2, adapter = "com.stripe.proto.model.rest.PaymentDetails${'$'}FleetData${'$'}Vat#ADAPTER", label = WireField.Label.OMIT_IDENTITY)
        @JvmField
        public val vat: Vat? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<FleetData, FleetData.Builder>(ADAPTER, unknownFields) {

        /**
         * Copies the three sub-message references and the unknown bytes into a fresh Builder.
         */
        public override fun newBuilder(): FleetData.Builder {
            val builder = FleetData.Builder()
            builder.primary_fuel_fields = primary_fuel_fields
            builder.station = station
            builder.vat = vat
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * Replaces only the named parts; copy(vat = null) keeps primary_fuel_fields, station and
         * the unknown bytes, and yields a record whose VAT part is no longer encoded.
         */
        public fun copy(
            primary_fuel_fields: PrimaryFuelFields? = this.primary_fuel_fields,
            station: Station? = this.station,
            vat: Vat? = this.vat,
            unknownFields: ByteString = this.unknownFields,
        ): FleetData = FleetData(primary_fuel_fields, station, vat, unknownFields)

        /**
         * Checks the unknown bytes, then each sub-message through its own equals, so equality
         * reaches down through the whole tree.
         */
        public override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is FleetData) return false
            return unknownFields == other.unknownFields && primary_fuel_fields ==
                    other.primary_fuel_fields && station == other.station && vat == other.vat
        }

        /**
         * Uses the same cached multiply-by-37 scheme as the root. A null sub-message contributes 0
         * through Kotlin's nullable hashCode.
         */
        public override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + primary_fuel_fields.hashCode()
                result = result * 37 + station.hashCode()
                result = result * 37 + vat.hashCode()
                hashCode = result
            }
            return result
        }

        /**
         * Lists only the non-null sub-messages in tag order and delegates to each one's toString,
         * so station and address fields keep their own masking. FleetData() prints FleetData{}.
         */
        public override fun toString(): String {
            val result = mutableListOf<String>()
            if (primary_fuel_fields != null) result += """primary_fuel_fields=$primary_fuel_fields"""
            if (station != null) result += """station=$station"""
            if (vat != null) result += """vat=$vat"""
            return result.joinToString(prefix = "FleetData{", separator = ", ", postfix = "}")
        }

        /**
         * Builder for FleetData; all three parts start null, meaning absent.
         */
        public class Builder : Message.Builder<FleetData, FleetData.Builder>() {
            @JvmField
            public var primary_fuel_fields: PrimaryFuelFields? = null

            @JvmField
            public var station: Station? = null

            @JvmField
            public var vat: Vat? = null

            /**
             * Passes the builder's collected unknown bytes through, so a FleetData rebuilt from
             * newBuilder keeps them.
             */
            public override fun build(): FleetData = FleetData(primary_fuel_fields, station, vat,
                    buildUnknownFields())
        }

        /**
         * Holds the fuel brand as a google.protobuf.StringValue wrapper at tag 1, so a present
         * brand is sent as a nested message and null means absent. The field is not marked
         * redacted, so toString prints it and redaction keeps it.
         */
        public class PrimaryFuelFields(
            @field:WireField(tag = 1, schemaIndex = 0, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE")
            @JvmField
            public val brand: String? = null,
            unknownFields: ByteString = ByteString.EMPTY,
        ) : Message<PrimaryFuelFields, PrimaryFuelFields.Builder>(ADAPTER, unknownFields) {

            /**
             * Copies brand and the unknown bytes into a new Builder.
             */
            public override fun newBuilder(): PrimaryFuelFields.Builder {
                val builder = PrimaryFuelFields.Builder()
                builder.brand = brand
                builder.addUnknownFields(unknownFields)
                return builder
            }

            /**
             * Omitted arguments keep current values; the adapter's redact uses this to clear only
             * the unknown bytes and pass brand through redaction.
             */
            public fun copy(brand: String? = this.brand,
                    unknownFields: ByteString = this.unknownFields): PrimaryFuelFields =
                    PrimaryFuelFields(brand, unknownFields)

            /**
             * Equal only when both brand and the preserved unknown bytes match.
             */
            public override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is PrimaryFuelFields) return false
                return unknownFields == other.unknownFields && brand == other.brand
            }

            /**
             * A null brand hashes to 0, so with an unknown-bytes hash of 4 the cached result is 4
             * * 37 = 148.
             */
            public override fun hashCode(): Int {
                var result = hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + brand.hashCode()
                    hashCode = result
                }
                return result
            }

            public override fun toString(): String {
                val result = mutableListOf<String>()
                // The brand is run through sanitize before printing, unlike the masked Station
                // fields, which never print their value.
                if (brand != null) result += """brand=${sanitize(brand)}"""
                return result.joinToString(prefix = "PrimaryFuelFields{", separator = ", ",
                        postfix = "}")
            }

            /**
             * Builder whose brand starts null; build() passes along any unknown bytes it
             * collected.
             */
            public class Builder : Message.Builder<PrimaryFuelFields, PrimaryFuelFields.Builder>() {
                @JvmField
                public var brand: String? = null

                public override fun build(): PrimaryFuelFields = PrimaryFuelFields(brand,
                        buildUnknownFields())
            }

            /**
             * Holds the shared ADAPTER, which the class passes to its Message superclass and which
             * FleetData's adapter calls for tag 1.
             */
            public companion object {
                /**
                 * Adapter arguments: length-delimited wire encoding, the Kotlin class, the type
                 * URL used when the message is packed into an Any, proto3 syntax, a null identity
                 * value, and the schema source path.
                 */
                @JvmField
                public val ADAPTER: ProtoAdapter<PrimaryFuelFields> =
                        object : ProtoAdapter<PrimaryFuelFields>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    PrimaryFuelFields::class, 
                    "type.googleapis.com/com.stripe.proto.model.rest.PaymentDetails.FleetData.PrimaryFuelFields", 
                    Syntax.PROTO_3, 
                    null, 
                    "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
                ) {
                    // Adds the unknown bytes to the tagged size of brand; a null brand adds 0. For
                    // brand "AB", the inner string record is 1 key + 1 length + 2 = 4 bytes, and
                    // the wrapper around it is 1 key + 1 length + 4 = 6 bytes. This total must
                    // match what encode writes, because an enclosing message writes it as the
                    // length prefix.
                    public override fun encodedSize(`value`: PrimaryFuelFields): Int {
                        var size = value.unknownFields.size
                        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.brand)
                        return size
                    }

                    // Writes the known field first, then appends the raw unknown bytes, in the
                    // same order encodedSize counts them.
                    public override fun encode(writer: ProtoWriter, `value`: PrimaryFuelFields) {
                        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.brand)
                        writer.writeBytes(value.unknownFields)
                    }

                    // ReverseProtoWriter fills from the back, so the steps run in the opposite
                    // order. Writing the unknown bytes first places them last, giving the same
                    // byte layout as the forward encode.
                    public override fun encode(writer: ReverseProtoWriter, `value`: PrimaryFuelFields) {
                        writer.writeBytes(value.unknownFields)
                        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.brand)
                    }

                    // forEachTag visits every field and returns the bytes of those handed to
                    // readUnknownField. A repeated tag 1 overwrites the earlier brand, so the last
                    // one wins. Empty input yields a PrimaryFuelFields with a null brand.
                    public override fun decode(reader: ProtoReader): PrimaryFuelFields {
                        var brand: String? = null
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> brand = ProtoAdapter.STRING_VALUE.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return PrimaryFuelFields(brand, unknownFields)
                    }

                    // Returns a copy with brand passed through STRING_VALUE's redact and the
                    // unknown bytes replaced with empty, so nothing unrecognized survives
                    // redaction.
                    public override fun redact(`value`: PrimaryFuelFields): PrimaryFuelFields =
                            value.copy(brand =
                            value.brand?.let(ProtoAdapter.STRING_VALUE::redact),
                            unknownFields = ByteString.EMPTY)
                }

                /**
                 * Java serialization version for this class.
                 */
                private const val serialVersionUID: Long = 0L
            }
        }

        /**
         * Station contact details plus a nested ServiceLocation. Tags 1 to 4 are marked redacted:
         * redact nulls them and toString masks them. partner_id_code at tag 5 is not redacted.
         * service_location at tag 6 is redacted field by field by its own adapter.
         */
        public class Station(
            @field:WireField(tag = 1, schemaIndex = 0, redacted = true, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE")
            @JvmField
            public val url: String? = null,
            @field:WireField(tag = 2, schemaIndex = 1, redacted = true, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", jsonName = "phoneNumber")
            @JvmField
            public val phone_number: String? = null,
            @field:WireField(tag = 3, schemaIndex = 2, redacted = true, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", jsonName = "customerServicePhoneNumber")
            @JvmField
            public val customer_service_phone_number: String? = null,
            @field:WireField(tag = 4, schemaIndex = 3, redacted = true, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", jsonName = "additionalContactInfo")
            @JvmField
            public val additional_contact_info: String? = null,
            @field:WireField(tag = 5, schemaIndex = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", jsonName = "partnerIdCode")
            @JvmField
            public val partner_id_code: String? = null,
            @field:WireField(tag = 6, schemaIndex = 5, adapter = "com.stripe.proto.model.rest.PaymentDetails${'$'}FleetData${'$'}Station${'$'}ServiceLocation#ADAPTER", jsonName = "serviceLocation", label = WireField.Label.OMIT_IDENTITY)
            @JvmField
            public val service_location: ServiceLocation? = null,
            unknownFields: ByteString = ByteString.EMPTY,
        ) : Message<Station, Station.Builder>(ADAPTER, unknownFields) {

            // Copies all six fields and the unknown bytes into a fresh Builder, preserving the
            // masked contact values as they are.
            public override fun newBuilder(): Station.Builder {
                val builder = Station.Builder()
                builder.url = url
                builder.phone_number = phone_number
                builder.customer_service_phone_number = customer_service_phone_number
                builder.additional_contact_info = additional_contact_info
                builder.partner_id_code = partner_id_code
                builder.service_location = service_location
                builder.addUnknownFields(unknownFields)
                return builder
            }

            // Lets the adapter's redact null the four contact fields and replace partner_id_code
            // and service_location in one call, while anything it does not name is kept.
            public fun copy(
                url: String? = this.url,
                phone_number: String? = this.phone_number,
                customer_service_phone_number: String? = this.customer_service_phone_number,
                additional_contact_info: String? = this.additional_contact_info,
                partner_id_code: String? = this.partner_id_code,
                service_location: ServiceLocation? = this.service_location,
                unknownFields: ByteString = this.unknownFields,
            ): Station = Station(url, phone_number, customer_service_phone_number,
                    additional_contact_info, partner_id_code, service_location, unknownFields)

            // Compares all six fields plus the unknown bytes, including the masked ones, so two
            // stations that print the same can still be unequal.
            public override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is Station) return false
                return unknownFields == other.unknownFields && url == other.url && phone_number ==
                        other.phone_number && customer_service_phone_number ==
                        other.customer_service_phone_number && additional_contact_info ==
                        other.additional_contact_info && partner_id_code == other.partner_id_code &&
                        service_location == other.service_location
            }

            // Folds the six fields in tag order, with a null field adding 0 at its step. The
            // result is cached like the other types.
            public override fun hashCode(): Int {
                var result = hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + url.hashCode()
                    result = result * 37 + phone_number.hashCode()
                    result = result * 37 + customer_service_phone_number.hashCode()
                    result = result * 37 + additional_contact_info.hashCode()
                    result = result * 37 + partner_id_code.hashCode()
                    result = result * 37 + service_location.hashCode()
                    hashCode = result
                }
                return result
            }

            // Set fields are listed and unset ones are omitted. A station with url and
            // partner_id_code set prints the url label with a fixed marker instead of its value,
            // followed by the sanitized partner_id_code.
            public override fun toString(): String {
                val result = mutableListOf<String>()
                // Each redacted field prints only its name and the marker when set, so logging a
                // Station never shows the URL, phone numbers or contact info.
                if (url != null) result += """url=██"""
                if (phone_number != null) result += """phone_number=██"""
                if (customer_service_phone_number != null) result +=
                        """customer_service_phone_number=██"""
                if (additional_contact_info != null) result += """additional_contact_info=██"""
                // partner_id_code is not redacted, so its text is printed after sanitize.
                if (partner_id_code != null) result += """partner_id_code=${sanitize(partner_id_code)}"""
                // Printed through ServiceLocation.toString, which masks the address lines, city,
                // state and postal code.
                if (service_location != null) result += """service_location=$service_location"""
                return result.joinToString(prefix = "Station{", separator = ", ", postfix = "}")
            }

            // Builder for Station; all six fields start null and are passed to the constructor in
            // tag order by build().
            public class Builder : Message.Builder<Station, Station.Builder>() {
                @JvmField
                public var url: String? = null

                @JvmField
                public var phone_number: String? = null

                @JvmField
                public var customer_service_phone_number: String? = null

                @JvmField
                public var additional_contact_info: String? = null

                @JvmField
                public var partner_id_code: String? = null

                @JvmField
                public var service_location: ServiceLocation? = null

                public override fun build(): Station = Station(url, phone_number,
                        customer_service_phone_number, additional_contact_info, partner_id_code,
                        service_location, buildUnknownFields())
            }

            // Postal address of the service location. Tags 1 to 5 (line1, line2, city, state,
            // postal_code) are redacted. country at tag 6 is not, so toString shows it and
            // redaction keeps it.
            public class ServiceLocation(
                @field:WireField(tag = 1, schemaIndex = 0, redacted = true, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE")
                @JvmField
                public val line1: String? = null,
                @field:WireField(tag = 2, schemaIndex = 1, redacted = true, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE")
                @JvmField
                public val line2: String? = null,
                @field:WireField(tag = 3, schemaIndex = 2, redacted = true, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE")
                @JvmField
                public val city: String? = null,
                @field:WireField(tag = 4, schemaIndex = 3, redacted = true, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE")
                @JvmField
                public val state: String? = null,
                @field:WireField(tag = 5, schemaIndex = 4, redacted = true, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", jsonName = "postalCode")
                @JvmField
                public val postal_code: String? = null,
                @field:WireField(tag = 6, schemaIndex = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE")
                @JvmField
                public val country: String? = null,
                unknownFields: ByteString = ByteString.EMPTY,
            ) : Message<ServiceLocation, ServiceLocation.Builder>(ADAPTER, unknownFields) {

                /**
                 * Copies the six address fields and the unknown bytes into a new Builder.
                 */
                public override fun newBuilder(): ServiceLocation.Builder {
                    val builder = ServiceLocation.Builder()
                    builder.line1 = line1
                    builder.line2 = line2
                    builder.city = city
                    builder.state = state
                    builder.postal_code = postal_code
                    builder.country = country
                    builder.addUnknownFields(unknownFields)
                    return builder
                }

                /**
                 * Omitted arguments keep current values; redact uses this to null the five
                 * redacted fields while passing country through.
                 */
                public fun copy(
                    line1: String? = this.line1,
                    line2: String? = this.line2,
                    city: String? = this.city,
                    state: String? = this.state,
                    postal_code: String? = this.postal_code,
                    country: String? = this.country,
                    unknownFields: ByteString = this.unknownFields,
                ): ServiceLocation = ServiceLocation(line1, line2, city, state, postal_code, country,
                        unknownFields)

                /**
                 * Deep equality over all six address fields plus the unknown bytes.
                 */
                public override fun equals(other: Any?): Boolean {
                    if (other === this) return true
                    if (other !is ServiceLocation) return false
                    return unknownFields == other.unknownFields && line1 == other.line1 && line2 ==
                            other.line2 && city == other.city && state == other.state &&
                            postal_code == other.postal_code && country == other.country
                }

                /**
                 * Same cached multiply-by-37 fold, over six nullable strings in tag order.
                 */
                public override fun hashCode(): Int {
                    var result = hashCode
                    if (result == 0) {
                        result = unknownFields.hashCode()
                        result = result * 37 + line1.hashCode()
                        result = result * 37 + line2.hashCode()
                        result = result * 37 + city.hashCode()
                        result = result * 37 + state.hashCode()
                        result = result * 37 + postal_code.hashCode()
                        result = result * 37 + country.hashCode()
                        hashCode = result
                    }
                    return result
                }

                /**
                 * Uses the same masking as Station: tags 1 to 5 print a marker when set, and
                 * country prints sanitized. ServiceLocation() prints ServiceLocation{}.
                 */
                public override fun toString(): String {
                    val result = mutableListOf<String>()
                    if (line1 != null) result += """line1=██"""
                    if (line2 != null) result += """line2=██"""
                    if (city != null) result += """city=██"""
                    if (state != null) result += """state=██"""
                    if (postal_code != null) result += """postal_code=██"""
                    if (country != null) result += """country=${sanitize(country)}"""
                    return result.joinToString(prefix = "ServiceLocation{", separator = ", ",
                            postfix = "}")
                }

                /**
                 * Builder for ServiceLocation; all fields start null, meaning absent on the wire.
                 */
                public class Builder : Message.Builder<ServiceLocation, ServiceLocation.Builder>() {
                    @JvmField
                    public var line1: String? = null

                    @JvmField
                    public var line2: String? = null

                    @JvmField
                    public var city: String? = null

                    @JvmField
                    public var state: String? = null

                    @JvmField
                    public var postal_code: String? = null

                    @JvmField
                    public var country: String? = null

                    public override fun build(): ServiceLocation = ServiceLocation(line1, line2,
                            city, state, postal_code, country, buildUnknownFields())
                }

                /**
                 * Holds ServiceLocation's adapter, which Station's adapter calls for tag 6.
                 */
                public companion object {
                    @JvmField
                    public val ADAPTER: ProtoAdapter<ServiceLocation> =
                            object : ProtoAdapter<ServiceLocation>(
                        FieldEncoding.LENGTH_DELIMITED, 
                        ServiceLocation::class, 
                        "type.googleapis.com/com.stripe.proto.model.rest.PaymentDetails.FleetData.Station.ServiceLocation", 
                        Syntax.PROTO_3, 
                        null, 
                        "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
                    ) {
                        // Adds six optional StringValue sizes, each 0 when null. With only country
                        // "US" set and no unknown bytes the total is 6, because the tag-6 key
                        // still fits in one byte.
                        public override fun encodedSize(`value`: ServiceLocation): Int {
                            var size = value.unknownFields.size
                            size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.line1)
                            size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.line2)
                            size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.city)
                            size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4, value.state)
                            size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(5, value.postal_code)
                            size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(6, value.country)
                            return size
                        }

                        // Writes tags 1 through 6 in ascending order, skipping nulls, then appends
                        // the unknown bytes.
                        public override fun encode(writer: ProtoWriter, `value`: ServiceLocation) {
                            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.line1)
                            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.line2)
                            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.city)
                            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.state)
                            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.postal_code)
                            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6, value.country)
                            writer.writeBytes(value.unknownFields)
                        }

                        // Runs in descending tag order with the unknown bytes written first, so
                        // the back-to-front writer produces the same ascending layout as the
                        // forward encode. A new field must be added to both methods at mirrored
                        // positions.
                        public override fun encode(writer: ReverseProtoWriter,
                                `value`: ServiceLocation) {
                            writer.writeBytes(value.unknownFields)
                            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6, value.country)
                            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.postal_code)
                            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.state)
                            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.city)
                            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.line2)
                            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.line1)
                        }

                        // Every field starts null and is set only when its tag appears. Tags may
                        // arrive in any order, and a repeated tag keeps the last value.
                        public override fun decode(reader: ProtoReader): ServiceLocation {
                            var line1: String? = null
                            var line2: String? = null
                            var city: String? = null
                            var state: String? = null
                            var postal_code: String? = null
                            var country: String? = null
                            // Unmatched tags are read by readUnknownField and end up in the
                            // returned unknown bytes instead of failing the decode.
                            val unknownFields = reader.forEachTag { tag ->
                                when (tag) {
                                    1 -> line1 = ProtoAdapter.STRING_VALUE.decode(reader)
                                    2 -> line2 = ProtoAdapter.STRING_VALUE.decode(reader)
                                    3 -> city = ProtoAdapter.STRING_VALUE.decode(reader)
                                    4 -> state = ProtoAdapter.STRING_VALUE.decode(reader)
                                    5 -> postal_code = ProtoAdapter.STRING_VALUE.decode(reader)
                                    6 -> country = ProtoAdapter.STRING_VALUE.decode(reader)
                                    else -> reader.readUnknownField(tag)
                                }
                            }
                            // Carries the captured unknown bytes into the new instance, so
                            // encoding it again writes them after the known fields.
                            return ServiceLocation(line1, line2, city, state, postal_code, country,
                                    unknownFields)
                        }

                        // Fields marked as redacted are cleared entirely.
                        public override fun redact(`value`: ServiceLocation): ServiceLocation =
                                value.copy(line1 = null, line2 = null, city = null, state = null,
                                postal_code = null, country =
                                value.country?.let(ProtoAdapter.STRING_VALUE::redact),
                                unknownFields = ByteString.EMPTY)
                    }

                    /**
                     * Java serialization version for this class.
                     */
                    private const val serialVersionUID: Long = 0L
                }
            }

            // Holds Station's adapter, which FleetData's adapter calls for tag 2; it delegates tag
            // 6 to ServiceLocation.ADAPTER.
            public companion object {
                @JvmField
                public val ADAPTER: ProtoAdapter<Station> = object : ProtoAdapter<Station>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    Station::class, 
                    "type.googleapis.com/com.stripe.proto.model.rest.PaymentDetails.FleetData.Station", 
                    Syntax.PROTO_3, 
                    null, 
                    "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
                ) {
                    // The tag-6 term adds the key and length prefix around ServiceLocation's own
                    // encodedSize, so the nested adapter's size and encode must agree for the
                    // outer prefix to be right.
                    public override fun encodedSize(`value`: Station): Int {
                        var size = value.unknownFields.size
                        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.url)
                        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.phone_number)
                        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.customer_service_phone_number)
                        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4, value.additional_contact_info)
                        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(5, value.partner_id_code)
                        size += ServiceLocation.ADAPTER.encodedSizeWithTag(6, value.service_location)
                        return size
                    }

                    // Writes in ascending tag order: the five strings, the nested location as a
                    // length-delimited record, then the unknown bytes.
                    public override fun encode(writer: ProtoWriter, `value`: Station) {
                        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.url)
                        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.phone_number)
                        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.customer_service_phone_number)
                        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.additional_contact_info)
                        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.partner_id_code)
                        ServiceLocation.ADAPTER.encodeWithTag(writer, 6, value.service_location)
                        writer.writeBytes(value.unknownFields)
                    }

                    // Mirror of the forward encode, with the unknown bytes written first and tags
                    // descending, for the back-to-front writer.
                    public override fun encode(writer: ReverseProtoWriter, `value`: Station) {
                        writer.writeBytes(value.unknownFields)
                        ServiceLocation.ADAPTER.encodeWithTag(writer, 6, value.service_location)
                        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.partner_id_code)
                        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.additional_contact_info)
                        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.customer_service_phone_number)
                        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.phone_number)
                        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.url)
                    }

                    // Starts every field null. An absent tag leaves its field null and empty input
                    // yields an all-null Station.
                    public override fun decode(reader: ProtoReader): Station {
                        var url: String? = null
                        var phone_number: String? = null
                        var customer_service_phone_number: String? = null
                        var additional_contact_info: String? = null
                        var partner_id_code: String? = null
                        var service_location: ServiceLocation? = null
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> url = ProtoAdapter.STRING_VALUE.decode(reader)
                                2 -> phone_number = ProtoAdapter.STRING_VALUE.decode(reader)
                                3 -> customer_service_phone_number =
                                        ProtoAdapter.STRING_VALUE.decode(reader)
                                4 -> additional_contact_info =
                                        ProtoAdapter.STRING_VALUE.decode(reader)
                                5 -> partner_id_code = ProtoAdapter.STRING_VALUE.decode(reader)
                                // A second tag-6 record replaces the first ServiceLocation rather
                                // than being merged with it.
                                6 -> service_location = ServiceLocation.ADAPTER.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        // Builds the immutable Station from the decoded values and the unknown
                        // bytes gathered by forEachTag.
                        return Station(url, phone_number, customer_service_phone_number,
                                additional_contact_info, partner_id_code, service_location,
                                unknownFields)
                    }

                    // Fields marked as redacted are cleared entirely.
                    public override fun redact(`value`: Station): Station = value.copy(url = null,
                            phone_number = null, customer_service_phone_number = null,
                            additional_contact_info = null,
                            partner_id_code = value.partner_id_code?.let(ProtoAdapter.STRING_VALUE::redact),
                            service_location = value.service_location?.let(ServiceLocation.ADAPTER::redact), unknownFields = ByteString.EMPTY)
                }

                private const val serialVersionUID: Long = 0L
            }
        }

        /**
         * VAT data with a single optional StringValue, iob_indicator, at tag 1. It is not
         * redacted, so toString prints it and redaction keeps it, after STRING_VALUE's redact.
         */
        public class Vat(
            @field:WireField(tag = 1, schemaIndex = 0, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", jsonName = "iobIndicator")
            @JvmField
            public val iob_indicator: String? = null,
            unknownFields: ByteString = ByteString.EMPTY,
        ) : Message<Vat, Vat.Builder>(ADAPTER, unknownFields) {

            /**
             * Copies iob_indicator and the unknown bytes into a new Builder.
             */
            public override fun newBuilder(): Vat.Builder {
                val builder = Vat.Builder()
                builder.iob_indicator = iob_indicator
                builder.addUnknownFields(unknownFields)
                return builder
            }

            /**
             * Omitted arguments keep current values; copy() with no arguments returns an equal
             * Vat.
             */
            public fun copy(iob_indicator: String? = this.iob_indicator,
                    unknownFields: ByteString = this.unknownFields): Vat = Vat(iob_indicator,
                    unknownFields)

            /**
             * Equal only when iob_indicator and the unknown bytes both match.
             */
            public override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is Vat) return false
                return unknownFields == other.unknownFields && iob_indicator == other.iob_indicator
            }

            /**
             * A null iob_indicator adds 0, so the hash is then the unknown-bytes hash times 37.
             */
            public override fun hashCode(): Int {
                var result = hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + iob_indicator.hashCode()
                    hashCode = result
                }
                return result
            }

            /**
             * Prints iob_indicator after sanitize when it is set; Vat() prints Vat{}.
             */
            public override fun toString(): String {
                val result = mutableListOf<String>()
                if (iob_indicator != null) result += """iob_indicator=${sanitize(iob_indicator)}"""
                return result.joinToString(prefix = "Vat{", separator = ", ", postfix = "}")
            }

            /**
             * Builder for Vat; build() keeps any unknown bytes added to it.
             */
            public class Builder : Message.Builder<Vat, Vat.Builder>() {
                @JvmField
                public var iob_indicator: String? = null

                public override fun build(): Vat = Vat(iob_indicator, buildUnknownFields())
            }

            /**
             * Holds Vat's adapter, which FleetData's adapter calls for tag 3.
             */
            public companion object {
                @JvmField
                public val ADAPTER: ProtoAdapter<Vat> = object : ProtoAdapter<Vat>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    Vat::class, 
                    "type.googleapis.com/com.stripe.proto.model.rest.PaymentDetails.FleetData.Vat", 
                    Syntax.PROTO_3, 
                    null, 
                    "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
                ) {
                    // Unknown bytes plus the tagged wrapper size. An indicator "AB" adds 6 bytes,
                    // from 1 key + 1 length + 4 inner.
                    public override fun encodedSize(`value`: Vat): Int {
                        var size = value.unknownFields.size
                        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.iob_indicator)
                        return size
                    }

                    // Known field first, then the unknown bytes, matching encodedSize.
                    public override fun encode(writer: ProtoWriter, `value`: Vat) {
                        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.iob_indicator)
                        writer.writeBytes(value.unknownFields)
                    }

                    // Reverse order for the back-to-front writer, giving the same final byte
                    // order.
                    public override fun encode(writer: ReverseProtoWriter, `value`: Vat) {
                        writer.writeBytes(value.unknownFields)
                        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.iob_indicator)
                    }

                    // The last tag-1 value wins, and other tags are preserved as unknown bytes.
                    public override fun decode(reader: ProtoReader): Vat {
                        var iob_indicator: String? = null
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> iob_indicator = ProtoAdapter.STRING_VALUE.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return Vat(iob_indicator, unknownFields)
                    }

                    // Keeps iob_indicator through STRING_VALUE's redact and drops the unknown
                    // bytes.
                    public override fun redact(`value`: Vat): Vat =
                            value.copy(iob_indicator =
                            value.iob_indicator?.let(ProtoAdapter.STRING_VALUE::redact),
                            unknownFields = ByteString.EMPTY)
                }

                /**
                 * Java serialization version for this class.
                 */
                private const val serialVersionUID: Long = 0L
            }
        }

        /**
         * Holds FleetData's adapter, which the root adapter's asRepeated wrapper calls once per
         * list element; it dispatches tags 1 to 3 to the three nested adapters.
         */
        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<FleetData> = object : ProtoAdapter<FleetData>(
                FieldEncoding.LENGTH_DELIMITED, 
                FleetData::class, 
                "type.googleapis.com/com.stripe.proto.model.rest.PaymentDetails.FleetData", 
                Syntax.PROTO_3, 
                null, 
                "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
            ) {
                // Each nested term includes the nested type's key and length header, and a null
                // part adds 0. An empty but present Vat adds 2 bytes, one for the key and one for
                // the zero length.
                public override fun encodedSize(`value`: FleetData): Int {
                    var size = value.unknownFields.size
                    size += PrimaryFuelFields.ADAPTER.encodedSizeWithTag(1, value.primary_fuel_fields)
                    size += Station.ADAPTER.encodedSizeWithTag(2, value.station)
                    size += Vat.ADAPTER.encodedSizeWithTag(3, value.vat)
                    return size
                }

                // Writes the three parts in ascending tag order, skipping nulls, then the unknown
                // bytes.
                public override fun encode(writer: ProtoWriter, `value`: FleetData) {
                    PrimaryFuelFields.ADAPTER.encodeWithTag(writer, 1, value.primary_fuel_fields)
                    Station.ADAPTER.encodeWithTag(writer, 2, value.station)
                    Vat.ADAPTER.encodeWithTag(writer, 3, value.vat)
                    writer.writeBytes(value.unknownFields)
                }

                // Descending order with the unknown bytes first, so the back-to-front writer lays
                // out the same bytes as the forward encode.
                public override fun encode(writer: ReverseProtoWriter, `value`: FleetData) {
                    writer.writeBytes(value.unknownFields)
                    Vat.ADAPTER.encodeWithTag(writer, 3, value.vat)
                    Station.ADAPTER.encodeWithTag(writer, 2, value.station)
                    PrimaryFuelFields.ADAPTER.encodeWithTag(writer, 1, value.primary_fuel_fields)
                }

                // Each part is decoded by its own adapter from the length-delimited record at the
                // current tag. A repeated tag replaces the earlier part rather than merging with
                // it.
                public override fun decode(reader: ProtoReader): FleetData {
                    var primary_fuel_fields: PrimaryFuelFields? = null
                    var station: Station? = null
                    var vat: Vat? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> primary_fuel_fields = PrimaryFuelFields.ADAPTER.decode(reader)
                            2 -> station = Station.ADAPTER.decode(reader)
                            3 -> vat = Vat.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Combines the decoded parts with the unknown bytes collected by forEachTag.
                    return FleetData(primary_fuel_fields, station, vat, unknownFields)
                }

                // Redacts recursively: each non-null part goes through its own adapter's redact,
                // null parts stay null, and this level's unknown bytes are dropped. A station
                // inside a fleet record therefore loses its url, phone numbers, contact info and
                // address lines, but keeps its partner code and country.
                public override fun redact(`value`: FleetData): FleetData =
                        value.copy(primary_fuel_fields =
                        value.primary_fuel_fields?.let(PrimaryFuelFields.ADAPTER::redact), station =
                        value.station?.let(Station.ADAPTER::redact), vat =
                        value.vat?.let(Vat.ADAPTER::redact), unknownFields = ByteString.EMPTY)
            }

            /**
             * Java serialization version for this class.
             */
            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Holds the root adapter; it works only through FleetData.ADAPTER.asRepeated for tag 1.
     */
    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<PaymentDetails> = object : ProtoAdapter<PaymentDetails>(
            FieldEncoding.LENGTH_DELIMITED, 
            PaymentDetails::class, 
            "type.googleapis.com/com.stripe.proto.model.rest.PaymentDetails", 
            Syntax.PROTO_3, 
            null, 
            "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
        ) {
            // asRepeated sizes each element as its own tag-1 record. Two empty FleetData elements
            // with no unknown bytes take 1 key + 1 length per record, 4 bytes in all.
            public override fun encodedSize(`value`: PaymentDetails): Int {
                var size = value.unknownFields.size
                size += FleetData.ADAPTER.asRepeated().encodedSizeWithTag(1, value.fleet_data)
                return size
            }

            // Writes every list element as a separate tag-1 record in list order, then the unknown
            // bytes.
            public override fun encode(writer: ProtoWriter, `value`: PaymentDetails) {
                FleetData.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.fleet_data)
                writer.writeBytes(value.unknownFields)
            }

            // Writes the unknown bytes first so that they end up last; asRepeated handles element
            // order for the reverse writer.
            public override fun encode(writer: ReverseProtoWriter, `value`: PaymentDetails) {
                writer.writeBytes(value.unknownFields)
                FleetData.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.fleet_data)
            }

            // Collects elements into a fresh mutable list in arrival order, which the constructor
            // then passes through immutableCopyOf. Empty input gives an empty list.
            public override fun decode(reader: ProtoReader): PaymentDetails {
                val fleet_data = mutableListOf<FleetData>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 record decodes one FleetData and is appended, even when the
                        // records are not next to each other on the wire.
                        1 -> fleet_data.add(FleetData.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Builds the root message from the collected list and the unknown bytes from
                // forEachTag.
                return PaymentDetails(fleet_data, unknownFields)
            }

            // redactElements applies FleetData.ADAPTER's redact to each element, which keeps the
            // list length and order; the root's own unknown bytes are replaced with empty.
            public override fun redact(`value`: PaymentDetails): PaymentDetails =
                    value.copy(fleet_data =
                    value.fleet_data.redactElements(FleetData.ADAPTER), unknownFields =
                    ByteString.EMPTY)
        }

        /**
         * Java serialization version for this class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
