// Stands in for Sentry's Objects helper under the obfuscated name the code uses: f requires a value.
package io.sentry.util

object b_2 {
    @JvmStatic
    fun <T> f(value: T?, message: String): T = Objects.requireNonNull(value, message)
}
