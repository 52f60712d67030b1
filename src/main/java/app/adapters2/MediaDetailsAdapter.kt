package app.adapters2

import f3.W
import app.anime.AnimeDetails
import app.anime.CharacterRole
import app.anime.RelatedAnime
import app.anime.Screenshot

object MediaDetailsAdapter : b3.a_2<AnimeDetails> {
    val RESPONSE_NAMES: List<String> = listOf(
        "characterRoles",
        "screenshots",
        "related"
    )

    /**
     * Only screenshots is mandatory; characterRoles and related stay null when the response leaves
     * them out.
     */
    override fun d(reader: f3.e_2, customScalarAdapters: b3.h): AnimeDetails {
        var characterRoles: List<CharacterRole>? = null
        var screenshots: List<Screenshot>? = null
        var related: List<RelatedAnime>? = null

        while (true) {
            when (reader.W(RESPONSE_NAMES)) {
                0 -> characterRoles = b3.c_2.a(Z3.a_2(b3.c_2.b(CharacterRoleAdapter, false), 4)).d(reader, customScalarAdapters)
                // Unlike its neighbours, screenshots is not wrapped in b3.c_2.a, which matches the
                // null check below.
                1 -> screenshots = Z3.a_2(b3.c_2.b(ImageAdapter, false), 4).d(reader, customScalarAdapters)
                2 -> related = b3.c_2.a(Z3.a_2(b3.c_2.b(RelatedAdapter, false), 4)).d(reader, customScalarAdapters)
                else -> break
            }
        }

        if (screenshots == null) {
            throw o7.d_2.F(reader, "screenshots")
        }

        return AnimeDetails(
            characterRoles = characterRoles,
            screenshots = screenshots,
            related = related
        )
    }
}
