// Stands in for the fragment library's FragmentStrictMode.Policy under the renamed package: the
// flags and the per-fragment-class allowed violations, read by the strict-mode functions.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package app.fragment.strictmode

import androidx.fragment.app.strictmode.FragmentStrictMode.Flag
import androidx.fragment.app.strictmode.Violation

class StrictModePolicy(
    val flags: Set<Flag>,
    val allowedViolations: Map<String, Set<Class<out Violation>>>,
) {
    companion object {
        /** No detection and no penalty. */
        @JvmField
        val DEFAULT = StrictModePolicy(emptySet(), emptyMap())
    }
}
