package m2

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

// androidx.sqlite's connection and statement under the names the generated DAO code uses.
typealias b_2 = SQLiteConnection
typealias d_2 = SQLiteStatement

fun SQLiteConnection.C0(sql: String): SQLiteStatement = prepare(sql)
fun SQLiteStatement.s0(): Boolean = step()
fun SQLiteStatement.g(index: Int, value: Long) = bindLong(index, value)
fun SQLiteStatement.f0(index: Int, value: Float) = bindFloat(index, value)
fun SQLiteStatement.a0(index: Int, value: String) = bindText(index, value)
fun SQLiteStatement.a(index: Int) = bindNull(index)
fun SQLiteStatement.p(index: Int): String = getText(index)
fun SQLiteStatement.k0(index: Int): Boolean = isNull(index)
