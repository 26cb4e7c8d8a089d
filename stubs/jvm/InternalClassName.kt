// Stands in for kotlin-reflect's JvmClassName (renamed package): hands on to the served one.
package jvm

import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName

object InternalClassName {
    @JvmStatic
    fun byInternalName(internalName: String): JvmClassName = JvmClassName.byInternalName(internalName)
}
