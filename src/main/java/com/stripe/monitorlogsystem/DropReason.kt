/*
 * Maps each DbOutcome failure subtype to the DropReason of the same kind, with one case per
 * subtype.
 */
package com.stripe.monitorlogsystem

import com.stripe.sqldelight.DbOutcome

internal fun DbOutcome.Failure.dropReason() = when (this) {
    is DbOutcome.Failure.SqliteException -> DropReason.SQLITE_EXCEPTION
    is DbOutcome.Failure.CorruptFile -> DropReason.CORRUPT_FILE
    is DbOutcome.Failure.GenericException -> DropReason.GENERIC_EXCEPTION
    is DbOutcome.Failure.GenericError -> DropReason.GENERIC_ERROR
}
