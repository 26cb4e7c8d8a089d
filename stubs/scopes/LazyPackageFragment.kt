// Stands in for kotlin-reflect's DeserializedPackageMemberScope (renamed package): a package's
// members as read from its metadata.
package scopes

import deserialization.DeserializationComponents
import descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import kotlin.reflect.jvm.internal.impl.name.Name
import versions.MetadataVersion

class LazyPackageFragment(
    val module: ModuleDescriptor,
    val packageProto: ProtoBuf.Package,
    val nameResolver: NameResolver,
    val metadataVersion: MetadataVersion,
    val source: Any,
    val components: DeserializationComponents,
    val debugName: String,
    val classNames: () -> Collection<Name>,
) {
    override fun toString() = debugName
}
