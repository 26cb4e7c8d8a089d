// Stands in for kotlin-reflect's AnnotationDescriptor (renamed): an entry known by its fully
// qualified name (null where it has none).
package app.filter

import kotlin.reflect.jvm.internal.impl.name.FqName

interface FilterEntry {
    val item: FqName?
}
