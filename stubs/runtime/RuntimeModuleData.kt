// Stands in for kotlin-reflect's RuntimeModuleData and PackagePartScopeCache (renamed package): the
// cache of package part scopes by class id with the resolver and class finder it reads parts with.
package runtime

import finder.ClassFinder
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.jvm.internal.impl.load.kotlin.DeserializedDescriptorResolver
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

interface RuntimeModuleData {
    val packagePartCache: PackagePartCache
}

class PackagePartCache(val resolver: DeserializedDescriptorResolver, val classFinder: ClassFinder) {
    val scopes = ConcurrentHashMap<ClassId, MemberScope>()
}
