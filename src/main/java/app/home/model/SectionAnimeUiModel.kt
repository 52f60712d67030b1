package app.home.model

/**
 * One anime in a section; its id is a Long, unlike SectionUiModel.id.
 */
data class SectionAnimeUiModel(
    val id: Long,
    val title: String,
    val logoUrl: String,
    /** The kind (TV, MOVIE, ...) that the card shows under the title. */
    val kind: String,
)
