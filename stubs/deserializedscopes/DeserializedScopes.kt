// Stands in for kotlin-reflect's DeserializedMemberScope and DeserializedTypeParameterDescriptor
// (renamed package): the members their lazy values read (private or protected in the served ones).
package deserializedscopes

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationContext

interface DeserializedMemberScope {
    val impl: Implementation

    /** Classifier names contributed by supertypes; null when they are not known. */
    fun nonDeclaredClassifierNames(): Set<Name>?

    fun classNames(): Set<Name>

    interface Implementation {
        val typeAliasProtos: Map<Name, *>
    }
}

interface DeserializedTypeParameter {
    val context: DeserializationContext
    val proto: ProtoBuf.TypeParameter
}
