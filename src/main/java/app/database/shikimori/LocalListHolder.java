package app.database.shikimori;

import com.nortevik.data.model.db.StatsLocal;
import com.nortevik.data.model.db.StatusLocal;

import java.lang.reflect.Type;
import java.util.List;

import t6.JsonAdapter;
import t6.Moshi;

import u6.ParameterizedTypeImpl;
import u6.d_2;

/**
 * Holds one Moshi adapter for a List of local rows. Kind 1 picks StatusLocal elements, and every
 * other kind picks StatsLocal.
 */
public final class LocalListHolder {
    public final JsonAdapter localEntries;

    public LocalListHolder(int kind) {
        switch (kind) {
            case 1:
                {
                    O2.c_2 builder = new O2.c_2(3);
                    Moshi moshi = new Moshi(builder);
                    Class<List> listClass = List.class;
                    Type[] types = {StatusLocal.class};
                    // The two branches differ only in the element class, so keep their builder and
                    // adapter arguments in step.
                    this.localEntries = moshi.adapter(new ParameterizedTypeImpl(null, listClass, types), d_2.a, null);
                    return;
                }
            default:
                {
                    O2.c_2 builder = new O2.c_2(3);
                    Moshi moshi = new Moshi(builder);
                    Class<List> listClass = List.class;
                    Type[] types = {StatsLocal.class};
                    this.localEntries = moshi.adapter(new ParameterizedTypeImpl(null, listClass, types), d_2.a, null);
                    return;
                }
        }
    }
}
