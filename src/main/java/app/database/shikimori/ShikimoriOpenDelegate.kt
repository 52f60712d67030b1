/*
 * Defines the Room schema for the `account` and `user_rate` tables and handles their creation,
 * removal and validation, plus per-connection setup when the database opens. `createAllTables`
 * writes both tables and the master row, and `dropAllTables` removes only the two entity tables.
 * `onOpen` reads the connection's query-only flag, and on writable connections it rebuilds the
 * modification log table and forces a trigger sync before starting any multi-instance client.
 * `onValidateSchema` compares hand-built `TableInfo` descriptions with what the open database
 * reports. The column lists there must stay in step with the CREATE statements, or opening fails
 * validation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.database.shikimori

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.startup.OpenDelegate
import com.nortevik.data.database.ShikimoriDatabase_Impl
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * The first string passed to the superclass is the same hash that `createAllTables` writes into
 * row 42 of `room_master_table`, so the two must change together. The schema version is 1.
 */
class ShikimoriOpenDelegate(val database: ShikimoriDatabase_Impl) : OpenDelegate("b7c1fa11b84cc1800d7e76cb2760add7", 1, "0a2ba033def547f61f677f30cca329e3") {

    override fun createAllTables(connection: SQLiteConnection) {
        // `id` is the only primary key column, and the last three columns are the only nullable
        // ones. IF NOT EXISTS makes a repeated call harmless when the table already exists.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `account` (`id` INTEGER NOT NULL, `nickname` TEXT NOT NULL, `avatar` TEXT NOT NULL, `last_online` TEXT NOT NULL, `name` TEXT NOT NULL, `sex` TEXT NOT NULL, `anime_stats` TEXT, `anime_scores` TEXT, `anime_types` TEXT, PRIMARY KEY(`id`))")
        // There are 26 columns. The first 11, from `id` to `updated_at`, are NOT NULL, and the 15
        // from `anime_id` onward are nullable, matching the `notNull` flags in `onValidateSchema`.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user_rate` (`id` INTEGER NOT NULL, `score` INTEGER NOT NULL, `status` TEXT NOT NULL, `text` TEXT NOT NULL, `episodes` INTEGER NOT NULL, `chapters` INTEGER NOT NULL, `volumes` INTEGER NOT NULL, `text_html` TEXT NOT NULL, `rewatches` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `anime_id` INTEGER, `name` TEXT, `russian` TEXT, `url` TEXT, `kind` TEXT, `anime_score` REAL, `anime_status` TEXT, `anime_episodes` INTEGER, `anime_episodes_aired` INTEGER, `aired_on` INTEGER, `released_on` INTEGER, `original` TEXT, `preview` TEXT, `x96` TEXT, `x48` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id 42 keeps a single row, so re-running creation
        // overwrites the stored hash instead of adding another row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b7c1fa11b84cc1800d7e76cb2760add7')")
    }

    /**
     * Leaves `room_master_table` and any triggers in place.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `account`")
        connection.execSQL("DROP TABLE IF EXISTS `user_rate`")
    }

    override fun onPreMigrate(connection: SQLiteConnection) {}

    override fun onOpen(connection: SQLiteConnection) {
        val tracker = database.getChangeTracker()
        val triggerTracker = tracker.triggerTracker
        val readOnly = connection.prepare("PRAGMA query_only").use { statement ->
            statement.step()
            statement.getLong(0) != 0L
        }

        if (!readOnly) {
            connection.execSQL("PRAGMA temp_store = MEMORY")
            connection.execSQL("PRAGMA recursive_triggers = 1")
            // Dropping first means each open starts with an empty log, so no table ids are still
            // marked invalidated from earlier.
            connection.execSQL("DROP TABLE IF EXISTS room_table_modification_log")
            if (triggerTracker.useTempTable) {
                connection.execSQL("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)")
            } else {
                // Removing "TEMP" from the statement yields a regular table, since that word
                // appears only as the keyword in this SQL.
                connection.execSQL("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)".replace("TEMP", ""))
            }

            val tableStates = triggerTracker.observerState
            (tableStates.lock as ReentrantLock).withLock {
                // The triggers are marked for a sync while holding the observer lock.
                tableStates.forceNeedSync()
            }
        }

        // Runs on every open, read-only or not. `checkNotNull` throws IllegalStateException if a
        // client exists but `serviceIntent` is null.
        synchronized(tracker.clientLock) {
            tracker.multiInstanceClient?.let {
                it.start(checkNotNull(tracker.serviceIntent))
            }
        }
    }

    override fun onPostMigrate(connection: SQLiteConnection) {}

    override fun dropFtsSyncTriggers(connection: SQLiteConnection) {
        val triggerNames = buildList {
            // All names are collected and the statement is closed before any DROP runs, so no
            // trigger is dropped while the SELECT over sqlite_master is still being stepped.
            connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { cursor ->
                while (cursor.step()) {
                    add(cursor.getText(0))
                }
            }
        }

        for (triggerName in triggerNames) {
            // Only triggers with this prefix are dropped, and other triggers stay.
            if (triggerName.startsWith("room_fts_content_sync_")) {
                connection.execSQL("DROP TRIGGER IF EXISTS $triggerName")
            }
        }
    }

    /**
     * Each `Column` gives the name, type, not-null flag, primary key position (1 for `id`, 0
     * otherwise), no default, and a created-from value of 1. Validation stops at the first table
     * that differs, so `user_rate` is checked only if `account` matched.
     */
    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Account table schema validation
        val accountColumns = mutableMapOf(
            "id" to TableInfo.Column("id", "INTEGER", true, 1, null, 1),
            "nickname" to TableInfo.Column("nickname", "TEXT", true, 0, null, 1),
            "avatar" to TableInfo.Column("avatar", "TEXT", true, 0, null, 1),
            "last_online" to TableInfo.Column("last_online", "TEXT", true, 0, null, 1),
            "name" to TableInfo.Column("name", "TEXT", true, 0, null, 1),
            "sex" to TableInfo.Column("sex", "TEXT", true, 0, null, 1),
            "anime_stats" to TableInfo.Column("anime_stats", "TEXT", false, 0, null, 1),
            "anime_scores" to TableInfo.Column("anime_scores", "TEXT", false, 0, null, 1),
            "anime_types" to TableInfo.Column("anime_types", "TEXT", false, 0, null, 1)
        )
        // The empty foreign key and index sets mean the stored table must also have none, or the
        // comparison fails.
        val accountInfo = TableInfo("account", accountColumns, LinkedHashSet(), LinkedHashSet())
        val accountExisting = TableInfo.read(connection, "account")

