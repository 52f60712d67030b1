/*
 * Turns one anime of the home query into an Anime. Missing fields become empty text or zero, and
 * the nested DateInput turns each date into epoch milliseconds.
 */
package app.mapper

import anime.graphql.HomeAnime
import app.anime.entity.Anime
import app.anime.entity.AnimeKind
import app.anime.entity.AnimeStatus
import app.anime.entity.ImageSet
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset

/** Maps the home query's anime to [Anime]; [dateInput] reads their dates. */
class AnimeMapper(val dateInput: DateInput = DateInput()) {
    /**
     * A null airedOn or releasedOn becomes an empty text, which toMillis turns into 0. A missing
     * kind or status is read from an empty raw value.
     */
    fun toAnime(anime: HomeAnime) = Anime(
        anime.id.toLong(), anime.name, anime.russian.orEmpty(), anime.score?.toFloat() ?: 0f, AnimeKind.fromValue(anime.kind?.rawValue ?: ""), anime.url,
        AnimeStatus.fromValue(anime.status?.rawValue ?: ""), dateInput.toMillis((anime.airedOn?.date ?: "").toString()),
        dateInput.toMillis((anime.releasedOn?.date ?: "").toString()), anime.episodes, anime.episodesAired,
        ImageSet(anime.poster?.originalUrl.orEmpty(), anime.poster?.mainUrl.orEmpty()), dateInput.toMillis(anime.nextEpisodeAt.toString()),
        anime.descriptionHtml,
    )

    /** A date ("2024-04-09") or a date-time with offset in epoch milliseconds; anything else is 0. */
    class DateInput {
        fun toMillis(text: String): Long = when {
            // Ten characters means a plain date: "2024-04-09" becomes midnight UTC of that day.
            text.length == 10 -> LocalDate.parse(text).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()
            // Longer text must carry an offset or parse throws. "2024-04-09T12:00:00+03:00"
            // becomes 09:00 UTC.
            text.length > 10 -> OffsetDateTime.parse(text).toInstant().toEpochMilli()
            else -> 0L
        }
    }
}
