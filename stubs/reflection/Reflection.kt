// Stands in for kotlin-reflect's KCallableImpl, KParameterImpl, KPackageImpl.Data and the property
// getters and setters (renamed package): the members their lazy values read, a caller built from a
// property's Java members, and helpers that hand on to the served kotlin-reflect.
package reflection

import java.lang.reflect.Field
import java.lang.reflect.Member
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.Type
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue
import kotlin.reflect.jvm.internal.impl.storage.StorageKt
import runtime.RuntimeModuleData

/** What a callable's call goes through: its Java member, return type and parameter types. */
class Caller(val member: Member, val returnType: Type, private val parameterTypes: List<Type>) {
    fun parameterTypes(): List<Type> = parameterTypes
}

interface CallableBase {
    val name: String
    val isSuspend: Boolean

    fun caller(): Caller

    fun container(): Any
}

interface ReturnTypeCallable : CallableBase

/** The container of top-level callables. */
interface PackageContainer

interface ParameterRef {
    val callable: CallableBase
    val index: Int
}

interface PackageData {
    val kotlinClassRef: () -> ReflectKotlinClass?
    val moduleDataRef: () -> RuntimeModuleData
}

/** A property with the Java members it is read and written through. */
interface ReflectedProperty {
    val javaGetter: Method?
    val javaSetter: Method?
    val javaField: Field?
}

interface Property0 : ReflectedProperty

interface MutableProperty0 : Property0

interface Property1 : ReflectedProperty

interface MutableProperty1 : Property1

interface Property2 : ReflectedProperty

interface MutableProperty2 : Property2

interface LocalProperty : ReflectedProperty

interface ExtensionProperty : ReflectedProperty

/** A property's getter or setter, whose caller is resolved from the property. */
interface TypeSource {
    val property: ReflectedProperty
}

open class PropertyAccessor(override val property: ReflectedProperty) : TypeSource

class Property0Accessor(property: Property0) : PropertyAccessor(property)

class MutableProperty0Accessor(property: MutableProperty0) : PropertyAccessor(property)

class Property1Accessor(property: Property1) : PropertyAccessor(property)

class MutableProperty1Accessor(property: MutableProperty1) : PropertyAccessor(property)

class Property2Accessor(property: Property2) : PropertyAccessor(property)

class MutableProperty2Accessor(property: MutableProperty2) : PropertyAccessor(property)

class LocalPropertyAccessor(property: LocalProperty) : PropertyAccessor(property)

class ExtensionPropertyAccessor(property: ExtensionProperty) : PropertyAccessor(property)

object ReflectionUtil {
    @JvmStatic
    fun getValue(lazyValue: NotNullLazyValue<*>, property: KProperty<*>): Any? = StorageKt.getValue(lazyValue, null, property)

    @JvmStatic
    fun isConstructor(callable: CallableBase): Boolean = callable.name == "<init>"

    /**
     * The caller of a property's getter (isGetter) or setter: its Java accessor method, else its
     * field. A member of an instance takes the instance as its first parameter.
     */
    @JvmStatic
    fun resolve(source: TypeSource, isGetter: Boolean): Caller {
        val property = source.property
        val method = if (isGetter) property.javaGetter else property.javaSetter
        if (method != null) {
            val receiver = if (Modifier.isStatic(method.modifiers)) emptyList() else listOf<Type>(method.declaringClass)
            return Caller(method, method.genericReturnType, receiver + method.genericParameterTypes)
        }
        val field = property.javaField ?: throw UnsupportedOperationException("No Java accessor or field for $property")
        val receiver = if (Modifier.isStatic(field.modifiers)) emptyList() else listOf<Type>(field.declaringClass)
        return if (isGetter) {
            Caller(field, field.genericType, receiver)
        } else {
            Caller(field, Void.TYPE, receiver + field.genericType)
        }
    }
}
