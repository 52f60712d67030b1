package app.mapper

import app.anime.entity.AnimeBriefEntity
import app.anime.entity.AnimeKind
import app.anime.entity.ImageEntity
import com.nortevik.data.model.AnimeBriefRemote
import java.time.OffsetDateTime

/** What the airing schedule's entries are mapped with: the anime and the episode times. */
class CalendarMapper(val briefMapper: AnimeBriefMapper, val dateParser: DateParser)

class AnimeBriefMapper {
    fun map(remote: AnimeBriefRemote) = AnimeBriefEntity(
        id = remote.id,
        name = remote.name,
        russianName = remote.russian.orEmpty(),
        image = ImageEntity(remote.image?.original.orEmpty()),
        kind = AnimeKind.fromValue(remote.kind.orEmpty()),
        score = remote.score,
    )
}

class DateParser {
    /** An ISO date-time with offset in epoch milliseconds; a missing one is 0. */
    fun parseMillis(text: String?): Long =
        if (text.isNullOrEmpty()) 0L else OffsetDateTime.parse(text).toInstant().toEpochMilli()
}
