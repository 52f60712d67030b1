/*
 * Immutable name and integer value pair, compared by both fields.
 */
package app.anime.entity

data class StatsItemEntity(
    val name: String,
    val value: Int,
)
