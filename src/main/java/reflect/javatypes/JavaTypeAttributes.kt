/*
 * An immutable set of attributes describing how a Java type is used: its TypeUsage, flexibility,
 * rawness, whether it is an annotation parameter, the visited type parameters and a default type.
 */
package reflect.javatypes

import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeUsage

data class JavaTypeAttributes(
  val howThisTypeIsUsed: TypeUsage,
  val flexibility: JavaTypeFlexibility = JavaTypeFlexibility.INFLEXIBLE,
  val isRaw: Boolean = false,
  val isForAnnotationParameter: Boolean = false,
  val visitedTypeParameters: Set<*>? = null,
  val defaultType: SimpleType? = null,
) {
  /**
   * Returns a copy in which only flexibility is replaced; the data-class copy keeps every other
   * field.
   */
  fun withFlexibility(flexibility: JavaTypeFlexibility): JavaTypeAttributes =
    copy(flexibility = flexibility)

  // visitedTypeParameters does not take part in equality.
  override fun equals(other: Any?): Boolean {
    if (other !is JavaTypeAttributes) return false
    return other.defaultType == defaultType &&
      other.howThisTypeIsUsed == howThisTypeIsUsed &&
      other.flexibility == flexibility &&
      other.isRaw == isRaw &&
      other.isForAnnotationParameter == isForAnnotationParameter
  }

  /**
   * Hashes the same five fields that equals compares, so equal instances get equal hashes. With a
   * null defaultType the first step gives just the TypeUsage hash.
   */
  override fun hashCode(): Int {
    val defaultTypeHash = defaultType?.hashCode() ?: 0
    var result = defaultTypeHash * 31 + howThisTypeIsUsed.hashCode() + defaultTypeHash
    result += flexibility.hashCode() + result * 31
    result += result * 31 + if (isRaw) 1 else 0
    result += result * 31 + if (isForAnnotationParameter) 1 else 0
    return result
  }
}
