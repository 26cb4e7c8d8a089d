// Stands in for kotlin-reflect's StandardNames.FqNames (renamed package): hands on to the served names.
package builtins

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.name.FqName

object BuiltinNames {
    @JvmField
    val ANNOTATION_RETENTION: FqName = StandardNames.FqNames.retention
}
