package b3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

// Apollo's adapters under the names the generated response adapters use.
typealias h = CustomScalarAdapters

/** An Apollo adapter that reads a response as [d]; responses are never written back. */
interface a_2<T> : Adapter<T> {
    fun d(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T = d(reader, customScalarAdapters)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T): Unit =
        throw UnsupportedOperationException("response adapters only read")
}

private class Wrapped<T>(private val adapter: Adapter<T>) : a_2<T> {
    override fun d(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T = adapter.fromJson(reader, customScalarAdapters)
}

object c_2 {
    @JvmField val a: a_2<String> = Wrapped(StringAdapter)
    @JvmField val b: a_2<Int> = Wrapped(IntAdapter)
    @JvmField val c: a_2<Boolean> = Wrapped(BooleanAdapter)
    @JvmField val e: a_2<String?> = Wrapped(NullableStringAdapter)
    @JvmField val f: a_2<Double?> = Wrapped(NullableDoubleAdapter)
    @JvmField val g: a_2<Any?> = Wrapped(NullableAnyAdapter)
    @JvmStatic fun <T : Any> a(adapter: Adapter<T>): a_2<T?> = Wrapped(adapter.nullable())
    @JvmStatic fun <T> b(adapter: Adapter<T>, buffered: Boolean): a_2<T> = Wrapped(adapter.obj(buffered))
}

// The data of a fragment (HomeAnime)
typealias k_2 = com.apollographql.apollo.api.Fragment.Data
