package app.adapters2

import f3.W
import app.anime.AnimeDetails
import app.anime.AnimesData

object AnimesAdapter : b3.a_2<AnimesData> {
    val RESPONSE_NAMES: List<String> = listOf("animes")

    override fun d(reader: f3.e_2, customScalarAdapters: b3.h): AnimesData {
        var animes: List<AnimeDetails>? = null
        
        // A repeated animes field overwrites the earlier list; an absent one throws after the
        // loop.
        while (reader.W(RESPONSE_NAMES) == 0) {
            animes = Z3.a_2(b3.c_2.b(MediaDetailsAdapter, false), 4).d(reader, customScalarAdapters)
        }
        
        if (animes == null) throw o7.d_2.F(reader, "animes")
        
        return AnimesData(animes = animes)
    }
}
