// Stands in for the shared entry kotlin-reflect hands back when a single-name filter matches
// (renamed package "lg").
package lg

import app.filter.FilterEntry
import kotlin.reflect.jvm.internal.impl.name.FqName

class MatchedEntry private constructor() : FilterEntry {
    override val item: FqName? get() = null

    companion object {
        @JvmField
        val instance = MatchedEntry()
    }
}
