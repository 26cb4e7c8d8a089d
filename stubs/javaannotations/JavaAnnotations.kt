// Stands in for kotlin-reflect's Java annotation mapping (renamed package): the Retention and Target
// descriptors' first argument, the Kotlin parameter names they map to, and JavaAnnotationTargetMapper,
// whose mapping hands on to the served one.
package javaannotations

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.KotlinRetention
import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames
import kotlin.reflect.jvm.internal.impl.load.java.components.DescriptorResolverUtils
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationTargetMapper
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ArrayValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.EnumValue
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils
import structure.EnumArgument

/** A Java annotation's descriptor; argument is its first (value) argument, or null. */
interface AnnotationDescriptorBase {
    val argument: Any?
}

interface RetentionAnnotationDescriptor : AnnotationDescriptorBase

interface TargetAnnotationDescriptor : AnnotationDescriptorBase

/** The parameter names of Kotlin's Retention and Target. */
object AnnotationParameterNames {
    @JvmField
    val RETENTION_VALUE: Name = JvmAnnotationNames.DEFAULT_ANNOTATION_MEMBER_NAME

    @JvmField
    val ALLOWED_TARGETS: Name = Name.identifier("allowedTargets")
}

object AnnotationTargetMapper {
    /** Java's retention policies by name, as the Kotlin retentions they stand for. */
    @JvmField
    val retentionByName: Map<String, KotlinRetention> = mapOf(
        "RUNTIME" to KotlinRetention.RUNTIME,
        "CLASS" to KotlinRetention.BINARY,
        "SOURCE" to KotlinRetention.SOURCE,
    )

    /** Java's ElementType arguments as an array of Kotlin AnnotationTarget entries. */
    @JvmStatic
    fun mapTargets(arguments: List<*>): ConstantValue<*> {
        val targets = arguments.filterIsInstance<EnumArgument>()
            .flatMap { JavaAnnotationTargetMapper.INSTANCE.mapJavaTargetArgumentByName(it.entry.name) }
            .map { EnumValue(ClassId.topLevel(StandardNames.FqNames.annotationTarget), Name.identifier(it.name)) }
        return ArrayValue(targets) { module ->
            val target = module.builtIns.getBuiltInClassByFqName(StandardNames.FqNames.target)
            DescriptorResolverUtils.getAnnotationParameterByName(AnnotationParameterNames.ALLOWED_TARGETS, target)?.type
                ?: ErrorUtils.createErrorType(ErrorTypeKind.UNMAPPED_ANNOTATION_TARGET_TYPE)
        }
    }
}
