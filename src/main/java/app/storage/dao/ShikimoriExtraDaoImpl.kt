/*
 * Room access to the account table: insert a row through a statement object built with this DAO,
 * read the first row, or delete every row. The list columns are stored as JSON text. They are
 * turned back into lists with the Moshi adapters held by the two converters.
 */
package app.storage.dao

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import com.nortevik.data.model.db.AccountLocal
import com.nortevik.data.model.db.StatsLocal
import com.nortevik.data.model.db.StatusLocal
import app.database.shikimori.LocalListHolder
import com.squareup.moshi.JsonAdapter

/** The signed-in account's row; its lists are kept as JSON text. */
public class ShikimoriExtraDaoImpl(
    __db: RoomDatabase,
) {
    private val __db: RoomDatabase = __db

    /** The adapter of LocalListHolder [kind] (1 status rows, else stats rows) for the list of [T]. */
    class ListConverter<T>(kind: Int) {
        /**
         * The holder's adapter is untyped, so it is cast to the list type the caller names.
         */
        @Suppress("UNCHECKED_CAST")
        val adapter = LocalListHolder(kind).localEntries as JsonAdapter<List<T>>
    }

    val statusConverter = ListConverter<StatusLocal>(1)
    val statsConverter = ListConverter<StatsLocal>(0)
    private val insertAdapter = AccountInsertStatement(this)

    suspend fun insertAccount(account: AccountLocal): Unit =
        performSuspending(__db, false, true) { insertAdapter.insert(it, account) }

    /** The first account row (ContinuationDispatcher id 6's query), null when the table is empty. */
    suspend fun getAccount(): AccountLocal? = performSuspending(__db, true, false) {
        // The getters below read by position, so this column order fixes the indexes: 0 is the id,
        // 1 to 5 are text fields, 6 holds statuses, and 7 and 8 hold stats.
        val statement = it.prepare("SELECT `account`.`id` AS `id`, `account`.`nickname` AS `nickname`, `account`.`avatar` AS `avatar`, `account`.`last_online` AS `last_online`, `account`.`name` AS `name`, `account`.`sex` AS `sex`, `account`.`anime_stats` AS `anime_stats`, `account`.`anime_scores` AS `anime_scores`, `account`.`anime_types` AS `anime_types` FROM 'account'")
        try {
            // Returning from inside try still runs the finally block, so the statement is closed
            // on the empty path too.
            if (!statement.step()) return@performSuspending null
            // A NULL column gives a null list. Stored text that parses to null, such as the JSON
            // literal null, gives an empty list instead.
            fun <T> list(index: Int, converter: ListConverter<T>) =
                if (statement.isNull(index)) null else converter.adapter.fromJson(statement.getText(index)) ?: emptyList()
            AccountLocal(statement.getLong(0), statement.getText(1), statement.getText(2), statement.getText(3), statement.getText(4), statement.getText(5),
                list(6, statusConverter), list(7, statsConverter), list(8, statsConverter))
        } finally {
            statement.close()
        }
    }

    suspend fun deleteAccount(): Unit = performSuspending(__db, false, true) {
        // Deletes all rows in one statement; the write runs inside a transaction, like the insert.
        val statement = it.prepare("DELETE FROM 'account'")
        try { statement.step() } finally { statement.close() }
    }
}
