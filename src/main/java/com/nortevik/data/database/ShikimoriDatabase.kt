package com.nortevik.data.database

import androidx.room.RoomDatabase
import app.storage.dao.ShikimoriDao
import app.storage.dao.ShikimoriExtraDaoImpl

/** The app's Room database: the signed-in account and the user's rates. */
abstract class ShikimoriDatabase : RoomDatabase() {
    abstract fun shikimoriDao(): ShikimoriDao
    abstract fun accountDao(): ShikimoriExtraDaoImpl
}
