package app.home.model

/**
 * Holds both a string id and numericId, which is also kept as a String.
 */
data class SectionUiModel(
    val id: String,
    val numericId: String,
    val title: String,
    val items: List<SectionAnimeUiModel>,
    val status: LoadStatus,
)
