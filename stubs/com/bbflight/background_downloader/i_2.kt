// Stand-in for background_downloader's BaseDirectory serializer under its obfuscated name: a base
// directory travels as its index, as Dart's side numbers them.
package com.bbflight.background_downloader

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class i_2 : KSerializer<BaseDirectory> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("BaseDirectory", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: BaseDirectory) = encoder.encodeInt(value.ordinal)

    override fun deserialize(decoder: Decoder): BaseDirectory = BaseDirectory.entries[decoder.decodeInt()]
}
