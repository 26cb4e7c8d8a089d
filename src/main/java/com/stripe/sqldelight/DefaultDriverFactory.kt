/*
 * Opens each database through AndroidSqliteDriver, which runs the schema's create on a new file
 * and its migrate when the stored version is older.
 */
package com.stripe.sqldelight

import android.content.Context
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import app.cash.sqldelight.driver.android.AndroidSqliteDriver

/**
 * Android's SQLite under the app's database directory.
 */
class DefaultDriverFactory(private val context: Context) : DriverFactory {
    override fun createDriver(schema: SqlSchema<QueryResult.Value<Unit>>, dbFileName: String): SqlDriver =
        AndroidSqliteDriver(schema, context, dbFileName)
}
