// Stand in for kotlin-reflect's JvmPackagePartSource, KotlinJvmBinarySourceElement and the
// empty class-name list of a package part, which the metadata reader builds.
package metadata.loading

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedContainerAbiStability
import runtime.KotlinJvmBinaryClass
import scopes.PackageFlags

/**
 * Holds data and compares by field; PackageSource prints as its class's location, and
 * PackageClassNames always gives an empty list.
 */
data class PackageSource(
    val kotlinClass: KotlinJvmBinaryClass,
    val packageProto: ProtoBuf.Package,
    val nameResolver: NameResolver,
    val isPrerelease: Boolean,
    val abiStability: DeserializedContainerAbiStability,
) {
    override fun toString() = kotlinClass.location
}

data class ClassSource(
    val kotlinClass: KotlinJvmBinaryClass,
    val flags: PackageFlags,
    val abiStability: DeserializedContainerAbiStability,
)

object PackageClassNames : () -> Collection<Name> {
    override fun invoke(): Collection<Name> = emptyList()
}
