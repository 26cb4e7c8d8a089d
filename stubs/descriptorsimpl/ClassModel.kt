// Stands in for kotlin-reflect's class descriptor (renamed package): innerScope holds its nested
// classifiers by name.
package descriptorsimpl

import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.name.Name

interface ClassModel {
    fun innerScope(): Scope?

    fun interface Scope {
        fun findClassifier(name: Name, location: NoLookupLocation): Any?
    }
}
