/*
 * Implements the Room database over the account and user_rate tables, with two DAOs that are each
 * built lazily on first request and then cast to their type.
 */
package com.nortevik.`data`.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import app.database.shikimori.DaoProvider
import app.database.shikimori.ShikimoriOpenDelegate
import app.storage.dao.ShikimoriDao
import app.storage.dao.ShikimoriExtraDaoImpl

public class ShikimoriDatabase_Impl : ShikimoriDatabase() {
    /**
     * lazy keeps one DAO instance per database object, created on the first call to its getter.
     */
    private val _shikimoriDao: Lazy<Any?> = lazy(DaoProvider(this, 0))
    private val _accountDao: Lazy<Any?> = lazy(DaoProvider(this, 1))

    protected override fun createOpenDelegate(): RoomOpenDelegate = ShikimoriOpenDelegate(this)

    protected override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "account", "user_rate")

    public override fun clearAllTables() {
        // These are the same two tables the invalidation tracker watches, so a table added to one
        // list must also be added to the other.
        super.performClear(false, "account", "user_rate")
    }

    public override fun shikimoriDao(): ShikimoriDao = _shikimoriDao.value as ShikimoriDao

    public override fun accountDao(): ShikimoriExtraDaoImpl = _accountDao.value as ShikimoriExtraDaoImpl
}
