package app.anime.entity

/** An anime of the home feed; its dates in epoch milliseconds, 0 when unknown. */
data class Anime(
    val id: Long,
    val name: String,
    val russian: String,
    val score: Float,
    val kind: AnimeKind,
    val url: String,
    val status: AnimeStatus,
    val aired_on: Long,
    val released_on: Long,
    val episodes: Int,
    val episodes_aired: Int,
    val image: ImageSet,
    val next_episode_at: Long,
    val description_html: String?,
) {
    val localizedName: String get() = russian
    val description: String? get() = description_html
}

data class ImageSet(val original: String, val preview: String) {
    val url: String get() = original
}

enum class AnimeStatus {
    ANONS, ONGOING, RELEASED, UNKNOWN;

    companion object {
        fun fromValue(value: String) = entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}

/** The home feed: the ongoing anime airing next, and each season's anime under its name. */
data class AnimeBundle(val schedule: List<Anime>, val animeHistory: Map<String, List<Anime>>) {
    val calendar: List<Anime> get() = schedule
    val sections: Map<String, List<Anime>> get() = animeHistory
}

typealias HomeEntity = AnimeBundle
