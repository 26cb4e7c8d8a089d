// Stands in for ktor's URL parameters builder and codecs under the obfuscated names the code uses,
// handing on to ktor's own encoders: u_2 the builder (a its values by name), c_2.f the decoded
// view of a builder, a_2.f the encoding of a name or value.
package io.ktor.http

import io.ktor.util.n_2
import io.ktor.util.o_2

class u_2 : n_2, o_2 {
    @JvmField
    val a = LinkedHashMap<String, MutableList<String>>()

    override fun b(): Set<String> = a.keys

    override fun g(name: String, values: List<String>) {
        a.getOrPut(name) { mutableListOf() }.addAll(values)
    }
}

object c_2 {
    @JvmStatic
    fun f(builder: u_2): Any {
        val decoded = u_2()
        for ((name, values) in builder.a) {
            decoded.g(name.decodeURLQueryComponent(), values.map { it.decodeURLQueryComponent(plusIsSpace = true) })
        }
        return decoded
    }
}

object a_2 {
    @JvmStatic
    fun f(text: String, spaceToPlus: Boolean): String = text.encodeURLParameter(spaceToPlus)
}
