/*
 * Immutable video record of seven fields, compared by value.
 */
package app.anime.entity

data class VideoEntity(
    val id: Int,
    val name: String,
    val playerUrl: String,
    val url: String,
    val imageUrl: String,
    val kind: String,
    val hosting: String
)
