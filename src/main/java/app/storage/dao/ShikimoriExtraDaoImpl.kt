package app.storage.dao

import androidx.room.RoomDatabase

public class ShikimoriExtraDaoImpl(
    __db: RoomDatabase,
) {
    private val __db: RoomDatabase = __db
}
