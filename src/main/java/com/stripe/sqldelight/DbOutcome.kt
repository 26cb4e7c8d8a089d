/*
 * The result of a database call: Success with its value, or one of four Failure kinds, each
 * wrapping its Throwable.
 */
package com.stripe.sqldelight

internal sealed interface DbOutcome<out T> {
    data class Success<T>(val value: T) : DbOutcome<T>
    sealed interface Failure : DbOutcome<Nothing> {
        data class CorruptFile(val cause: Throwable) : Failure
        data class SqliteException(val cause: Throwable) : Failure
        data class GenericException(val cause: Throwable) : Failure
        data class GenericError(val cause: Throwable) : Failure
    }
}
