/*
 * Reads and writes an ExpandableLocation, which the JSON holds either as a full location object or
 * as a bare id string, choosing the case from the shape of the element. Both directions require
 * the Json format because they inspect or emit raw JSON elements. deserialize dispatches on object
 * versus string primitive, and serialize mirrors it, so an Expanded value round-trips as an object
 * and a Reference as a string.
 */
package com.stripe.stripeterminal.external.json

import com.stripe.stripeterminal.external.models.ExpandableLocation
import com.stripe.stripeterminal.external.models.Location
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ExpandableLocationSerializer : KSerializer<ExpandableLocation> {

    /**
     * Declared as a sealed polymorphic kind with no elements; the real shape is decided at runtime
     * in deserialize and serialize.
     */
    override val descriptor: SerialDescriptor = buildSerialDescriptor("ExpandableLocation", PolymorphicKind.SEALED)

    override fun deserialize(decoder: Decoder): ExpandableLocation {
        val input = decoder as? JsonDecoder
            ?: throw SerializationException("This serializer can be used only with Json format")
        val json = input.decodeJsonElement()

        return when {
            json is JsonObject -> {
                ExpandableLocation.Expanded(
                    input.json.decodeFromJsonElement(Location.serializer(), json)
                )
            }
            json is JsonPrimitive && json.isString -> {
                ExpandableLocation.Reference(json.content)
            }
            else -> {
                // Numbers, booleans, JSON null and arrays all end up here; for example, a numeric
                // id 42 is rejected rather than turned into a Reference.
                throw SerializationException("Unexpected JSON element: $json")
            }
        }
    }

    override fun serialize(encoder: Encoder, value: ExpandableLocation) {
        val output = encoder as? JsonEncoder
            ?: throw SerializationException("This serializer can be used only with Json format")

        return when (value) {
            is ExpandableLocation.Expanded ->
                output.encodeJsonElement(
                    output.json.encodeToJsonElement(Location.serializer(), value.location)
                )
            is ExpandableLocation.Reference -> output.encodeString(value.id)
        }
    }
}
