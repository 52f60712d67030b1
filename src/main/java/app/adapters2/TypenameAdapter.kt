package app.adapters2

import f3.W

import anime.graphql.HomeAnimeAdapter
import app.anime.HomeAnimeContainer

object TypenameAdapter : b3.a_2<HomeAnimeContainer> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun d(reader: f3.e_2, customScalarAdapters: b3.h): HomeAnimeContainer {
        var typename: String? = null
        
        while (reader.W(RESPONSE_NAMES) == 0) {
            typename = b3.c_2.a.d(reader, customScalarAdapters)
        }
        
        // The same reader is rewound before HomeAnimeAdapter reads it, so the typename scan must
        // come first.
        reader.rewind()
        val homeAnime = HomeAnimeAdapter.readHomeAnime(reader, customScalarAdapters)
        
        return HomeAnimeContainer(
            typename ?: throw o7.d_2.F(reader, "__typename"),
            homeAnime
        )
    }
}
