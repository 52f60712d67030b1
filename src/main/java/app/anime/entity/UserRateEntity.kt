/*
 * Immutable user rate record; @JvmField exposes episodes and anime as plain Java fields, and the
 * companion supplies a shared placeholder instance.
 */
package app.anime.entity

data class UserRateEntity(
    val id: Long,
    val score: Long,
    val status: String,
    val text: String,
    @JvmField val episodes: Long,
    val chapters: Long,
    val volumes: Long,
    val textHTML: String,
    val rewatches: Long,
    val createdAtTimestamp: Long,
    val updatedAtTimestamp: Long,
    @JvmField val anime: AnimeBriefEntity?,
) {
    companion object {
        /**
         * Uses id -1, zeros, empty strings and a null anime, so any rate holding exactly these
         * values equals EMPTY.
         */
        val EMPTY = UserRateEntity(
            id = -1,
            score = 0,
            status = "",
            text = "",
            episodes = 0,
            chapters = 0,
            volumes = 0,
            textHTML = "",
            rewatches = 0,
            createdAtTimestamp = 0L,
            updatedAtTimestamp = 0L,
            anime = null
        )
    }
}
