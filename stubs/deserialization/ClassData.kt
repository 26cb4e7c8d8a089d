// Stands in for kotlin-reflect's ClassData (renamed package): a class's metadata read into its proto
// and the names it refers to.
package deserialization

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import versions.MetadataVersion

data class ClassData(
    val nameResolver: NameResolver,
    val classProto: ProtoBuf.Class,
    val metadataVersion: MetadataVersion,
    val sourceElement: Any,
)
