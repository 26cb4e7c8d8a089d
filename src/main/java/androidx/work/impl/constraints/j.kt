/*
 * Acts as a zero-argument function whose invoke() picks one of many computations by the integer
 * selector a and runs it on the receiver b. The computations include: sizing a constraint-state
 * array, collecting declared functions and fake overrides, describing JSR-305 settings, building
 * annotation argument maps, listing class and member names, creating property accessors, building
 * package member scopes and finding callable return and parameter types. Each branch casts b to
 * the type it needs, so the selector and receiver must be paired when the object is built. The
 * only state shared across calls is the per-class-id scope map that branch 23 reads from module
 * data.
 */
package androidx.work.impl.constraints

import androidx.camera.camera2.impl.t_2

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames

import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.EnumValue

import deserialization.ClassIdFilter
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.NameResolverUtilKt

import deserializedscopes.DeserializedMemberScope
import deserializedscopes.DeserializedTypeParameter

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor

import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser

import errors.ReflectionErrors

import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils

import finder.ClassFinder

import kotlin.reflect.jvm.internal.impl.descriptors.impl.EmptyPackageFragmentDescriptor

import holders.DescriptorRef

import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap

import javaannotations.AnnotationDescriptorBase
import javaannotations.AnnotationParameterNames
import javaannotations.AnnotationTargetMapper
import javaannotations.RetentionAnnotationDescriptor
import javaannotations.TargetAnnotationDescriptor

import javapackages.PackageFragment
import javapackages.PackageScope

import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents

import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName

import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.KotlinRetention
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind

import kotlinx.coroutines.flow.Flow

import memberscopes.DeclaredFunctionsScope
import memberscopes.FakeOverrideCollector
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import memberscopes.SubstitutingScope

import versions.MetadataVersion

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

import kotlin.reflect.jvm.internal.impl.load.java.Jsr305Settings

import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil

import packagefragments.DeserializedPackageFragment

import reflectimpl.CallResult
import reflectimpl.ChainedScope
import reflectimpl.JavaTypeHolder

import reflection.CallableBase
import reflection.ExtensionProperty
import reflection.ExtensionPropertyAccessor
import reflection.LocalProperty
import reflection.LocalPropertyAccessor
import reflection.MutableProperty0
import reflection.MutableProperty0Accessor
import reflection.MutableProperty1
import reflection.MutableProperty1Accessor
import reflection.MutableProperty2
import reflection.MutableProperty2Accessor
import reflection.PackageContainer
import reflection.PackageData
import reflection.ParameterRef
import reflection.Property0
import reflection.Property0Accessor
import reflection.Property1
import reflection.Property1Accessor
import reflection.Property2
import reflection.Property2Accessor
import reflection.ReflectionUtil
import reflection.ReturnTypeCallable
import reflection.TypeSource

import kotlin.reflect.jvm.internal.impl.load.kotlin.DeserializedDescriptorResolver

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass
import runtime.RuntimeModuleData

import structure.ArrayArgument
import structure.EnumArgument
import structure.ReflectClassUtil
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt

import support.ReflectSupport

import suspendtypes.SuspendTypes

import types.StarProjection
import types.Supertypes
import types.SupertypesHolder

/**
 * Lazily computed values; [a] selects which value is computed from [b].
 */
class j(receiver: Any?, id: Int) : () -> Any? {
    /**
     * Branch selector: values 0 through 28 pick a dedicated case in invoke(), and any other value
     * falls through to resolving b as a TypeSource.
     */
    @JvmField
    val a: Int = id

    /**
     * Receiver for the selected branch; each branch casts it without checking, so a receiver of
     * the wrong type makes invoke() throw ClassCastException.
     */
    @JvmField
    val b: Any? = receiver

