/*
 * Reads Kotlin metadata from a compiled class header and turns it into a lazy package fragment for
 * file facades and multifile class parts, or into class data for classes. Both readers take the
 * header's data, falling back to its incompatible data, and parse it with the header's string
 * table. They then attach prerelease and ABI stability flags derived from the header flags and
 * version. A parse failure is rethrown only when the metadata version is one this reader accepts;
 * otherwise the header yields null. components is lateinit and is read by the version and flag
 * helpers, so it must be set before they run.
 */
package metadata.loading

import deserialization.ClassData
import deserialization.DeserializationComponents
import deserialization.VersionMismatch
import descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmProtoBufUtil
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedContainerAbiStability
import runtime.KotlinJvmBinaryClass
import scopes.LazyPackageFragment
import scopes.PackageFlags
import versions.MetadataVersion

class MetadataDeserializer {
    /**
     * Shared deserialization services; reading this before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var components: DeserializationComponents

    fun createPackageFragment(moduleDescriptor: ModuleDescriptor, kotlinClass: KotlinJvmBinaryClass): LazyPackageFragment? {
        val header = kotlinClass.classHeader
        val version = header.metadataVersion
        var data = header.data
        // Incompatible data is still parsed, and the version check below decides whether a parse
        // failure matters.
        if (data == null) {
            data = header.incompatibleData
        }
        // A header of any other kind, such as CLASS, gives null instead of being parsed as package
        // data.
        if (data != null && header.kind !in FILE_KINDS) {
            data = null
        }
        if (data != null) {
            val strings = header.strings
            // Without a string table the proto cannot be resolved, so the result is null.
            if (strings != null) {
                val pair = try {
                    try {
                        JvmProtoBufUtil.readPackageDataFrom(data, strings)
                    } catch (e: InvalidProtocolBufferException) {
                        // Wrapping adds the class location to the error, and the outer catch then
                        // decides whether to propagate it.
                        throw IllegalStateException("Could not read data from " + kotlinClass.location, e)
                    }
                } catch (e: Throwable) {
                    components.configuration
                    var limit = getCurrentVersion()
                    val allowed = if (version.isStrict) MetadataVersion.CURRENT else MetadataVersion.LENIENT
                    // limit becomes the larger of CURRENT and the allowed version, compared by
                    // major then minor; for a strict version, allowed is CURRENT, so limit stays
                    // CURRENT.
                    if (allowed.major > limit.major || allowed.major >= limit.major && allowed.minor > limit.minor) {
                        limit = allowed
                    }
                    val minor = version.minor
                    val major = version.major
                    // Failures are swallowed for unset or too-new metadata versions.
                    var isCompatible = false
                    // Version 1.0 and any major 0 are never compatible. For example, with a limit
                    // of 1.9, metadata 1.8 is compatible and rethrows, while 2.0 or 1.10 is too
                    // new and gives null.
                    if ((major != 1 || minor != 0) && major != 0) {
                        isCompatible = !(major > limit.major || major >= limit.major && minor > limit.minor)
                    }
                    if (isCompatible) throw e
                    null
                }
                if (pair != null) {
                    val (nameResolver, packageProto) = pair
                    findVersionMismatch(kotlinClass)
                    val isPrerelease = isPrereleaseMetadata(kotlinClass)
                    val abiStability = getAbiStability(kotlinClass)
                    // The source carries the prerelease and stability values computed just above,
                    // together with the parsed proto and its resolver.
                    val source = PackageSource(kotlinClass, packageProto, nameResolver, isPrerelease, abiStability)
                    val deserializationComponents = components
                    val debugName = "scope for $source in $moduleDescriptor"
                    // The fragment is built from the proto without resolving members yet; its
                    // debug name identifies the source and module.
                    return LazyPackageFragment(
                        moduleDescriptor,
                        packageProto,
                        nameResolver,
                        version,
                        source,
                        deserializationComponents,
                        debugName,
                        PackageClassNames,
                    )
                }
            }
        }
        return null
    }

    /**
     * UNSTABLE only when bit 0x10 is set and bit 0x20 is clear; for example, flags 0x10 give
     * UNSTABLE, while 0x30 or 0 give STABLE.
     */
    fun getAbiStability(kotlinClass: KotlinJvmBinaryClass): DeserializedContainerAbiStability {
        components.configuration
        val flags = kotlinClass.classHeader.flags
        if ((flags and 0x10) != 0 && (flags and 0x20) == 0) {
            return DeserializedContainerAbiStability.UNSTABLE
        }
        return DeserializedContainerAbiStability.STABLE
    }

