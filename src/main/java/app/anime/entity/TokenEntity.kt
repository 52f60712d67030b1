/*
 * Immutable holder of two token strings and two Long values.
 */
package app.anime.entity

data class TokenEntity(
    val accessToken: String,
    val refreshToken: String,
    val createdIn: Long,
    val expiresIn: Long,
)
