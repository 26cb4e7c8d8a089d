// Stands in for kotlin-reflect's constant values (renamed package): the served ConstantValue and
// EnumValue.
package constants

typealias ConstantValue = kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue<*>

typealias EnumValueConstant = kotlin.reflect.jvm.internal.impl.resolve.constants.EnumValue
