// Stand-in for kotlinx.serialization.json's internal helpers under an obfuscated name: d() is the
// naming strategy Json applies to a class's property names (null for other kinds).
package kotlinx.serialization.json.internal

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy

object m_2 {
    @OptIn(ExperimentalSerializationApi::class)
    @JvmStatic
    fun d(descriptor: SerialDescriptor, json: Json): JsonNamingStrategy? =
        json.configuration.namingStrategy.takeIf { descriptor.kind == StructureKind.CLASS }
}
