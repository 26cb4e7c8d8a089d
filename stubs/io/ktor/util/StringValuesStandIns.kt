// Stands in for ktor's StringValues and its builders under the obfuscated names the code uses:
// o_2 values by name (b the names), m_2 a builder (b the names, g appends values), n_2 a
// parameters builder.
package io.ktor.util

interface o_2 {
    fun b(): Set<String>
}

interface m_2 {
    fun b(): Set<String>
    fun g(name: String, values: List<String>)
}

interface n_2 : m_2
