/*
 * Wraps issuer script command bytes, built from a hex string, from a Tlv's encoding, or as an
 * empty array. isAvailable marks non-empty content. clear zeroes the bytes in place, and
 * toByteArray returns that same array. The companion counter re-reads a seed value on some calls
 * and otherwise returns the cache.
 */
package com.talrolio.mpos.sdk.data.external

import com.talrolio.mpos.sdk.card.apdu.base.Support
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.shared.data.Clearable
import com.shared.util.hexToBytes

internal data class IssuerScriptCommands(
        private val content: ByteArray
) : Clearable {

    internal constructor(hex: String) : this(
            content = hex.hexToBytes()
    )

    internal constructor(tlv: Tlv) : this(
            content = tlv.toByteArray()
    )

    internal constructor() : this(
            content = ByteArray(0)
    )

    /**
     * Set once at construction. clear keeps the array length, so a cleared non-empty instance
     * still reports true.
     */
    val isAvailable = content.size != 0

    override fun toByteArray(): ByteArray = content

    override fun clear() {
        // Zeroing keeps the size, so after clear, content compares equal to an all-zero array of
        // the same length.
        content.fill(0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as IssuerScriptCommands

        if (!content.contentEquals(other.content)) return false
        if (isAvailable != other.isAvailable) return false

        return true
    }

    override fun hashCode(): Int {
        var result = content.contentHashCode()
        // Follows the fields compared in equals, so equal instances always hash alike.
        result = 31 * result + isAvailable.hashCode()
        return result
    }

    companion object {
        @JvmField
        var cachedValue = 0

        @JvmField
        var callCount = 0

        // Refreshes the cached value once every 7717970 calls.
        @JvmStatic
        fun nextCachedValue(): Int {
            val count = callCount
            callCount = count + 1
            // The first call (count 0) reads a new seed. Counts 1 to 7717969 return the cache, and
            // count 7717970 reads again.
            if (count % 7717970 != 0) {
                return cachedValue
            }
            cachedValue = Support.seedValue()
            return cachedValue
        }
    }
}