        if (accountInfo != accountExisting) {
            // The message shows both descriptions so a mismatch in a single column can be spotted.
            return RoomOpenDelegate.ValidationResult(false, "account(com.nortevik.data.model.db.AccountLocal).\n Expected:\n$accountInfo\n Found:\n$accountExisting")
        }

        // User rate table schema validation
        val userRateColumns = mutableMapOf(
            "id" to TableInfo.Column("id", "INTEGER", true, 1, null, 1),
            "score" to TableInfo.Column("score", "INTEGER", true, 0, null, 1),
            "status" to TableInfo.Column("status", "TEXT", true, 0, null, 1),
            "text" to TableInfo.Column("text", "TEXT", true, 0, null, 1),
            "episodes" to TableInfo.Column("episodes", "INTEGER", true, 0, null, 1),
            "chapters" to TableInfo.Column("chapters", "INTEGER", true, 0, null, 1),
            "volumes" to TableInfo.Column("volumes", "INTEGER", true, 0, null, 1),
            "text_html" to TableInfo.Column("text_html", "TEXT", true, 0, null, 1),
            "rewatches" to TableInfo.Column("rewatches", "INTEGER", true, 0, null, 1),
            "created_at" to TableInfo.Column("created_at", "INTEGER", true, 0, null, 1),
            "updated_at" to TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1),
            "anime_id" to TableInfo.Column("anime_id", "INTEGER", false, 0, null, 1),
            "name" to TableInfo.Column("name", "TEXT", false, 0, null, 1),
            "russian" to TableInfo.Column("russian", "TEXT", false, 0, null, 1),
            "url" to TableInfo.Column("url", "TEXT", false, 0, null, 1),
            "kind" to TableInfo.Column("kind", "TEXT", false, 0, null, 1),
            "anime_score" to TableInfo.Column("anime_score", "REAL", false, 0, null, 1),
            "anime_status" to TableInfo.Column("anime_status", "TEXT", false, 0, null, 1),
            "anime_episodes" to TableInfo.Column("anime_episodes", "INTEGER", false, 0, null, 1),
            "anime_episodes_aired" to TableInfo.Column("anime_episodes_aired", "INTEGER", false, 0, null, 1),
            "aired_on" to TableInfo.Column("aired_on", "INTEGER", false, 0, null, 1),
            "released_on" to TableInfo.Column("released_on", "INTEGER", false, 0, null, 1),
            "original" to TableInfo.Column("original", "TEXT", false, 0, null, 1),
            "preview" to TableInfo.Column("preview", "TEXT", false, 0, null, 1),
            "x96" to TableInfo.Column("x96", "TEXT", false, 0, null, 1),
            "x48" to TableInfo.Column("x48", "TEXT", false, 0, null, 1)
        )
        val userRateInfo = TableInfo("user_rate", userRateColumns, LinkedHashSet(), LinkedHashSet())
        val userRateExisting = TableInfo.read(connection, "user_rate")

        if (userRateInfo != userRateExisting) {
            return RoomOpenDelegate.ValidationResult(false, "user_rate(com.nortevik.data.model.db.UserRateLocal).\n Expected:\n$userRateInfo\n Found:\n$userRateExisting")
        }

        // Reached only when both tables match exactly.
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
