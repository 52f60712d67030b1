package app.anime.entity

/** One choice of the search filter: a genre, or an entry of the filter.json asset. */
data class FilterEntity(val id: String, val name: String, val type: FilterType)

enum class FilterType(val value: String) {
    GENRE("genre"), STATUS("status"), KIND("kind"), DURATION("duration"), RATING("rating");

    companion object {
        fun fromValue(value: String) = entries.first { it.value == value }
    }
}

enum class GenreType { ANIME, MANGA }

/** A genre as the service lists it. */
data class Genre(val id: String, val name: String, val type: GenreType)
