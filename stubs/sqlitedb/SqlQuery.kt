// androidx.sqlite's SupportSQLiteQuery and SupportSQLiteProgram under the second names the code uses
// for them (see y3).
package sqlitedb

typealias SqlQuery = y3.SqlQuery

typealias SqlProgram = y3.SqlProgram
