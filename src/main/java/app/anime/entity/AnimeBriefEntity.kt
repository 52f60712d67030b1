package app.anime.entity

/** An anime as the lists show it; [image] holds the poster's path on the web service. */
data class AnimeBriefEntity(
    val id: Long,
    val name: String,
    val russianName: String,
    val image: ImageEntity,
    val kind: AnimeKind,
    val score: Float,
    val episodes: Int = 0,
)

data class ImageEntity(val url: String)

enum class AnimeKind {
    TV, MOVIE, OVA, ONA, SPECIAL, MUSIC, UNKNOWN;

    companion object {
        fun fromValue(value: String) = entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
