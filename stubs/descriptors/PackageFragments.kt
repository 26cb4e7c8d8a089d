// Stands in for kotlin-reflect's package fragments (renamed package): a fragment of a package, and
// the provider that collects a package's fragments.
package descriptors

import kotlin.reflect.jvm.internal.impl.name.FqName

interface PackageFragment {
    val fqName: FqName
}

fun interface FragmentProvider {
    fun collectFragments(packageName: FqName, fragments: MutableCollection<PackageFragment>)
}
