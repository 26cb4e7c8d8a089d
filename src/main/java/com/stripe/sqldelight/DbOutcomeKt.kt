/*
 * Returns the Throwable from any Failure kind, so callers don't have to match each case.
 */
package com.stripe.sqldelight

internal fun DbOutcome.Failure.throwable() = when (this) {
    is DbOutcome.Failure.CorruptFile -> cause
    is DbOutcome.Failure.SqliteException -> cause
    is DbOutcome.Failure.GenericException -> cause
    is DbOutcome.Failure.GenericError -> cause
}
