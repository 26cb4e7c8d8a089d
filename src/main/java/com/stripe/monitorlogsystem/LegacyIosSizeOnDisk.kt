/*
 * Sorts a byte count into seven size buckets. These match KmpSizeOnDisk except for an extra band
 * from 32 up to 50 * MB_TO_BYTES, so here only negative counts and counts at or above 50 *
 * MB_TO_BYTES are invalid.
 */
package com.stripe.monitorlogsystem

/**
 * Buckets a database's size on disk using the legacy iOS ranges.
 */
public enum class LegacyIosSizeOnDisk : SizeOnDisk {
    LESS_THAN_ZERO,
    ZERO_TO_HUNDRED_KB,
    HUNDRED_KB_TO_ONE_MB,
    ONE_MB_TO_FIVE_MB,
    FIVE_MB_TO_THIRTY_TWO_MB,
    THIRTY_TWO_MB_TO_FIFTY_MB,
    OVER_FIFTY_MB,
    ;

    override val isValidSize
        get() =
            when (this) {
                LESS_THAN_ZERO -> false
                ZERO_TO_HUNDRED_KB -> true
                HUNDRED_KB_TO_ONE_MB -> true
                ONE_MB_TO_FIVE_MB -> true
                FIVE_MB_TO_THIRTY_TWO_MB -> true
                THIRTY_TWO_MB_TO_FIFTY_MB -> true
                OVER_FIFTY_MB -> false
            }

    companion object {
        /**
         * Each check is strict and tried in order. So a count of exactly 32 * MB_TO_BYTES is
         * THIRTY_TWO_MB_TO_FIFTY_MB, not FIVE_MB_TO_THIRTY_TWO_MB, and exactly 50 * MB_TO_BYTES is
         * OVER_FIFTY_MB.
         */
        public fun fromBytes(sizeInBytes: Long): LegacyIosSizeOnDisk =
            when {
                sizeInBytes < 0 -> LESS_THAN_ZERO
                sizeInBytes < 100 * KB_TO_BYTES -> ZERO_TO_HUNDRED_KB
                sizeInBytes < MB_TO_BYTES -> HUNDRED_KB_TO_ONE_MB
                sizeInBytes < 5 * MB_TO_BYTES -> ONE_MB_TO_FIVE_MB
                sizeInBytes < 32 * MB_TO_BYTES -> FIVE_MB_TO_THIRTY_TWO_MB
                sizeInBytes < 50 * MB_TO_BYTES -> THIRTY_TWO_MB_TO_FIFTY_MB
                else -> OVER_FIFTY_MB
            }
    }
}
