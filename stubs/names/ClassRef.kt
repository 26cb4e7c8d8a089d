// Stands in for kotlin-reflect's ClassId (renamed package): a class's package and its name in it.
package names

import kotlin.reflect.jvm.internal.impl.name.FqName

data class ClassRef(val packageName: FqName, val relativeName: String)
