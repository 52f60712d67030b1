package o7

import androidx.room.EntityInsertAdapter
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.missingField

/** Room's insert adapter under the names the generated DAO code uses. */
abstract class l_2<T> : EntityInsertAdapter<T>() {
    abstract fun r(statement: SQLiteStatement, entity: T)
    abstract fun z(): String
    override fun bind(statement: SQLiteStatement, entity: T) = r(statement, entity)
    override fun createQuery(): String = z()
    fun G(connection: SQLiteConnection, entity: T) = insert(connection, entity)
}

/** Room's statement helpers and Apollo's missing-field error. */
object d_2 {
    @JvmStatic fun F(reader: JsonReader, name: String): Nothing = missingField(reader, name)
    @JvmStatic fun C(statement: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(statement, name)
}
