/*
 * Sorts a byte count into one of six size buckets and marks which buckets count as a valid size.
 * Negative counts and counts of 32 * MB_TO_BYTES or more are invalid.
 */
package com.stripe.monitorlogsystem

/**
 * Buckets a database's size on disk.
 */
public enum class KmpSizeOnDisk : SizeOnDisk {
    LESS_THAN_ZERO,
    ZERO_TO_HUNDRED_KB,
    HUNDRED_KB_TO_ONE_MB,
    ONE_MB_TO_FIVE_MB,
    FIVE_MB_TO_THIRTY_TWO_MB,
    OVER_THIRTY_TWO_MB,
    ;

    override val isValidSize
        get() =
            when (this) {
                LESS_THAN_ZERO -> false
                ZERO_TO_HUNDRED_KB -> true
                HUNDRED_KB_TO_ONE_MB -> true
                ONE_MB_TO_FIVE_MB -> true
                FIVE_MB_TO_THIRTY_TWO_MB -> true
                OVER_THIRTY_TWO_MB -> false
            }

    companion object {
        /**
         * Bounds are upper-exclusive and checked in order. So exactly 100 * KB_TO_BYTES lands in
         * HUNDRED_KB_TO_ONE_MB, and exactly MB_TO_BYTES lands in ONE_MB_TO_FIVE_MB.
         */
        public fun fromBytes(sizeInBytes: Long): KmpSizeOnDisk =
            when {
                sizeInBytes < 0 -> LESS_THAN_ZERO
                sizeInBytes < 100 * KB_TO_BYTES -> ZERO_TO_HUNDRED_KB
                sizeInBytes < MB_TO_BYTES -> HUNDRED_KB_TO_ONE_MB
                sizeInBytes < 5 * MB_TO_BYTES -> ONE_MB_TO_FIVE_MB
                sizeInBytes < 32 * MB_TO_BYTES -> FIVE_MB_TO_THIRTY_TWO_MB
                else -> OVER_THIRTY_TWO_MB
            }
    }
}
