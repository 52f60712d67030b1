/*
 * Apollo adapters for the anime kind and status enums, matched on each entry's raw value.
 */
package app.typeadapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import types.AnimeKind
import types.AnimeStatus

/** Reads the anime enums by their wire names. */
object AnimeEnumAdapters {
    val kind: Adapter<AnimeKind> = EnumAdapter(AnimeKind.entries, AnimeKind.UNKNOWN__) { it.rawValue }
    val status: Adapter<AnimeStatus> = EnumAdapter(AnimeStatus.entries, AnimeStatus.UNKNOWN__) { it.rawValue }

    private class EnumAdapter<E>(val values: List<E>, val unknown: E, val rawValue: (E) -> String) : Adapter<E> {
        /**
         * Linear search over the entries. A string that matches no entry reads as the UNKNOWN__
         * entry instead of throwing.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): E =
            reader.nextString().let { name -> values.find { rawValue(it) == name } ?: unknown }
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: E) {
            // Writing uses the same raw value, so UNKNOWN__ is written as its own raw value, not
            // as the string it was read from.
            writer.value(rawValue(value))
        }
    }
}
