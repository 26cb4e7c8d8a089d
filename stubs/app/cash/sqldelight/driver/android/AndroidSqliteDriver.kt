// Stands in for SQLDelight's Android driver (app.cash.sqldelight:android-driver, not served here):
// a SqlDriver over androidx.sqlite's framework open helper, so Android's SQLite does the work.
package app.cash.sqldelight.driver.android

import android.content.Context
import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.cash.sqldelight.Query
import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import app.cash.sqldelight.db.SqlSchema

/**
 * Runs SQLDelight's calls on a database that androidx.sqlite's framework helper opens on first
 * use. Updates compile a statement for each call. Queries collect their bound values first and
 * bind them when the query runs. Only the outermost transaction begins and ends the database
 * transaction. Listeners are kept per query key.
 */
class AndroidSqliteDriver private constructor(
    private val openHelper: SupportSQLiteOpenHelper?,
    private var openDatabase: SupportSQLiteDatabase?,
) : SqlDriver {
    constructor(schema: SqlSchema<QueryResult.Value<Unit>>, context: Context, name: String?) : this(
        FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(context)
                .name(name)
                .callback(object : SupportSQLiteOpenHelper.Callback(schema.version.toInt()) {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        schema.create(AndroidSqliteDriver(null, db))
                    }

                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
                        schema.migrate(AndroidSqliteDriver(null, db), oldVersion.toLong(), newVersion.toLong())
                    }
                })
                .build()
        ),
        null,
    )

    private val database: SupportSQLiteDatabase
        get() = openDatabase ?: openHelper!!.writableDatabase.also { openDatabase = it }
    private val listeners = linkedMapOf<String, MutableSet<Query.Listener>>()
    private var transaction: Transaction? = null

    private inner class Transaction(override val enclosingTransaction: Transacter.Transaction?) :
        Transacter.Transaction() {
        override fun endTransaction(successful: Boolean): QueryResult<Unit> {
            if (enclosingTransaction == null) {
                if (successful) database.setTransactionSuccessful()
                database.endTransaction()
            }
            transaction = enclosingTransaction as Transaction?
            return QueryResult.Unit
        }
    }

    override fun newTransaction(): QueryResult<Transacter.Transaction> {
        val enclosing = transaction
        if (enclosing == null) database.beginTransactionNonExclusive()
        return QueryResult.Value(Transaction(enclosing).also { transaction = it })
    }

    override fun currentTransaction(): Transacter.Transaction? = transaction

    /**
     * identifier is ignored and each call compiles and closes its own statement, unlike
     * SQLDelight's driver, which caches compiled statements by identifier.
     */
    override fun execute(
        identifier: Int?,
        sql: String,
        parameters: Int,
        binders: (SqlPreparedStatement.() -> Unit)?,
    ): QueryResult<Long> {
        val statement = database.compileStatement(sql)
        statement.use {
            binders?.invoke(Statement(it))
            return QueryResult.Value(it.executeUpdateDelete().toLong())
        }
    }

    override fun <R> executeQuery(
        identifier: Int?,
        sql: String,
        mapper: (SqlCursor) -> QueryResult<R>,
        parameters: Int,
        binders: (SqlPreparedStatement.() -> Unit)?,
    ): QueryResult<R> {
        val bound = arrayOfNulls<Any?>(parameters)
        binders?.invoke(Collected(bound))
        val query = object : SupportSQLiteQuery {
            override val sql: String = sql
            override val argCount: Int = parameters
            override fun bindTo(statement: SupportSQLiteProgram) {
                bound.forEachIndexed { index, value ->
                    when (value) {
                        null -> statement.bindNull(index + 1)
                        is Long -> statement.bindLong(index + 1, value)
                        is Double -> statement.bindDouble(index + 1, value)
                        is String -> statement.bindString(index + 1, value)
                        is ByteArray -> statement.bindBlob(index + 1, value)
                    }
                }
            }
        }
        return database.query(query).use { mapper(Rows(it)) }
    }

    override fun addListener(vararg queryKeys: String, listener: Query.Listener) {
        queryKeys.forEach { listeners.getOrPut(it) { linkedSetOf() }.add(listener) }
    }

    override fun removeListener(vararg queryKeys: String, listener: Query.Listener) {
        queryKeys.forEach { listeners[it]?.remove(listener) }
    }

    override fun notifyListeners(vararg queryKeys: String) {
        queryKeys.flatMap { listeners[it].orEmpty() }.toSet().forEach { it.queryResultsChanged() }
    }

    /**
     * A driver made without an open helper, as in onCreate and onUpgrade, leaves its database open
     * here; SQLDelight's driver closes the database in that case.
     */
    override fun close() {
        openHelper?.close()
        openDatabase = null
    }

    private class Statement(private val statement: androidx.sqlite.db.SupportSQLiteStatement) : SqlPreparedStatement {
        override fun bindBytes(index: Int, bytes: ByteArray?) =
            if (bytes == null) statement.bindNull(index + 1) else statement.bindBlob(index + 1, bytes)
        override fun bindLong(index: Int, long: Long?) =
            if (long == null) statement.bindNull(index + 1) else statement.bindLong(index + 1, long)
        override fun bindDouble(index: Int, double: Double?) =
            if (double == null) statement.bindNull(index + 1) else statement.bindDouble(index + 1, double)
        override fun bindString(index: Int, string: String?) =
            if (string == null) statement.bindNull(index + 1) else statement.bindString(index + 1, string)
        override fun bindBoolean(index: Int, boolean: Boolean?) =
            bindLong(index, boolean?.let { if (it) 1L else 0L })
    }

    private class Collected(private val values: Array<Any?>) : SqlPreparedStatement {
        override fun bindBytes(index: Int, bytes: ByteArray?) { values[index] = bytes }
        override fun bindLong(index: Int, long: Long?) { values[index] = long }
        override fun bindDouble(index: Int, double: Double?) { values[index] = double }
        override fun bindString(index: Int, string: String?) { values[index] = string }
        override fun bindBoolean(index: Int, boolean: Boolean?) { values[index] = boolean?.let { if (it) 1L else 0L } }
    }

    private class Rows(private val cursor: Cursor) : SqlCursor {
        override fun next(): QueryResult<Boolean> = QueryResult.Value(cursor.moveToNext())
        override fun getString(index: Int): String? = if (cursor.isNull(index)) null else cursor.getString(index)
        override fun getLong(index: Int): Long? = if (cursor.isNull(index)) null else cursor.getLong(index)
        override fun getBytes(index: Int): ByteArray? = if (cursor.isNull(index)) null else cursor.getBlob(index)
        override fun getDouble(index: Int): Double? = if (cursor.isNull(index)) null else cursor.getDouble(index)
        override fun getBoolean(index: Int): Boolean? = getLong(index)?.let { it == 1L }
    }
}
