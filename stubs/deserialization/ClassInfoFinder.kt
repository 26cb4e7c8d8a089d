// kotlin-reflect's ClassDataFinder (renamed package): findRuntimeDescriptor gives a class's metadata,
// ClassInfo being ClassData under the second name the code uses for it.
package deserialization

import names.ClassRef

typealias ClassInfo = ClassData

fun interface ClassInfoFinder {
    fun findRuntimeDescriptor(classRef: ClassRef): ClassInfo?
}
