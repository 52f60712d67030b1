/*
 * Builds, once per instance, a Moshi adapter for a JSON list whose element type depends on the
 * constructor's kind. Kind 1 reads lists of StatusLocal and any other kind reads lists of
 * StatsLocal; the two names differ by only two letters, so check the kind when changing either
 * branch.
 */
package app.database.shikimori;

import com.nortevik.data.model.db.StatsLocal;
import com.nortevik.data.model.db.StatusLocal;

import java.lang.reflect.Type;
import java.util.List;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import com.squareup.moshi.internal.Util.ParameterizedTypeImpl;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

public final class LocalListHolder {
    public final JsonAdapter localEntries;

    public LocalListHolder(int kind) {
        switch (kind) {
            case 1:
                {
                    // Each holder builds its own Moshi instance, and KotlinJsonAdapterFactory lets
                    // it map Kotlin classes by reflection.
                    Moshi.Builder builder = new Moshi.Builder().add(new KotlinJsonAdapterFactory());
                    Moshi moshi = builder.build();
                    Class<List> listClass = List.class;
                    Type[] types = {StatusLocal.class};
                    // The parameterized type stands for a List of StatusLocal with no owner type,
                    // requested with no qualifier annotations and no field name; the field is a
                    // raw JsonAdapter, so callers cast what it returns.
                    this.localEntries = moshi.adapter(new ParameterizedTypeImpl(null, listClass, types), Util.NO_ANNOTATIONS, null);
                    return;
                }
            default:
                {
                    Moshi.Builder builder = new Moshi.Builder().add(new KotlinJsonAdapterFactory());
                    Moshi moshi = builder.build();
                    Class<List> listClass = List.class;
                    Type[] types = {StatsLocal.class};
                    this.localEntries = moshi.adapter(new ParameterizedTypeImpl(null, listClass, types), Util.NO_ANNOTATIONS, null);
                    return;
                }
        }
    }
}
