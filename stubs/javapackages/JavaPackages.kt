// Stands in for kotlin-reflect's LazyJavaPackageFragment and its JvmPackageScope (renamed package):
// the fragment's lazily read class files and the scope's fragment and resolver context.
package javapackages

import kotlin.reflect.KProperty
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue

interface PackageFragment : PackageFragmentDescriptor {
    /** The package's class files by their part name. */
    val binaryClassesLazy: NotNullLazyValue<Map<String, ReflectKotlinClass>>

    companion object {
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(PackageFragment::binaryClassesLazy)
    }
}

interface PackageScope {
    val packageFragment: PackageFragment
    val context: Context

    interface Context {
        val components: Any
    }
}
