/*
 * Holds either the byte sizes of a database and its side files, or a reason they are unknown.
 */
package com.stripe.sqldelight

internal sealed class DatabaseFileSize {
    data class Measured(
        val mainFileBytes: Long,
        val journalBytes: Long,
        val walBytes: Long,
        val shmBytes: Long
    ) : DatabaseFileSize()

    data class Unresolvable(val reason: String) : DatabaseFileSize()
}
