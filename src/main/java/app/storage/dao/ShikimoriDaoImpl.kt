/*
 * Room data access for user rate rows. Each method runs its work through performSuspending on the
 * database given to the constructor. Reads run read-only and outside a transaction; writes run
 * writable and inside one. Both inserts share one adapter made at construction, while the other
 * calls hand the connection to a statement object or prepare their own SQL.
 */
package app.storage.dao

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import com.nortevik.`data`.model.db.UserRateLocal

public class ShikimoriDaoImpl(
    __db: RoomDatabase,
) : ShikimoriDao {
    private val __db: RoomDatabase

    public val insertAdapter: UserRateInsertAdapter

    init {
        this.__db = __db
        this.insertAdapter = UserRateInsertAdapter()
    }

    public override suspend fun insertUserRate(rate: UserRateLocal): Unit =
        performSuspending(__db, false, true) { _connection -> insertAdapter.insert(_connection, rate) }

    /**
     * The same UserRateQuery type is used with 1 for the read by status and with 0 for the delete
     * by status. The untyped result is cast to the list type.
     */
    @Suppress("UNCHECKED_CAST")
    public override suspend fun getUserRates(status: String): List<UserRateLocal> =
        performSuspending(__db, true, false, UserRateQuery(status, 1)) as List<UserRateLocal>

    public override suspend fun getUserRate(id: Long): UserRateLocal? =
        performSuspending(__db, true, false, UserRateByIdQuery(id))

    public override suspend fun updateUserRate(score: Int, status: String, episodes: Int, text: String, userRateId: Int): Unit =
        performSuspending(__db, false, true, UserRateScoreUpdate(score, status, episodes, text, userRateId))

    public override suspend fun deleteUserRates(status: String) {
        performSuspending(__db, false, true, UserRateQuery(status, 0))
    }

    public override suspend fun deleteUserRate(id: Long) {
        performSuspending(__db, false, true) { _connection ->
            val _stmt = _connection.prepare("DELETE FROM 'user_rate' WHERE id = ?")
            // The id binds to the first placeholder, since SQLite counts parameters from 1. The
            // finally block closes the statement even when binding or stepping throws.
            try { _stmt.bindLong(1, id); _stmt.step() } finally { _stmt.close() }
        }
    }

    // StateUpdateAdapter case 6, the bulk insert of a status's rates in one transaction
    public override suspend fun insertUserRates(rates: List<UserRateLocal>): Unit =
        performSuspending(__db, false, true) { _connection -> insertAdapter.insert(_connection, rates) }
}
