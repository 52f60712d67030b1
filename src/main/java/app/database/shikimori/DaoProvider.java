/*
 * Creates a new DAO over the stored database each time invoke runs; the kind fixed at construction
 * picks which implementation is built.
 */
package app.database.shikimori;

import app.functions.Function0;
import app.storage.dao.ShikimoriDaoImpl;
import app.storage.dao.ShikimoriExtraDaoImpl;

import com.nortevik.data.database.ShikimoriDatabase_Impl;

public final class DaoProvider implements Function0 {
    public final int kind;
    public final ShikimoriDatabase_Impl database;

    public DaoProvider(ShikimoriDatabase_Impl shikimoriDatabase, int kind) {
        this.kind = kind;
        this.database = shikimoriDatabase;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 gets the plain DAO; every other value, negatives included, falls to the
        // Extra implementation.
        switch (kind) {
            case 0:
                return new ShikimoriDaoImpl(this.database);
            default:
                return new ShikimoriExtraDaoImpl(this.database);
        }
    }
}
