/*
 * Holds the id, text and image address for one calendar entry.
 */
package app.home.model

data class HomeCalendarUiModel(
    val id: Long,
    val title: String,
    val description: String,
    val imageUrl: String,
)
