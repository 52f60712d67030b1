package app.anime.entity

/** A character or a voice actor as the character page lists it; [image] holds its picture's path on the web service. */
data class CharacterEntity(
    val id: Long,
    val name: String,
    val russianName: String,
    val image: ImageEntity,
    val url: String,
)

/** A character's page: its description (plain and HTML), its voice actors and the anime it appears in. */
data class CharacterDetailsEntity(
    val id: Long,
    val name: String,
    val russianName: String,
    val image: ImageEntity,
    val url: String,
    val description: String?,
    val descriptionHTML: String?,
    val seyuList: List<CharacterEntity>,
    val animeList: List<AnimeBriefEntity>,
)
