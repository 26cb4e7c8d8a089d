// Stands in for kotlin-reflect's MetadataVersion (renamed package): a Kotlin metadata version, strict
// or not; CURRENT and LENIENT hand on to the served kotlin-reflect's own current and next versions.
package versions

class MetadataVersion(val numbers: IntArray, val isStrict: Boolean) {
    val major: Int get() = numbers.getOrElse(0) { -1 }
    val minor: Int get() = numbers.getOrElse(1) { -1 }

    override fun equals(other: Any?): Boolean = other is MetadataVersion && numbers.contentEquals(other.numbers)

    override fun hashCode(): Int = numbers.contentHashCode()

    override fun toString(): String = numbers.joinToString(".")

    companion object {
        @JvmField
        val CURRENT = MetadataVersion(kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion.INSTANCE.toArray(), false)

        @JvmField
        val LENIENT = MetadataVersion(kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion.INSTANCE_NEXT.toArray(), false)
    }
}
