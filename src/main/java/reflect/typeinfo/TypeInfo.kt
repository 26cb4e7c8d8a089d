package reflect.typeinfo

import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * Describes a type by its Kotlin class, its JVM [Type] and its Kotlin type.
 *
 * @property type the Kotlin class of the type.
 * @property reifiedType the JVM [Type] of the type.
 * @property kotlinType the Kotlin type.
 */
data class TypeInfo(
  val type: KClass<*>,
  val reifiedType: Type,
  val kotlinType: KType,
)
