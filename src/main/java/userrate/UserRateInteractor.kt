package userrate

import android.text.format.DateUtils
import app.anime.UserRatesApi
import app.mapper.DateParser
import app.network.toException
import app.repository.AccountRepository
import app.storage.dao.ShikimoriDao
import com.nortevik.data.model.UserRateRemote
import com.nortevik.data.model.UserRateRequest
import com.nortevik.data.model.db.AnimeLocal
import com.nortevik.data.model.db.ImageLocal
import com.nortevik.data.model.db.UserRateLocal
import java.time.LocalDate
import retrofit2.Call

/** A rate as the web service answers it, in the form the app keeps in its database. */
class UserRateMapper(private val dateParser: DateParser = DateParser()) {
    fun toLocal(remote: UserRateRemote) = UserRateLocal(
        remote.id, remote.score.toLong(), remote.status, remote.text.orEmpty(), remote.episodes.toLong(), 0, 0,
        remote.textHtml.orEmpty(), remote.rewatches.toLong(), dateParser.parseMillis(remote.createdAt),
        dateParser.parseMillis(remote.updatedAt),
        remote.anime?.let {
            AnimeLocal(
                it.id, it.name, it.russian.orEmpty(),
                it.image?.let { image -> ImageLocal(image.original, image.preview, image.x96, image.x48) },
                it.url, it.kind.orEmpty(), it.score, it.status.orEmpty(), it.episodes, it.episodesAired, day(it.airedOn), day(it.releasedOn),
            )
        },
    )

    private fun day(date: String?) = if (date.isNullOrEmpty()) 0L else LocalDate.parse(date).toEpochDay() * DateUtils.DAY_IN_MILLIS
}

/** The body of a successful answer; a failed one is thrown as the app's API error. */
internal fun <T> Call<T>.bodyOrThrow(): T {
    val response = execute()
    if (!response.isSuccessful) throw response.toException()
    return response.body()!!
}

/** The user's rates: kept in Room as [cache], created and updated on the web service. */
class UserRateRepository(val api: UserRatesApi, val cache: ShikimoriDao, val mapper: UserRateMapper) {
    /** Creates the rate (no [rateId]) or updates it, then keeps the answer in Room. */
    suspend fun save(userId: Long?, contentId: Long, rateId: Long?, fields: Map<String, Any>): UserRateLocal {
        val remote = if (rateId == null) {
            val target = mapOf("target_id" to contentId, "target_type" to "Anime") + (userId?.let { mapOf("user_id" to it) } ?: emptyMap())
            api.createUserRate(UserRateRequest(target + fields)).bodyOrThrow()
        } else {
            api.updateUserRate(rateId, UserRateRequest(fields)).bodyOrThrow()
        }
        return mapper.toLocal(remote).also { cache.insertUserRate(it) }
    }

    /** The rate as the web service has it, kept in Room as the lists keep theirs. */
    suspend fun fetch(rateId: Long): UserRateLocal = mapper.toLocal(api.getUserRate(rateId).bodyOrThrow()).also { cache.insertUserRate(it) }
}

/** Removes a rate from the web service, then from Room. */
class UserRateRemover(val cache: ShikimoriDao, val api: UserRatesApi) {
    suspend fun delete(id: Long) {
        val response = api.deleteUserRate(id).execute()
        if (!response.isSuccessful) throw response.toException()
        cache.deleteUserRate(id)
    }
}

/** What the rate editor works with: the signed-in account, the rates and their removal. */
class UserRateInteractor(val account: AccountRepository, val repository: UserRateRepository, val remover: UserRateRemover)
