package app.support

import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection

object SupportUtils {
    /** The table as it stands in the database file. */
    fun readTableInfo(connection: SQLiteConnection, table: String): TableInfo = TableInfo.read(connection, table)
}
