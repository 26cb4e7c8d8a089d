// Stands in for kotlin-reflect's LazyJavaPackageFragment (renamed package): a Java package fragment
// with its resolver context, whose javaResolver resolves a Java class to its descriptor.
package javaloading

import descriptors.PackageFragment
import descriptorsimpl.ClassModel
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.a_2
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

class JavaPackageFragment(override val fqName: FqName, val context: Context) : PackageFragment {
    class Context(val javaResolver: JavaResolver)

    fun interface JavaResolver {
        fun resolveClass(name: Name, javaClass: a_2): ClassModel?
    }
}
