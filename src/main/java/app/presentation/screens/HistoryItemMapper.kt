/*
 * Turns watch history entries into one flat list for display, with a DateHeaderItem put before
 * each run of entries that fall on the same formatted day and a HistoryRowItem for every entry.
 */
package app.presentation.screens

import android.text.Html
import app.anime.entity.HistoryEntry
import app.utils.ImageUrlMapper
import auth.provider.DateHeaderItem
import auth.provider.HistoryRowItem
import java.text.SimpleDateFormat
import java.util.Locale

internal class HistoryItemMapper(private val imageUrlUtils: ImageUrlMapper) {
    private val dateFormat = SimpleDateFormat("MMM d, yyyy", Locale.getDefault())

    fun buildItems(history: List<HistoryEntry>): ArrayList<Any> {
        val items = arrayListOf<Any>()
        var prevDate = ""
        history.forEach {
            val currentDate = dateFormat.format(it.watchedAtTimestamp)
            // Grouping follows input order: entries on days A, A, B, A give headers A, B, A, so
            // the same day heads two runs unless entries arrive sorted.
            if (prevDate != currentDate) {
                prevDate = currentDate
                items += DateHeaderItem(date = prevDate)
            }
            // An empty title falls back to the entry's name.
            val title = it.title.ifEmpty { it.name }
            val description = Html.fromHtml(it.description, Html.FROM_HTML_MODE_COMPACT).toString()
            val url = imageUrlUtils.map(it.imageUrl)
            items += HistoryRowItem(
                title = title,
                description = description,
                url = url
            )
        }
        return items
    }
}
