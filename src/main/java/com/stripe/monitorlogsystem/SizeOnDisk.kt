package com.stripe.monitorlogsystem

/**
 * A size bucket of a database on disk.
 */
interface SizeOnDisk {
    val name: String
    val isValidSize: Boolean
}

const val KB_TO_BYTES: Int = 1024
const val MB_TO_BYTES: Int = 1024 * KB_TO_BYTES

/**
 * The estimated largest on-disk size of a SQL database on a reader.
 */
object MaxStrideEstimatedSqlDbOnDiskSize {
    const val value: Int = 32 * MB_TO_BYTES
}
