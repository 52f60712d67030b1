/*
 * Turns calendar entities into dated sections for the UI. buildSections filters the entities by a
 * search query and groups the rest by their formatted next-episode day. It then maps each entity
 * to a CalendarUiModel with a formatted time and a mapped image URL.
 */
package app.calendar

import app.anime.entity.AnimeCalendarEntity
import app.utils.ImageUrlMapper
import java.text.SimpleDateFormat
import java.util.Locale

internal class CalendarUiMapper(
    private val imageUrlUtils: ImageUrlMapper
) {

    /**
     * Both formats take the device locale once, when the mapper is created. SimpleDateFormat is
     * not thread-safe, so one mapper should not format on several threads at once.
     */
    private val dateFormat = SimpleDateFormat("EEEE, MMMM d", Locale.getDefault())
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    fun buildSections(
        query: String,
        items: List<AnimeCalendarEntity>,
    ): List<CalendarSection> {
        val filteredItems = if (query.isEmpty()) {
            items
        } else {
            // Only the Russian name is matched, ignoring case, so an entity with an empty Russian
            // name never matches a non-empty query.
            items.filter { it.anime.russianName.contains(query, ignoreCase = true) }
        }

        // groupBy keeps first-seen order, so sections follow the order of the input, and two
        // entries fall in one section whenever their formatted day strings are equal.
        return filteredItems
            .groupBy { dateFormat.format(it.nextEpisodeAtTimestamp) }
            .map { (date, items) ->
                CalendarSection(
                    releaseDate = date,
                    items = items.map {
                        // The displayed name falls back to the original name when the Russian name
                        // is empty.
                        CalendarUiModel(
                            it.anime.id,
                            it.anime.russianName.takeIf { it.isNotEmpty() } ?: it.anime.name,
                            it.nextEpisode,
                            it.anime.kind.name,
                            it.anime.score.toString(),
                            timeFormat.format(it.nextEpisodeAtTimestamp),
                            imageUrlUtils.map(it.anime.image.url)
                        )
                    }
                )
            }
    }
}
