/*
 * Updates the score, status, episode count and review text of one user_rate row, chosen by its id,
 * on the connection it is given.
 */
package app.storage.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class UserRateScoreUpdate(
    val score: Int,
    val status: String,
    val episodes: Int,
    val text: String,
    val userRateId: Int,
) : (SQLiteConnection) -> Unit {
    override fun invoke(
        _connection: SQLiteConnection,
    ) {
        // Only these four columns change; every other column of the row keeps its stored value.
        val _stmt_15: SQLiteStatement = _connection.prepare(
            "UPDATE 'user_rate' SET score = ?, status = ?, episodes = ?, text = ? WHERE id = ?"
        )
        try {
            var _argIndex: Int = 1
            // The Int values are widened to Long because integer binding takes a Long.
            val _tmp: Long = score.toLong()
            _stmt_15.bindLong(_argIndex, _tmp)
            _argIndex = 2
            val _tmp_1: String = status
            _stmt_15.bindText(_argIndex, _tmp_1)
            _argIndex = 3
            val _tmp_2: Long = episodes.toLong()
            _stmt_15.bindLong(_argIndex, _tmp_2)
            _argIndex = 4
            val _tmp_3: String = text
            _stmt_15.bindText(_argIndex, _tmp_3)
            _argIndex = 5
            val _tmp_4: Long = userRateId.toLong()
            _stmt_15.bindLong(_argIndex, _tmp_4)
            // A single step runs the update. Its result is not read, so an id that matches no row
            // leaves the table unchanged and raises no error.
            _stmt_15.step()
        } finally {
            _stmt_15.close()
        }
    }
}
