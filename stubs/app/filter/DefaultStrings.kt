// Stands in for kotlin-reflect's Annotations (renamed): a set of entries that can be searched by
// their fully qualified name.
package app.filter

import kotlin.reflect.jvm.internal.impl.name.FqName

interface DefaultStrings : Iterable<FilterEntry> {
    fun isEmpty(): Boolean

    fun containsItem(item: FqName): Boolean

    fun searchByItem(item: FqName): FilterEntry?
}
