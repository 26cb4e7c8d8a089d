/*
 * Runs a database block and reports its result as a DbOutcome. In debug builds exceptions pass
 * through unchanged; otherwise they are caught and sorted into Failure kinds, except cancellation,
 * which is rethrown.
 */
package com.stripe.sqldelight

import android.database.sqlite.SQLiteDatabaseCorruptException
import android.database.sqlite.SQLiteException
import java.util.concurrent.CancellationException

internal class DefaultRunDbOperation(private val isDebugBuild: Boolean) : RunDbOperation {
    override fun <T> runOperation(block: () -> T): DbOutcome<T> {
        return when (isDebugBuild) {
            true -> runWithoutCatching(block)
            false -> catchAndTranslateExceptions(block)
        }
    }

    /**
     * The order of the catch clauses matters: the corrupt-file exception extends SQLiteException,
     * and CancellationException extends Exception, so each must be caught before its supertype.
     */
    private fun <T> catchAndTranslateExceptions(block: () -> T): DbOutcome<T> = try {
        DbOutcome.Success(block())
    } catch (e: SQLiteDatabaseCorruptException) {
        DbOutcome.Failure.CorruptFile(e)
    } catch (e: SQLiteException) {
        DbOutcome.Failure.SqliteException(e)
    } catch (exception: CancellationException) {
        // Rethrowing cancellation keeps it from being reported as a GenericException.
        throw exception
    } catch (e: Exception) {
        DbOutcome.Failure.GenericException(e)
    } catch (e: Throwable) {
        DbOutcome.Failure.GenericError(e)
    }

    private fun <T> runWithoutCatching(block: () -> T): DbOutcome<T> = DbOutcome.Success(block())
}
