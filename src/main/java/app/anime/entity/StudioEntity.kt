/*
 * Immutable studio record with an id, two names and a flag.
 */
package app.anime.entity

data class StudioEntity(
    val id: Int,
    val name: String,
    val filteredName: String,
    val real: Boolean,
)
