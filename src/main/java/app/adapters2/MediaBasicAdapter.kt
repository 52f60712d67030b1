/*
 * Decodes a basic media object into a Character with an id, three kind flags, names in several
 * forms, a URL and an optional poster. Fields are collected in any order, and then id, the three
 * flags, name and url are checked for presence. japanese, russian and poster stay null when they
 * are absent or null in the JSON. CharacterRoleAdapter uses this adapter for each role's
 * character.
 */
package app.adapters2

import graphql.ResponseAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.missingField
import app.anime.Character
import app.anime.Poster

/**
 * MediaBasic -> app.anime.Character
 */
object MediaBasicAdapter : ResponseAdapter<Character> {
    /**
     * The branch indexes in fromJson are positions in this list, so "url" at 6 and "russian" at 7
     * must keep those slots.
     */
    val RESPONSE_NAMES = listOf(
        "id", "isAnime", "isManga", "isRanobe",
        "japanese", "name", "url", "russian", "poster"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Character {
        var id: String? = null
        var isAnime: Boolean? = null
        var isManga: Boolean? = null
        var isRanobe: Boolean? = null
        var japanese: String? = null
        var name: String? = null
        var url: String? = null
        var russian: String? = null
        var poster: Poster? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // The flags use the non-null BooleanAdapter, so each must be a JSON boolean, not
                // null.
                1 -> isAnime = BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> isManga = BooleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> isRanobe = BooleanAdapter.fromJson(reader, customScalarAdapters)
                4 -> japanese = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                6 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                7 -> russian = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // nullable() accepts a null poster, and an absent poster is also left null because
                // it has no check below.
                8 -> poster = PosterAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // An object carrying everything except isRanobe fails at that flag's check, before name
        // and url are looked at.
        if (id == null) throw missingField(reader, "id")
        if (isAnime == null) throw missingField(reader, "isAnime")
        if (isManga == null) throw missingField(reader, "isManga")
        if (isRanobe == null) throw missingField(reader, "isRanobe")
        if (name == null) throw missingField(reader, "name")
        if (url == null) throw missingField(reader, "url")

        return Character(
            id = id,
            isAnime = isAnime,
            isManga = isManga,
            isRanobe = isRanobe,
            japanese = japanese,
            name = name,
            url = url,
            russian = russian,
            poster = poster
        )
    }
}
