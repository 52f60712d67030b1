/*
 * Immutable status record; data class equality compares all five fields.
 */
package app.anime.entity

data class StatusEntity(
    val id: Long,
    val groupedId: String,
    val name: String,
    val size: Long,
    val type: String,
)
