// Stands in for kotlin-reflect's DeserializedPackageFragment (renamed package): a package fragment
// read from metadata, with the finder of its classes' metadata.
package deserialized

import descriptors.PackageFragment
import deserialization.ClassInfoFinder
import kotlin.reflect.jvm.internal.impl.name.FqName

class DeserializedFragment(override val fqName: FqName, val classInfoFinder: ClassInfoFinder) : PackageFragment
