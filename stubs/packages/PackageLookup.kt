// Stands in for kotlin-reflect's PackageFragmentProvider (renamed package): the fragments of a package.
package packages

import kotlin.reflect.jvm.internal.impl.name.FqName

fun interface PackageLookup {
    fun fragmentsFor(fqName: FqName): List<Any>
}
