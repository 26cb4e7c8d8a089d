/*
 * Wraps a signature string so that data class equality and hashing go by it.
 */
package metadata.loading

internal data class MemberSignature(private val signature: String)
