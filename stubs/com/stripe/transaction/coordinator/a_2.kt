// Stands in for an R8-merged lambda class of the card-payment SDK (obfuscated name): the record
// plugin passes kinds 23 and 24 as completion callbacks that take an error and do nothing more.
package com.stripe.transaction.coordinator

class a_2(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(error: Any?): Any? = Unit
}
