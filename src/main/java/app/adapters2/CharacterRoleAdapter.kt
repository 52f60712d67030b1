package app.adapters2

import f3.W
import app.anime.Character
import app.anime.CharacterRole

/**
 * CharacterRole -> app.anime.CharacterRole
 */
object CharacterRoleAdapter : b3.a_2<CharacterRole> {
    val RESPONSE_NAMES = listOf("id", "rolesEn", "rolesRu", "character")

    /**
     * All four fields are required; a role list may be empty, since only null is rejected.
     */
    override fun d(reader: f3.e_2, customScalarAdapters: b3.h): CharacterRole {
        var id: String? = null
        var rolesEn: List<String>? = null
        var rolesRu: List<String>? = null
        var character: Character? = null

        while (true) {
            when (reader.W(RESPONSE_NAMES)) {
                0 -> id = b3.c_2.a.d(reader, customScalarAdapters)
                1 -> rolesEn = Z3.a_2(b3.c_2.a, 4).d(reader, customScalarAdapters)
                2 -> rolesRu = Z3.a_2(b3.c_2.a, 4).d(reader, customScalarAdapters)
                // character is not wrapped in b3.c_2.a here, unlike poster in MediaBasicAdapter,
                // so it is checked for null below.
                3 -> character = b3.c_2.b(MediaBasicAdapter, false).d(reader, customScalarAdapters)
                else -> break
            }
        }

        if (id == null) throw o7.d_2.F(reader, "id")
        if (rolesEn == null) throw o7.d_2.F(reader, "rolesEn")
        if (rolesRu == null) throw o7.d_2.F(reader, "rolesRu")
        if (character == null) throw o7.d_2.F(reader, "character")

        return CharacterRole(id, rolesEn, rolesRu, character)
    }
}
