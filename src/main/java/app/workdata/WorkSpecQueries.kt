package app.workdata

import android.database.sqlite.SQLiteDatabase

/**
 * The queries on the work specs, run on [database].
 */
class WorkSpecQueries(@JvmField val database: SQLiteDatabase)
