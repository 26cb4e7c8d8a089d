// Stands in for kotlin-reflect's AbstractTypeConstructor.Supertypes (package-private in the served
// jar) and the members its and StarProjectionImpl's lazy values read (renamed package).
package types

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class Supertypes(val allSupertypes: Collection<KotlinType>)

interface SupertypesHolder {
    fun computeSupertypes(): Collection<KotlinType>
}

interface StarProjection {
    val typeParameter: TypeParameterDescriptor
}
