/*
 * Decodes a character-role object into CharacterRole, made of an id, two string lists of role
 * names and a nested character read by MediaBasicAdapter. All four fields are required, so any one
 * absent from the object stops the read with missingField.
 */
package app.adapters2

import graphql.ResponseAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.missingField
import app.anime.Character
import app.anime.CharacterRole

/**
 * CharacterRole -> app.anime.CharacterRole
 */
object CharacterRoleAdapter : ResponseAdapter<CharacterRole> {
    /**
     * Positions here must match the when branches: "rolesRu" at index 2 is read by branch 2.
     */
    val RESPONSE_NAMES = listOf("id", "rolesEn", "rolesRu", "character")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CharacterRole {
        var id: String? = null
        var rolesEn: List<String>? = null
        var rolesRu: List<String>? = null
        var character: Character? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // Each list must be a non-null array of non-null strings; an empty array is
                // accepted.
                1 -> rolesEn = StringAdapter.list().fromJson(reader, customScalarAdapters)
                2 -> rolesRu = StringAdapter.list().fromJson(reader, customScalarAdapters)
                // character is not wrapped in nullable() here, unlike poster in MediaBasicAdapter,
                // so it is checked for null below.
                3 -> character = MediaBasicAdapter.obj(false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fields are checked in declaration order, so an object lacking both rolesEn and
        // character reports rolesEn.
        if (id == null) throw missingField(reader, "id")
        if (rolesEn == null) throw missingField(reader, "rolesEn")
        if (rolesRu == null) throw missingField(reader, "rolesRu")
        if (character == null) throw missingField(reader, "character")

        return CharacterRole(id, rolesEn, rolesRu, character)
    }
}
