package reflect.typeinfo

import kotlin.reflect.KType as r_2
import java.lang.reflect.Type
import kotlin.reflect.KClass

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
  val kotlinType: r_2,
)
