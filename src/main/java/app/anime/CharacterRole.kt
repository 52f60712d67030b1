/*
 * Links one character to its role names in English and Russian.
 */
package app.anime

data class CharacterRole(
    val id: String,
    val rolesEn: List<String>,
    val rolesRu: List<String>,
    val character: Character,
)