    /**
     * invoke() stores nothing on this object, so calling it twice repeats the computation. Only
     * branch 23 reuses earlier work, through its shared cache.
     */
    override fun invoke(): Any? {
        return when (a) {
            // Creates one null slot per flow, to be filled later; for example, three flows give an
            // array of three nulls, and an empty flow array gives an empty result.
            0 -> arrayOfNulls<ConstraintsState>((b as Array<Flow<*>>).size)
            1 -> {
                val scope = b as DeclaredFunctionsScope
                // Declared functions are computed before the inherited members so they can be
                // passed in as the current-class candidates when overrides are matched below.
                val declaredFunctions = scope.computeDeclaredFunctions()
                // This list is handed to each FakeOverrideCollector in the loop, and whatever it
                // holds afterwards is appended to the result; 3 is only the initial capacity.
                val fakeOverrides = ArrayList<Any?>(3)
                // Members from every supertype's scope are pooled and only
                // CallableMemberDescriptor entries are kept, so any other descriptor kinds never
                // reach override generation.
                val inheritedMembers = scope.containingClass.typeConstructor.supertypes
                    .flatMap { t_2.w(it.memberScope, null, 3) }
                    .filterIsInstance<CallableMemberDescriptor>()
                // Inherited members are grouped by name, then split into functions and the rest
                for ((name, membersByName) in inheritedMembers.groupBy { it.name }) {
                    // A Boolean key gives at most two groups per name: one for function members
                    // and one for all others.
                    for ((isFunction, members) in membersByName.groupBy { it is FunctionDescriptor }) {
                        OverridingUtil.DEFAULT.generateOverridesInFunctionGroup(
                            name,
                            members,
                            if (isFunction) {
                                // Only declared functions with the same name can override
                                // inherited functions; other members get an empty declared list,
                                // so OverridingUtil has nothing in the class to match them
                                // against.
                                declaredFunctions.filter { (it as FunctionDescriptor).name == name }
                            } else {
                                emptyList()
                            },
                            scope.containingClass,
                            FakeOverrideCollector(fakeOverrides, scope)
                        )
                    }
                }
                // Declared functions come first in the result, followed by the collected fake
                // overrides after ReflectSupport.compact.
                declaredFunctions + ReflectSupport.compact(fakeOverrides)
            }
            2 -> {
                val type = (b as kotlin.reflect.jvm.internal.impl.types.b_2).g()
                kotlin.reflect.jvm.internal.impl.types.b_2.e(type)
            }
            3 -> {
                val scope = b as SubstitutingScope
                // The wrapped workerScope's members go through the scope's own substitute, so the
                // result reflects this scope's substitution rather than the raw inner members.
                scope.substitute(t_2.w(scope.workerScope, null, 3))
            }
            4 -> {
                val settings = b as Jsr305Settings
                // Order of output: the global level first, then an under-migration entry only when
                // migrationLevel is set, then one "@annotation:level" entry per user-defined pair
                // in map iteration order. A migration level plus one user entry yields three
                // strings.
                buildList<String> {
                    add(settings.globalLevel.description)
                    settings.migrationLevel?.let { migrationLevel ->
                        add("under-migration:" + migrationLevel.description)
                    }
                    for ((annotation, level) in settings.userDefinedLevelForSpecificAnnotation) {
                        add("@" + annotation + ":" + level.description)
                    }
                }.toTypedArray()
            }
            5 -> {
                val descriptor: AnnotationDescriptorBase = b as RetentionAnnotationDescriptor
                // A missing argument or a non-enum argument leaves retention null, which leads to
                // the empty map below.
                val enumArgument = descriptor.argument as? EnumArgument
                val retention = if (enumArgument != null) {
                    // The entry name is looked up in retentionByName; a name with no mapping gives
                    // null and therefore no RETENTION_VALUE entry.
                    AnnotationTargetMapper.retentionByName[Name.identifier(enumArgument.entry.name).asString()] as KotlinRetention?
                } else {
                    null
                }
                val constant = if (retention != null) {
                    val retentionFqName = StandardNames.FqNames.retention
                    // The retention annotation's fully qualified name is split into its parent
                    // package and its short name to form the enum class id for the EnumValue.
                    val retentionClassId = ClassId(retentionFqName.parent(), retentionFqName.toUnsafe().shortName())
                    EnumValue(retentionClassId, Name.identifier(retention.name))
                } else {
                    null
                }
                // Result is either a one-entry map keyed by RETENTION_VALUE or an empty map; it
                // never holds more than one entry.
                constant?.let { mapOf(AnnotationParameterNames.RETENTION_VALUE to it) } ?: emptyMap<Any, Any>()
            }
            6 -> {
                val argument = (b as TargetAnnotationDescriptor).argument
                // An array argument maps all of its elements, and a single enum argument is
                // wrapped in a one-element list so both cases go through mapTargets. Any other
                // argument kind, or a null from mapTargets, gives an empty map.
                val targets: ConstantValue<*>? = when (argument) {
                    is ArrayArgument -> AnnotationTargetMapper.mapTargets(argument.elements())
                    is EnumArgument -> AnnotationTargetMapper.mapTargets(listOf(argument))
                    else -> null
                }
                targets?.let { mapOf(AnnotationParameterNames.ALLOWED_TARGETS to it) } ?: emptyMap<Any, Any>()
            }
            7 -> {
                val classIds =
                    ((b as DeserializedPackageFragment).classDataFinder.classIdToProto as LinkedHashMap<*, *>).keys
                classIds
                    .filter {
                        val classId = (it as ClassId)
                        // Nested classes and the ids listed in ClassIdFilter.EXCLUDED are dropped,
                        // so only the short names of the remaining top-level classes are returned.
                        !classId.isNestedClass() && !ClassIdFilter.EXCLUDED.contains(classId)
                    }
                    .map { (it as ClassId).shortClassName }
            }
            8 -> {
                // A set lets a name that appears both in a supertype and in the class's own proto
                // be recorded once.
                val names = HashSet<Name>()
                val classDescriptor = (b as DescriptorRef).descriptor as
                    kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
                val typeConstructor = classDescriptor.typeConstructor
                val context = classDescriptor.c
                val classProto = classDescriptor.classProto
                for (supertype in typeConstructor.supertypes) {
                    for (member in t_2.w(supertype.memberScope, null, 3)) {
                        // Only SimpleFunctionDescriptor and PropertyDescriptor members from supertypes
                        // contribute names. All other members are skipped.
                        if (member !is SimpleFunctionDescriptor && member !is PropertyDescriptor) {
                            continue
                        }
                        names.add((member as CallableMemberDescriptor).name)
                    }
                }
                // Names in the class proto are turned into Name values through the deserialization
                // context's nameResolver; both functions and properties of the class itself are
                // added alongside the supertype names.
                for (function in classProto.functionList) {
                    names.add(NameResolverUtilKt.getName(context.nameResolver, function.name))
                }
                for (property in classProto.propertyList) {
                    names.add(NameResolverUtilKt.getName(context.nameResolver, property.name))
                }
                names + names
            }
            9 -> {
                val scope = b as DeserializedMemberScope
                // Stays null when the names contributed by supertypes are not known
                scope.nonDeclaredClassifierNames()?.let {
                    // The result is the union of class names, type alias names and the
                    // non-declared classifier names; a null from nonDeclaredClassifierNames makes
                    // the whole branch return null.
                    scope.classNames() + scope.impl.typeAliasProtos.keys + it
                }
            }
            10 -> {
                val typeParameter = b as DeserializedTypeParameter
                val context = typeParameter.context
                // Annotations are read from the type parameter's proto with the same nameResolver
                // as its context and copied into a list.
                context.components.annotationAndConstantLoader
                    .loadTypeParameterAnnotations(typeParameter.proto, context.nameResolver)
                    .toList()
            }
            11 -> {
                val packageScope = b as PackageScope
                val fragment = packageScope.packageFragment
                // The package fragment's binary classes are read through its first delegated
                // property; each value is expected to be a ReflectKotlinClass.
                val kotlinClasses = (ReflectionUtil.getValue(
                    fragment.binaryClassesLazy,
                    PackageFragment.delegatedProperties[0]
                ) as Map<*, *>).values
                // One part scope is created for each binary class; classes for which
                // createKotlinPackagePartScope returns null are dropped.
                val partScopes = kotlinClasses.mapNotNull {
                    (packageScope.context.components as JavaResolverComponents).deserializedDescriptorResolver
                        .createKotlinPackagePartScope(fragment, it as ReflectKotlinClass)
                }
                ReflectSupport.compact(partScopes).toTypedArray<MemberScope>()
            }
            12 -> Supertypes((b as SupertypesHolder).computeSupertypes())
            13 -> androidx.camera.camera2.impl.u_2.P((b as StarProjection).typeParameter as TypeParameterDescriptor)
            14 -> {
                val eraser = b as TypeParameterUpperBoundEraser
                // The eraser's string form is attached to the error type to identify the
                // bound that could not be computed.
                ErrorUtils.createErrorType(ErrorTypeKind.CANNOT_COMPUTE_ERASED_BOUND, eraser.toString())
            }
            // The receiver is returned unchanged, typed as Class; any other receiver type throws
            // ClassCastException.
            15 -> b as Class<*>
            16 -> {
                // The holder is read when invoke() runs, so a value assigned to the ref after this
                // object was built is still seen.
                val result = (b as Ref.ObjectRef<*>).element
                if (result == null) {
                    // The result has not been assigned yet
                    Intrinsics.throwUninitializedPropertyAccessException("result")
                    throw NullPointerException()
                }
                result as CallResult
            }
            17 -> {
                // typeRef is invoked only now, so the reflective Type is obtained lazily before
                // createJavaType wraps it.
                val type = (b as JavaTypeHolder).typeRef?.invoke() as Type?
                ReflectClassUtil.createJavaType(type!!)
            }
            // Branches 18 to 22 and 24 to 26 each wrap the receiver in a new accessor of the
            // matching kind, and every call builds a fresh accessor.
            18 -> Property0Accessor(b as Property0)
            19 -> MutableProperty0Accessor(b as MutableProperty0)
            20 -> Property1Accessor(b as Property1)
            21 -> MutableProperty1Accessor(b as MutableProperty1)
            22 -> Property2Accessor(b as Property2)
            23 -> {
                val packageData = b as PackageData
                // A null class file gives MemberScope.Empty rather than an error.
                val kotlinClass = packageData.kotlinClassRef.invoke() as ReflectKotlinClass?
                if (kotlinClass != null) {
                    // The resolver, the class finder and the scope map all come from the module
                    // data's packagePartCache, so every PackageData of the same module shares one
                    // cache.
                    val cache = (packageData.moduleDataRef.invoke() as RuntimeModuleData).packagePartCache
                    val resolver = cache.resolver as DeserializedDescriptorResolver
                    @Suppress("UNCHECKED_CAST")
                    val scopes = cache.scopes as ConcurrentHashMap<Any, Any>
                    val klass = kotlinClass.klass
                    // The class id of the class file is the cache key, so later lookups for the
                    // same class reuse the scope built here.
                    val classId = ReflectClassUtilKt.getClassId(klass)
                    // Scopes are cached per class id; a concurrent computation may store its scope first
                    (scopes[classId] ?: run {
                        val packageFqName = ReflectClassUtilKt.getClassId(klass).packageFqName
                        val header = kotlinClass.classHeader
                        val kind = header.kind
                        // For a multifile class, the header data lists the internal names of its
                        // parts and each part is looked up through the class finder; parts that
                        // cannot be found are skipped. Any other kind uses the class itself as the
                        // only part.
                        val parts: List<ReflectKotlinClass> = if (kind == KotlinClassHeader.Kind.MULTIFILE_CLASS) {
                            val partNames =
                                (if (kind == KotlinClassHeader.Kind.MULTIFILE_CLASS) header.data else null)
                                    ?.asList() ?: emptyList()
                            partNames.mapNotNull { partName ->
                                val internalName = JvmClassName.byInternalName(partName)
                                // An internal name such as "a/b/C" becomes the FqName "a.b.C",
                                // which gives package "a.b" and short class name "C".
                                val partFqName = FqName(internalName.internalName.replace('/', '.'))
                                val partClassId = ClassId(partFqName.parent(), partFqName.toUnsafe().shortName())
                                ReflectSupport.findKotlinClass(
                                    cache.classFinder as ClassFinder,
                                    partClassId,
                                    MetadataVersion.CURRENT
                                )
                            }
                        } else {
                            listOf(kotlinClass)
                        }
                        // Part scopes are created against an empty fragment for the package, built
                        // from the resolver's module descriptor.
                        val fragment = EmptyPackageFragmentDescriptor(resolver.components.moduleDescriptor, packageFqName)
                        val partScopes = parts.mapNotNull { resolver.createKotlinPackagePartScope(fragment, it) }.toList()
                        // All part scopes are combined into one ChainedScope; its debug name
                        // records the package and the class file it came from.
                        val scope = ChainedScope.create("package $packageFqName ($kotlinClass)", partScopes)
                        // If another thread stored a scope first, putIfAbsent returns that one and
                        // the scope built here is discarded, so every caller for a class id gets
                        // the same instance.
                        scopes.putIfAbsent(classId, scope) ?: scope
                    }) as MemberScope
                } else {
                    MemberScope.Empty.INSTANCE
                }
            }
            24 -> MutableProperty2Accessor(b as MutableProperty2)
            25 -> LocalPropertyAccessor(b as LocalProperty)
            26 -> ExtensionPropertyAccessor(b as ExtensionProperty)
            27 -> {
                val callable: CallableBase = b as ReturnTypeCallable
                // A non-null value from SuspendTypes.continuationReturnType is preferred;
                // otherwise the caller's declared returnType is used.
                SuspendTypes.continuationReturnType(callable) ?: callable.caller().returnType
            }
            28 -> {
                val parameter = b as ParameterRef
                val callable = parameter.callable
                // Only callables in a package container, or constructors, pass this check; any
                // other callable is reported through ReflectionErrors.unsupported.
                if (callable.container() !is PackageContainer && !ReflectionUtil.isConstructor(callable)) {
                    ReflectionErrors.unsupported(
                        callable,
                        "Only constructors and top-level callables are supported for now: "
                    )
                    null
                } else {
                    // The parameter's index selects its entry in the caller's parameterTypes, so
                    // an index outside that array throws.
                    callable.caller().parameterTypes()[parameter.index] as Type
                }
            }
            else -> ReflectionUtil.resolve(b as TypeSource, true)
        }
    }
}
