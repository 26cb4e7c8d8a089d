// Stands in for the shrunk app's merged lambda (renamed package "qf", kind argument): kind 1
// searches one child filter for the item.
package qf

import app.filter.DefaultStrings
import kotlin.reflect.jvm.internal.impl.name.FqName

class DescriptorBuilder(private val item: FqName, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(child: Any?): Any? = when (kind) {
        1 -> (child as DefaultStrings).searchByItem(item)
        else -> throw IllegalArgumentException("kind $kind")
    }
}
