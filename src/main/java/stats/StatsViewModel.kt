package stats

import android.content.res.Resources
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.ScoreStatsUiModel
import app.model.StatsHeaderUiModel
import app.model.StatsItemUiModel
import app.model.StatusStatsUiModel
import app.repository.AccountRepository
import app.storage.dao.ShikimoriExtraDaoImpl
import com.nortevik.R
import com.nortevik.data.model.db.AccountLocal
import com.nortevik.data.model.db.StatsLocal
import com.nortevik.data.model.db.StatusLocal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The signed-in user's statistics: fetched from the web service into the account's row, then the
 * blocks drawn from there (HomeSuspendCoroutine case 2, which stays left out, is this load at source level).
 */
class StatsViewModel(
    private val accountRepository: AccountRepository,
    private val accountDao: ShikimoriExtraDaoImpl,
    private val resources: Resources,
) : ViewModel() {
    /** Null while loading; then the headers and blocks in order. */
    val viewState = MutableStateFlow<List<Any>?>(null)

    init {
        viewModelScope.launch { load() }
    }

    private suspend fun load() {
        val account = accountRepository.safeCall {
            val id = accountDao.getAccount()?.id ?: accountRepository.profileApi.whoami().execute().body()!!.id
            val user = accountRepository.profileApi.getProfileDetails(id).execute().body()!!
            val stats = user.stats!!
            AccountLocal(user.id, user.nickname, user.avatar, user.lastOnline ?: "", user.name ?: "", user.sex ?: "",
                stats.fullStatuses.anime.map { StatusLocal(it.id, it.groupedId, it.name, it.size, it.type) },
                stats.scores.items.map { StatsLocal(it.name, it.value) }, stats.types.items.map { StatsLocal(it.name, it.value) })
                .also { accountDao.insertAccount(it) }
        }.onFailure { Log.e("StatsViewModel", "Error during fetch of stats", it) }
            // After a failed fetch the stats stored earlier are shown.
            .getOrNull() ?: accountDao.getAccount()
        val items = ArrayList<Any>()
        fun block(header: Int, counts: List<Pair<String, Int>>, make: (Int, List<StatsItemUiModel>) -> Any) {
            // The header and block are added only for non-empty lists.
            if (counts.isEmpty()) return
            items.add(StatsHeaderUiModel(resources.getString(header)))
            items.add(make(counts.sumOf { it.second }, counts.map { StatsItemUiModel(it.first, it.second, it.second.toString()) }))
        }
        block(R.string.stats_header_lists, account?.anime.orEmpty().map { statusName(it.name) to it.size.toInt() }, ::StatusStatsUiModel)
        block(R.string.stats_header_types, account?.types.orEmpty().map { it.name to it.value }, ::StatusStatsUiModel)
        block(R.string.stats_header_scores, account?.scores.orEmpty().map { it.name to it.value }, ::ScoreStatsUiModel)
        viewState.value = items
    }

    /** A status reads as the personal lists' ribbon names it (RibbonMapper). */
    private fun statusName(status: String): String {
        val id = resources.getIdentifier("anime_personal_list_ribbon_status_$status", "string", "com.nortevik")
        return if (id == Resources.ID_NULL) status else resources.getString(id)
    }
}
