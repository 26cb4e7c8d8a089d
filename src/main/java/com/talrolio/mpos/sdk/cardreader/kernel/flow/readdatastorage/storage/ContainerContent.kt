/*
 * Holds a container identifier and its content bytes, with equality and hashing based on array
 * contents rather than array identity. clear wipes both arrays in place, and toByteArray hands out
 * the content array itself, so a wipe is seen by every caller holding it. The companion keeps a
 * call counter and returns a cached value, deriving a new one only on some calls.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.readdatastorage.storage

import com.talrolio.mpos.sdk.card.apdu.base.Support
import com.shared.bytes.wipe
import com.shared.data.Clearable

internal class ContainerContent(
        val containerId: ByteArray,
        val content: ByteArray

) : Clearable {

    /**
     * Both arrays are empty when built through this constructor.
     */
    private constructor() : this(ByteArray(0), ByteArray(0))

    override fun clear() {
        containerId.wipe()
        content.wipe()
    }

    /**
     * Two instances with distinct arrays but equal bytes in both fields are equal.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is ContainerContent -> {
                when {
                    !this.containerId.contentEquals(other.containerId) -> false
                    !this.content.contentEquals(other.content) -> false
                    else -> true
                }
            }
            else -> false
        }
    }

    override fun hashCode(): Int {
        var result = containerId.contentHashCode()
        // Mixes both fields in the same order that equals checks them, so equal instances always
        // share a hash.
        result = 31 * result + content.contentHashCode()
        return result
    }

    override fun toByteArray(): ByteArray = content

    override fun toString(): String {
        val builder = StringBuilder("ContainerContent(containerId=")
        Support.appendArray(containerId, builder, ", content=")
        return builder.append(content.contentToString()).append(")").toString()
    }

    companion object {
        @JvmField
        var callCount = 0

        @JvmField
        var cachedValue = 0

        // Refreshes the cached value once every 7931783 calls.
        @JvmStatic
        fun nextCachedValue(): Int {
            val count = callCount
            callCount = count + 1
            // The counter is read before it is incremented, so the very first call (count 0)
            // derives a value. Counts 1 to 7931782 return the cache, and count 7931783 derives
            // again.
            if (count % 7931783 != 0) {
                return cachedValue
            }
            cachedValue = Support.derive(228524568)
            return cachedValue
        }
    }
}
