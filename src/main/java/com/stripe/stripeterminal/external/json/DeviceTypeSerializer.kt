/*
 * Encodes a DeviceType as its deviceName string, and decodes by looking that string up in a table
 * built once from all DeviceType entries.
 */
package com.stripe.stripeterminal.external.json

import com.stripe.stripeterminal.external.models.DeviceType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceTypeSerializer : KSerializer<DeviceType> {

    private val deviceTypeMap = DeviceType.entries.associateBy { it.deviceName }

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "DeviceType",
        PrimitiveKind.STRING,
    )

    override fun deserialize(decoder: Decoder): DeviceType {
        // A string that matches no deviceName, including one that differs only in case, yields
        // DeviceType.UNKNOWN instead of throwing.
        return deviceTypeMap[decoder.decodeString()] ?: DeviceType.UNKNOWN
    }

    override fun serialize(encoder: Encoder, value: DeviceType) {
        encoder.encodeString(value.deviceName)
    }
}
