@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.database.shikimori

import app.schema.ColumnSchema
import app.schema.TableSchema
import app.sqlite.DbConnection
import app.sqlite.DbSql
import app.startup.OpenDelegate
import app.support.SupportUtils
import app.validation.ValidationOutcome
import com.nortevik.data.database.ShikimoriDatabase_Impl
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * The first hash given here must stay identical to the one written into room_master_table in
 * createAllTables.
 */
class ShikimoriOpenDelegate(val database: ShikimoriDatabase_Impl) : OpenDelegate("b7c1fa11b84cc1800d7e76cb2760add7", 1, "0a2ba033def547f61f677f30cca329e3") {

    override fun createAllTables(connection: DbConnection) {
        // These column definitions must agree with onValidateSchema in type, nullability and
        // primary key, or validation reports a mismatch.
        DbSql.execSql(connection, "CREATE TABLE IF NOT EXISTS `account` (`id` INTEGER NOT NULL, `nickname` TEXT NOT NULL, `avatar` TEXT NOT NULL, `last_online` TEXT NOT NULL, `name` TEXT NOT NULL, `sex` TEXT NOT NULL, `anime_stats` TEXT, `anime_scores` TEXT, `anime_types` TEXT, PRIMARY KEY(`id`))")
        DbSql.execSql(connection, "CREATE TABLE IF NOT EXISTS `user_rate` (`id` INTEGER NOT NULL, `score` INTEGER NOT NULL, `status` TEXT NOT NULL, `text` TEXT NOT NULL, `episodes` INTEGER NOT NULL, `chapters` INTEGER NOT NULL, `volumes` INTEGER NOT NULL, `text_html` TEXT NOT NULL, `rewatches` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `anime_id` INTEGER, `name` TEXT, `russian` TEXT, `url` TEXT, `kind` TEXT, `anime_score` REAL, `anime_status` TEXT, `anime_episodes` INTEGER, `anime_episodes_aired` INTEGER, `aired_on` INTEGER, `released_on` INTEGER, `original` TEXT, `preview` TEXT, `x96` TEXT, `x48` TEXT, PRIMARY KEY(`id`))")
        DbSql.execSql(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Row id 42 holds the identity hash. INSERT OR REPLACE keeps it at a single row.
        DbSql.execSql(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b7c1fa11b84cc1800d7e76cb2760add7')")
    }

    override fun dropAllTables(connection: DbConnection) {
        // room_master_table is not dropped here, so the identity row survives.
        DbSql.execSql(connection, "DROP TABLE IF EXISTS `account`")
        DbSql.execSql(connection, "DROP TABLE IF EXISTS `user_rate`")
    }

    override fun onPreMigrate(connection: DbConnection) {}

    override fun onOpen(connection: DbConnection) {
        val tracker = database.getChangeTracker()
        val triggerTracker = tracker.triggerTracker
        val readOnly = connection.prepare("PRAGMA query_only").use { localInfile ->
            localInfile.step()
            localInfile.getLong(0) != 0L
        }

        if (!readOnly) {
            DbSql.execSql(connection, "PRAGMA temp_store = MEMORY")
            DbSql.execSql(connection, "PRAGMA recursive_triggers = 1")
            // Dropping before creating gives every open a fresh, empty modification log.
            DbSql.execSql(connection, "DROP TABLE IF EXISTS room_table_modification_log")
            if (triggerTracker.useTempTable) {
                DbSql.execSql(connection, "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)")
            } else {
                // This is the same statement with TEMP removed, so the log becomes a regular table
                // when the tracker does not use a temp table.
                DbSql.execSql(connection, "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)".replace("TEMP", ""))
            }

            val diskCacheEditor = triggerTracker.observerState
            (diskCacheEditor.lock as ReentrantLock).withLock {
                // The triggers are marked for a sync while holding the observer lock.
                diskCacheEditor.forceNeedSync()
            }
        }

        // This runs for read-only connections too. If a multi-instance client exists,
        // serviceIntent must be non-null here, or checkNotNull throws IllegalStateException.
        synchronized(tracker.clientLock) {
            tracker.multiInstanceClient?.let {
                it.start(checkNotNull(tracker.serviceIntent))
            }
        }
    }

    override fun onPostMigrate(connection: DbConnection) {}

    override fun dropFtsSyncTriggers(connection: DbConnection) {
        // All trigger names are read and the cursor is closed before any DROP runs, so the query
        // never sees sqlite_master change under it.
        val triggerNames = buildList {
            connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { cursor ->
                while (cursor.step()) {
                    add(cursor.getText(0))
                }
            }
        }

        for (triggerName in triggerNames) {
            // Only triggers with this prefix are dropped. Other triggers are left in place.
            if (triggerName.startsWith("room_fts_content_sync_")) {
                DbSql.execSql(connection, "DROP TRIGGER IF EXISTS $triggerName")
            }
        }
    }

    override fun onValidateSchema(connection: DbConnection): ValidationOutcome {
        // Account table schema validation
        val accountColumns = mutableMapOf(
            "id" to ColumnSchema("id", "INTEGER", true, 1, null, 1),
            "nickname" to ColumnSchema("nickname", "TEXT", true, 0, null, 1),
            "avatar" to ColumnSchema("avatar", "TEXT", true, 0, null, 1),
            "last_online" to ColumnSchema("last_online", "TEXT", true, 0, null, 1),
            "name" to ColumnSchema("name", "TEXT", true, 0, null, 1),
            "sex" to ColumnSchema("sex", "TEXT", true, 0, null, 1),
            "anime_stats" to ColumnSchema("anime_stats", "TEXT", false, 0, null, 1),
            "anime_scores" to ColumnSchema("anime_scores", "TEXT", false, 0, null, 1),
            "anime_types" to ColumnSchema("anime_types", "TEXT", false, 0, null, 1)
        )
        val accountInfo = TableSchema("account", accountColumns, LinkedHashSet(), LinkedHashSet())
        // The expected schema is compared against the table as it exists on disk. The first
        // mismatch returns a failure that includes both descriptions, so user_rate is checked only
        // after account passes.
        val accountExisting = SupportUtils.readTableInfo(connection, "account")

        if (accountInfo != accountExisting) {
            return ValidationOutcome("account(com.nortevik.data.model.db.AccountLocal).\n Expected:\n$accountInfo\n Found:\n$accountExisting", false)
        }

        // User rate table schema validation
        val userRateColumns = mutableMapOf(
            "id" to ColumnSchema("id", "INTEGER", true, 1, null, 1),
            "score" to ColumnSchema("score", "INTEGER", true, 0, null, 1),
            "status" to ColumnSchema("status", "TEXT", true, 0, null, 1),
            "text" to ColumnSchema("text", "TEXT", true, 0, null, 1),
            "episodes" to ColumnSchema("episodes", "INTEGER", true, 0, null, 1),
            "chapters" to ColumnSchema("chapters", "INTEGER", true, 0, null, 1),
            "volumes" to ColumnSchema("volumes", "INTEGER", true, 0, null, 1),
            "text_html" to ColumnSchema("text_html", "TEXT", true, 0, null, 1),
            "rewatches" to ColumnSchema("rewatches", "INTEGER", true, 0, null, 1),
            "created_at" to ColumnSchema("created_at", "INTEGER", true, 0, null, 1),
            "updated_at" to ColumnSchema("updated_at", "INTEGER", true, 0, null, 1),
            "anime_id" to ColumnSchema("anime_id", "INTEGER", false, 0, null, 1),
            "name" to ColumnSchema("name", "TEXT", false, 0, null, 1),
            "russian" to ColumnSchema("russian", "TEXT", false, 0, null, 1),
            "url" to ColumnSchema("url", "TEXT", false, 0, null, 1),
            "kind" to ColumnSchema("kind", "TEXT", false, 0, null, 1),
            "anime_score" to ColumnSchema("anime_score", "REAL", false, 0, null, 1),
            "anime_status" to ColumnSchema("anime_status", "TEXT", false, 0, null, 1),
            "anime_episodes" to ColumnSchema("anime_episodes", "INTEGER", false, 0, null, 1),
            "anime_episodes_aired" to ColumnSchema("anime_episodes_aired", "INTEGER", false, 0, null, 1),
            "aired_on" to ColumnSchema("aired_on", "INTEGER", false, 0, null, 1),
            "released_on" to ColumnSchema("released_on", "INTEGER", false, 0, null, 1),
            "original" to ColumnSchema("original", "TEXT", false, 0, null, 1),
            "preview" to ColumnSchema("preview", "TEXT", false, 0, null, 1),
            "x96" to ColumnSchema("x96", "TEXT", false, 0, null, 1),
            "x48" to ColumnSchema("x48", "TEXT", false, 0, null, 1)
        )
        val userRateInfo = TableSchema("user_rate", userRateColumns, LinkedHashSet(), LinkedHashSet())
        val userRateExisting = SupportUtils.readTableInfo(connection, "user_rate")

        if (userRateInfo != userRateExisting) {
            return ValidationOutcome("user_rate(com.nortevik.data.model.db.UserRateLocal).\n Expected:\n$userRateInfo\n Found:\n$userRateExisting", false)
        }

        // Success carries no message.
        return ValidationOutcome(null, true)
    }
}
