// Stands in for kotlin-reflect's KotlinJvmBinaryClass (renamed package): a compiled class with the
// header of its Kotlin metadata.
package runtime

import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader
import versions.MetadataVersion

interface KotlinJvmBinaryClass {
    val classHeader: ClassHeader
    val location: String
}

/** The header of a class's Kotlin metadata (the @Metadata k, mv, d1, d2 and xi values). */
class ClassHeader(
    val kind: KotlinClassHeader.Kind,
    val metadataVersion: MetadataVersion,
    val data: Array<String>?,
    val incompatibleData: Array<String>?,
    val strings: Array<String>?,
    val flags: Int,
)
