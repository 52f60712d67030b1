/*
 * Runs a suspend job chosen by type. The jobs are: initializing the home, settings or theme
 * object; building stats UI models; reading a settings flag; loading a cached user rate; or
 * returning a string unchanged. The target is cast in each branch, so it must be the object that
 * type expects or the cast throws.
 */
package app.home

import app.anime.entity.UserRateEntity
import app.dispatch.StateReducer
import app.model.ScoreStatsUiModel
import app.model.StatsHeaderUiModel
import app.model.StatsItemUiModel
import app.model.StatusStatsUiModel
import app.settings.SettingsRoot
import app.settings.SettingsRootLambda
import app.stats.StatsViewModel
import app.theme.ThemeHolder
import app.ui3.SettingsViewModel
import app.userrate.UserHolder
import com.google.common.collect.ImmutableList

class HomeSuspendCoroutine(val target: Any?, val type: Int) : suspend () -> Any? {
  override suspend fun invoke(): Any? {
    when (type) {
      0 -> {
        (target as HomeViewModel).initialize()
        return Unit
      }
      1 -> {
        (target as SettingsViewModel).initialize()
        return Unit
      }
      2 -> {
        val statsViewModel = target as StatsViewModel
        // When no stats are stored, nothing is executed and the stats state keeps whatever it had.
        val stats = statsViewModel.statsRepository.localSource.getStats()
        if (stats != null) {
          val mapper = statsViewModel.statsUiMapper
          val items = ArrayList<Any>()
          val statuses = stats.statuses
          val stringProvider = mapper.stringProvider
          // Each non-empty group adds a header, then a block with its total and one row per entry.
          // For example, status counts 3 and 5 give a total of 8 and rows labelled "3" and "5".
          if (statuses.isNotEmpty()) {
            var total = 0
            for (item in statuses) {
              total += item.count
            }
            items.add(StatsHeaderUiModel(stringProvider.getString(2131952041)))
            val statusItems = statuses.map {
              val count = it.count
              StatsItemUiModel(it.name, count, count.toString())
            }
            items.add(StatusStatsUiModel(total, ImmutableList.copyOf(statusItems)))
          }
          val scores = stats.scores
          if (scores.isNotEmpty()) {
            var total = 0
            for (item in scores) {
              total += item.count
            }
            items.add(StatsHeaderUiModel(stringProvider.getString(2131952040)))
            val scoreItems = scores.map {
              val count = it.count
              StatsItemUiModel(it.name, count, count.toString())
            }
            items.add(ScoreStatsUiModel(total, ImmutableList.copyOf(scoreItems)))
          }
          // The reducer gets statuses first, then scores. The list is still sent when both groups
          // are empty.
          statsViewModel.execute(StateReducer(statsViewModel, items, null, 4))
        }
        return Unit
      }
      3 -> {
        val settingsRoot = target as SettingsRoot
        val enabled = settingsRoot.settingsRepository.isEnabled()
        settingsRoot.execute(SettingsRootLambda(settingsRoot, enabled, null, 0))
        return Unit
      }
      4 -> {
        val userHolder = target as UserHolder
        val userRate = userHolder.repository.cache.getUserRate(userHolder.accountId)
        // A missing rate stores UserRateEntity.EMPTY, but applyUserRate runs only for a rate
        // actually found in the cache.
        userHolder.userRate = userRate ?: UserRateEntity.EMPTY
        val uiState = userHolder.uiState
        // Every run sets animeId from the holder and resets isShowRelated to false.
        uiState.value = uiState.value.copy(animeId = userHolder.animeId, isShowRelated = false)
        if (userRate != null) {
          userHolder.applyUserRate(userRate)
        }
        return Unit
      }
      5 -> return target as String
      else -> {
        (target as ThemeHolder).initialize()
        return Unit
      }
    }
  }
}
