package app.anime.type

/** The order of an animes query (the schema's OrderEnum), by its wire name. */
enum class AnimeOptions(val rawValue: String) {
    RANKED("ranked"), POPULARITY("popularity"),
}
