/*
 * Carries a user rate from the web service's answer into a database row (toLocal), and from a row
 * into the entity the lists show (toEntity). A remote rate goes to an entity through the row, so
 * both paths share one mapping. Timestamps become epoch milliseconds, and poster links are
 * resolved through imageUrls.
 */
package app.mapper

import app.anime.entity.AnimeBriefEntity
import app.anime.entity.AnimeKind
import app.anime.entity.ImageEntity
import app.anime.entity.UserRateEntity
import app.utils.ImageUrlMapper
import com.nortevik.data.model.UserRateRemote
import com.nortevik.data.model.db.AnimeLocal
import com.nortevik.data.model.db.ImageLocal
import com.nortevik.data.model.db.UserRateLocal
import java.time.LocalDate

/** The user's rates as the web service answers them, as the database keeps them and as the lists show them (posters under [imageUrls]' base URL). */
class UserRatesMapper(private val dateParser: DateParser, private val imageUrls: ImageUrlMapper) {
    /**
     * Chapters and volumes are stored as 0. A missing text or textHtml becomes empty, and a rate
     * without an anime keeps a null anime.
     */
    fun toLocal(remote: UserRateRemote) = UserRateLocal(
        remote.id, remote.score.toLong(), remote.status, remote.text.orEmpty(), remote.episodes.toLong(), 0, 0,
        remote.textHtml.orEmpty(), remote.rewatches.toLong(), dateParser.parseMillis(remote.createdAt), dateParser.parseMillis(remote.updatedAt),
        remote.anime?.let {
            // An anime without an image keeps a null ImageLocal.
            val image = it.image?.let { remoteImage -> ImageLocal(remoteImage.original, remoteImage.preview, remoteImage.x96, remoteImage.x48) }
            // Through day, "2024-04-09" is epoch day 19822, times 86,400,000, which gives
            // 1,712,620,800,000.
            AnimeLocal(it.id, it.name, it.russian.orEmpty(), image, it.url, it.kind.orEmpty(), it.score, it.status.orEmpty(),
                it.episodes, it.episodesAired, day(it.airedOn), day(it.releasedOn))
        },
    )

    fun toEntity(local: UserRateLocal) = UserRateEntity(
        local.id, local.score, local.status, local.text, local.episodes, local.chapters, local.volumes, local.textHTML,
        local.rewatches, local.createdAtTimestamp, local.updatedAtTimestamp,
        local.anime?.let {
            // A missing poster is resolved from an empty link.
            AnimeBriefEntity(it.id, it.name, it.russian, ImageEntity(imageUrls.map(it.image?.original.orEmpty())), AnimeKind.fromValue(it.kind), it.score, it.episodes)
        },
    )

    /**
     * Goes through the row, so chapters and volumes come out as 0 here too.
     */
    fun toEntity(remote: UserRateRemote) = toEntity(toLocal(remote))

    /** A date without time (aired_on, released_on) in epoch milliseconds; a missing one is 0. */
    private fun day(text: String?) = if (text.isNullOrEmpty()) 0L else LocalDate.parse(text).toEpochDay() * 86_400_000L
}
