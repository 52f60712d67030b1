package app.startup

import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection

/** Room's open delegate, built with the identity hash first as the generated delegate does. */
abstract class OpenDelegate(identityHash: String, version: Int, legacyIdentityHash: String) :
    RoomOpenDelegate(version, identityHash, legacyIdentityHash) {
    override fun onCreate(connection: SQLiteConnection) {}
    abstract fun dropFtsSyncTriggers(connection: SQLiteConnection)
}
