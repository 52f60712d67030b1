/*
 * Binds an AccountLocal into Room's insert statement for the account table. The three list fields
 * are serialized to JSON text through the converters held by the DAO. Each bind position must
 * match the column order in createQuery.
 */
package app.storage.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.nortevik.data.model.db.AccountLocal
import com.nortevik.data.model.db.StatsLocal
import com.nortevik.data.model.db.StatusLocal

public class AccountInsertStatement(
    private val __converters: ShikimoriExtraDaoImpl,
) : EntityInsertAdapter<AccountLocal>() {
    public override fun bind(
        statement: SQLiteStatement,
        entity: AccountLocal,
    ) {
        val id = entity.id
        // The id is widened to Long for binding and fills the first placeholder, id.
        statement.bindLong(1, id.toLong())
        statement.bindText(2, entity.nickname)
        statement.bindText(3, entity.avatar)
        statement.bindText(4, entity.lastOnline)
        statement.bindText(5, entity.name)
        statement.bindText(6, entity.sex)
        // A null list binds SQL NULL rather than JSON text, so a null field is stored as NULL in
        // the column.
        val __tmp: List<StatusLocal>? = entity.anime
        val _tmp: String? = if (__tmp == null) {
            null
        } else {
            __converters.statusConverter.adapter.toJson(__tmp)
        }

        if (_tmp == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, _tmp)
        }
        // The scores and types lists both go through statsConverter, because both hold StatsLocal
        // items.
        val __tmp_1: List<StatsLocal>? = entity.scores
        val _tmp_1: String? = if (__tmp_1 == null) {
            null
        } else {
            __converters.statsConverter.adapter.toJson(__tmp_1)
        }

        if (_tmp_1 == null) {
            statement.bindNull(8)
        } else {
            statement.bindText(8, _tmp_1)
        }
        val __tmp_2: List<StatsLocal>? = entity.types
        val _tmp_2: String? = if (__tmp_2 == null) {
            null
        } else {
            __converters.statsConverter.adapter.toJson(__tmp_2)
        }

        if (_tmp_2 == null) {
            statement.bindNull(9)
        } else {
            statement.bindText(9, _tmp_2)
        }
    }

    /**
     * With OR REPLACE, a row that conflicts on a unique or primary key is deleted and replaced by
     * the new one instead of failing.
     */
    public override fun createQuery(): String =
        "INSERT OR REPLACE INTO `account` (`id`,`nickname`,`avatar`,`last_online`,`name`,`sex`,`anime_stats`,`anime_scores`,`anime_types`) VALUES (?,?,?,?,?,?,?,?,?)"
}