    /**
     * Returns null when the header's version passes the same limit rule the readers use. Otherwise
     * it describes the mismatch with the expected version, the current version, the highest
     * accepted version and the class location.
     */
    fun findVersionMismatch(kotlinClass: KotlinJvmBinaryClass): VersionMismatch? {
        components.configuration
        val header = kotlinClass.classHeader
        val version = header.metadataVersion
        var limit = getCurrentVersion()
        val allowed = if (version.isStrict) MetadataVersion.CURRENT else MetadataVersion.LENIENT
        if (allowed.major > limit.major || allowed.major >= limit.major && allowed.minor > limit.minor) {
            limit = allowed
        }
        val minor = version.minor
        val major = version.major
        var isCompatible = false
        if ((major != 1 || minor != 0) && major != 0) {
            isCompatible = !(major > limit.major || major >= limit.major && minor > limit.minor)
        }
        if (isCompatible) {
            return null
        }
        val expected = MetadataVersion.CURRENT
        val current = getCurrentVersion()
        val latest = getCurrentVersion()
        val allowedVersion = if (version.isStrict) expected else MetadataVersion.LENIENT
        // highest is the larger of the current version and allowedVersion by major then minor, and
        // a tie keeps the current version.
        val highest = if (allowedVersion.major <= latest.major &&
            (allowedVersion.major < latest.major || allowedVersion.minor <= latest.minor)
        ) latest else allowedVersion
        return VersionMismatch(version, expected, current, highest, kotlinClass.location)
    }

    /**
     * Returns CURRENT in every case, but still needs components to be set, since it reads it
     * first.
     */
    fun getCurrentVersion(): MetadataVersion {
        components.configuration
        return MetadataVersion.CURRENT
    }

    fun isPrereleaseMetadata(kotlinClass: KotlinJvmBinaryClass): Boolean {
        components.configuration
        components.configuration
        val header = kotlinClass.classHeader
        // Prerelease requires bit 2 of the flags and a version exactly equal to 1.1.11; any other
        // version is never prerelease.
        return (header.flags and 2) != 0 && header.metadataVersion == VERSION_1_1_11
    }

    fun readClassData(kotlinClass: KotlinJvmBinaryClass): ClassData? {
        val header = kotlinClass.classHeader
        val version = header.metadataVersion
        var data = header.data
        if (data == null) {
            data = header.incompatibleData
        }
        // Only CLASS headers are read as class data, while file facades and parts belong to
        // createPackageFragment.
        if (data != null && header.kind !in CLASS_KINDS) {
            data = null
        }
        if (data != null) {
            val strings = header.strings
            if (strings != null) {
                // Parse failures follow the same rule as in createPackageFragment: rethrown for a
                // compatible version, and null otherwise.
                val pair = try {
                    try {
                        JvmProtoBufUtil.readClassDataFrom(data, strings)
                    } catch (e: InvalidProtocolBufferException) {
                        throw IllegalStateException("Could not read data from " + kotlinClass.location, e)
                    }
                } catch (e: Throwable) {
                    components.configuration
                    var limit = getCurrentVersion()
                    val allowed = if (version.isStrict) MetadataVersion.CURRENT else MetadataVersion.LENIENT
                    if (allowed.major > limit.major || allowed.major >= limit.major && allowed.minor > limit.minor) {
                        limit = allowed
                    }
                    val minor = version.minor
                    val major = version.major
                    // Failures are swallowed for unset or too-new metadata versions.
                    var isCompatible = false
                    if ((major != 1 || minor != 0) && major != 0) {
                        isCompatible = !(major > limit.major || major >= limit.major && minor > limit.minor)
                    }
                    if (isCompatible) throw e
                    null
                }
                if (pair != null) {
                    val (nameResolver, classProto) = pair
                    findVersionMismatch(kotlinClass)
                    val isPrerelease = isPrereleaseMetadata(kotlinClass)
                    // Class data takes the prerelease value wrapped in PackageFlags, whereas
                    // PackageSource takes it directly.
                    val flags = PackageFlags(isPrerelease)
                    val abiStability = getAbiStability(kotlinClass)
                    val source = ClassSource(kotlinClass, flags, abiStability)
                    return ClassData(nameResolver, classProto, version, source)
                }
            }
        }
        return null
    }

    companion object {
        /**
         * Header kinds that readClassData accepts.
         */
        @JvmField
        val CLASS_KINDS: Set<KotlinClassHeader.Kind> = setOf(KotlinClassHeader.Kind.CLASS)

        /**
         * Header kinds that createPackageFragment accepts; any other kind yields null there.
         */
        @JvmField
        val FILE_KINDS: Set<KotlinClassHeader.Kind> = setOf(
            KotlinClassHeader.Kind.FILE_FACADE,
            KotlinClassHeader.Kind.MULTIFILE_CLASS_PART,
        )

        init {
            MetadataVersion(intArrayOf(1, 1, 2), false)
        }

        /**
         * isPrereleaseMetadata compares against this value by equality.
         */
        @JvmField
        val VERSION_1_1_11 = MetadataVersion(intArrayOf(1, 1, 11), false)

        @JvmField
        val VERSION_1_1_13 = MetadataVersion(intArrayOf(1, 1, 13), false)
    }
}
