// Stands in for kotlin-reflect's Annotations (renamed): a set of entries that can be searched by
// their fully qualified name.
package app.filter

import tg.Item

interface DefaultStrings : Iterable<FilterEntry> {
    fun isEmpty(): Boolean

    fun containsItem(item: Item): Boolean

    fun searchByItem(item: Item): FilterEntry?
}
