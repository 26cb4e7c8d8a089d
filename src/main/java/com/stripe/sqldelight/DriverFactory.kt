package com.stripe.sqldelight

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

/**
 * Opens a SQLDelight driver on the database file [dbFileName], creating it from [schema] when new.
 */
interface DriverFactory {
    fun createDriver(schema: SqlSchema<QueryResult.Value<Unit>>, dbFileName: String): SqlDriver
}
