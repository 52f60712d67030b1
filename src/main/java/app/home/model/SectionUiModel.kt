package app.home.model

/**
 * Holds both a string id and key, which is also kept as a String.
 */
data class SectionUiModel(
    val id: String,
    val key: String,
    val title: String,
    val items: List<SectionAnimeUiModel>,
    val status: LoadStatus,
) {
    fun copyWithStatus(status: LoadStatus) = copy(status = status)

    /** The season as the web service names it, under the name the home loader reads. */
    val name get() = key
}
