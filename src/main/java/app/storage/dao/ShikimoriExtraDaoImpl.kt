package app.storage.dao

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import com.nortevik.data.model.db.AccountLocal
import com.nortevik.data.model.db.StatsLocal
import com.nortevik.data.model.db.StatusLocal
import app.database.shikimori.LocalListHolder
import com.squareup.moshi.JsonAdapter
import m2.C0
import m2.k0
import m2.p
import m2.s0

/** The signed-in account's row; its lists are kept as JSON text. */
public class ShikimoriExtraDaoImpl(
    __db: RoomDatabase,
) {
    private val __db: RoomDatabase = __db

    /** The adapter of LocalListHolder [kind] (1 status rows, else stats rows) for the list of [T]. */
    class ListConverter<T>(kind: Int) {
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
        val statement = it.C0("SELECT `account`.`id` AS `id`, `account`.`nickname` AS `nickname`, `account`.`avatar` AS `avatar`, `account`.`last_online` AS `last_online`, `account`.`name` AS `name`, `account`.`sex` AS `sex`, `account`.`anime_stats` AS `anime_stats`, `account`.`anime_scores` AS `anime_scores`, `account`.`anime_types` AS `anime_types` FROM 'account'")
        try {
            if (!statement.s0()) return@performSuspending null
            fun <T> list(index: Int, converter: ListConverter<T>) =
                if (statement.k0(index)) null else converter.adapter.fromJson(statement.p(index)) ?: emptyList()
            AccountLocal(statement.getLong(0), statement.p(1), statement.p(2), statement.p(3), statement.p(4), statement.p(5),
                list(6, statusConverter), list(7, statsConverter), list(8, statsConverter))
        } finally {
            statement.close()
        }
    }

    suspend fun deleteAccount(): Unit = performSuspending(__db, false, true) {
        val statement = it.C0("DELETE FROM 'account'")
        try { statement.s0() } finally { statement.close() }
    }
}
