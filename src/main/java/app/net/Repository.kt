/*
 * Reads the search filter's genres from the web service into Genre entities.
 */
package app.net

import android.content.res.AssetManager
import app.anime.AnimesApi
import app.anime.entity.Genre
import app.anime.entity.GenreType
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The search filter's data: the filter.json asset and the service's genres. */
class Repository(val localSource: LocalSource)

class LocalSource(val assets: AssetManager, val moshi: Moshi, private val api: AnimesApi) {
    /**
     * Blocks an IO thread on the call. A failed or empty body gives an empty list, and a genre
     * whose kind is not "anime" counts as manga.
     */
    suspend fun readGenres(): List<Genre> = withContext(Dispatchers.IO) {
        api.getGenres().execute().body().orEmpty()
            .map { Genre(it.id.toString(), it.name, if (it.kind == "anime") GenreType.ANIME else GenreType.MANGA) }
    }
}
