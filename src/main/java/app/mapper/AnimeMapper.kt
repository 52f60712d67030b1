package app.mapper

import anime.graphql.HomeAnime
import app.anime.entity.Anime
import app.anime.entity.AnimeKind
import app.anime.entity.AnimeStatus
import app.anime.entity.ImageSet
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset

/** Maps the home query's anime to [Anime]; [platformInput] reads their dates. */
class AnimeMapper(val platformInput: DateInput = DateInput()) {
    fun toAnime(a: HomeAnime) = Anime(
        a.id.toLong(), a.name, a.russian.orEmpty(), a.score?.toFloat() ?: 0f, AnimeKind.fromValue(a.kind?.rawValue ?: ""), a.url,
        AnimeStatus.fromValue(a.status?.rawValue ?: ""), platformInput.toMillis((a.airedOn?.date ?: "").toString()),
        platformInput.toMillis((a.releasedOn?.date ?: "").toString()), a.episodes, a.episodesAired,
        ImageSet(a.poster?.originalUrl.orEmpty(), a.poster?.mainUrl.orEmpty()), platformInput.toMillis(a.nextEpisodeAt.toString()),
        a.descriptionHtml,
    )

    /** A date ("2024-04-09") or a date-time with offset in epoch milliseconds; anything else is 0. */
    class DateInput {
        fun toMillis(text: String): Long = when {
            text.length == 10 -> LocalDate.parse(text).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()
            text.length > 10 -> OffsetDateTime.parse(text).toInstant().toEpochMilli()
            else -> 0L
        }
    }
}
