package Z3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ListAdapter
import com.apollographql.apollo.api.json.JsonReader

/** Apollo's list adapter; kind 4, the one the response adapters use, reads a list of [adapter]'s values. */
class a_2<T>(adapter: Adapter<T>, @Suppress("UNUSED_PARAMETER") kind: Int) : b3.a_2<List<T>> {
    private val list = ListAdapter(adapter)
    override fun d(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): List<T> = list.fromJson(reader, customScalarAdapters)
}
