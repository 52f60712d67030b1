package app.adapters2

import f3.W

import anime.graphql.HomeAnimeAdapter
import app.anime.HomeAnimeValue

object TypenameValueAdapter : b3.a_2<HomeAnimeValue> {
    val RESPONSE_NAMES = listOf(
        "__typename",
    )

    override fun d(reader: f3.e_2, customScalarAdapters: b3.h): HomeAnimeValue {
        var typename: String? = null

        // Only __typename is read in this pass. The loop stops at the first other name.
        while (reader.W(RESPONSE_NAMES) == 0) {
            typename = b3.c_2.a.d(reader, customScalarAdapters)
        }
        // The fragment reads the same object again from its start
        reader.rewind()

        val homeAnime = HomeAnimeAdapter.readHomeAnime(reader, customScalarAdapters)

        // This check comes after the fragment read, so a missing typename fails only once the
        // whole object has been read.
        if (typename == null) {
            throw o7.d_2.F(reader, "__typename")
        }

        return HomeAnimeValue(
            typename,
            homeAnime,
        )
    }
}
