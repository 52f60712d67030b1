package app.sqlite

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

// androidx.sqlite's connection and its one-statement helper under the names the open delegate uses.
typealias DbConnection = SQLiteConnection

object DbSql {
    fun execSql(connection: SQLiteConnection, sql: String) = connection.execSQL(sql)
}
