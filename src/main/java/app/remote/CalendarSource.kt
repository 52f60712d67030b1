/*
 * Fetches the airing schedule synchronously and turns each entry that carries an anime into an
 * AnimeCalendarEntity, using the mapper's brief mapper and date parser.
 */
package app.remote

import app.anime.CalendarApi
import app.anime.entity.AnimeCalendarEntity
import app.mapper.CalendarMapper
import app.network.ApiException
import app.network.BaseSource
import dagger.Lazy

class CalendarSource(
    private val client: Lazy<CalendarApi>,
    private val calendarMapper: CalendarMapper
) : BaseSource(0) {

    /** DispatchLambda kind 8: fetches the airing schedule through getCalendar(). */
    fun getCalendar(): Result<List<AnimeCalendarEntity>> {
        // client.get() resolves the CalendarApi through dagger's Lazy, and execute() blocks the
        // calling thread until the response arrives.
        val calendarResponse = client.get().getCalendar().execute()
        val body = calendarResponse.body()
        // Both a successful status and a non-null body are required; otherwise an ApiException
        // carries the status code and the error body text, or the fixed message when there is
        // none.
        if (calendarResponse.raw().isSuccessful && body != null) {
            val entries = ArrayList<AnimeCalendarEntity>()
            for (remote in body) {
                val animeBrief = remote.anime
                val mapped = if (animeBrief != null) {
                    val brief = calendarMapper.briefMapper.map(animeBrief)
                    // Missing duration or episode number becomes 0, and entries with no anime are
                    // dropped: three items with one null anime give two entries.
                    val durationInt = remote.duration ?: 0
                    val nextEpisodeInt = remote.nextEpisode ?: 0
                    AnimeCalendarEntity(
                        duration = durationInt,
                        nextEpisode = nextEpisodeInt,
                        nextEpisodeAtTimestamp = calendarMapper.dateParser.parseMillis(remote.nextEpisodeAt),
                        anime = brief
                    )
                } else {
                    null
                }
                if (mapped != null) {
                    entries.add(mapped)
                }
            }
            return Result.success(entries)
        } else {
            // ErrorMappers.toException's mapping, until that file joins the compile.
            throw ApiException(calendarResponse.code(), calendarResponse.errorBody()?.string() ?: "No mappable error")
        }
    }
}
