/*
 * Immutable pair of a character and two lists of role names.
 */
package app.anime.entity

data class RoleEntity(
    val roles: List<String>,
    val rolesRussian: List<String>,
    val character: CharacterEntity
)
