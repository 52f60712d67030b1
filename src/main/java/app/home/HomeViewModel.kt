/*
 * Keeps the home tab's state in two state flows and sends one-off events through two shared flows.
 * The first state flow holds the signed-in header and the season sections; the second holds the
 * user's watching rates. initialize starts two separate IO coroutines. One runs the section load
 * through SyncSuspendLambda with HomeStateLambda steps. The other runs only when signed in and
 * fetches the profile, then its rates. init also starts HomeLoadCoroutine once, which reads back
 * through eventsSource, sectionsRepository and homeRepository.
 */
package app.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.anime.ProfileApi
import app.anime.UserRatesApi
import app.anime.entity.AnimeBundle
import app.anime.type.AnimeOptions
import app.home.model.HomeCalendarSection
import app.home.model.LoadStatus
import app.home.model.SectionUiModel
import app.home.model.UserRateUiModel
import app.network.AppLogger
import app.notifications.CoroutineDispatcherProvider
import app.notifications.SyncSuspendLambda
import app.remote.AnimeSource
import app.repository.AccountRepository
import app.utils.ImageUrlMapper
import com.nortevik.R
import com.nortevik.data.model.UserRateRemote
import com.nortevik.presentation.features.home.HomeEffect
import filters.SeasonProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.time.LocalDate

/**
 * The home tab: the anime airing soon and the anime of this season and the two before it, and,
 * signed in, the user's "watching" rates.
 */
class HomeViewModel(
    private val animeSource: AnimeSource,
    private val accountRepository: AccountRepository,
    private val profileApi: ProfileApi,
    private val userRatesApi: UserRatesApi,
    private val imageUrls: ImageUrlMapper,
    private val dispatchers: CoroutineDispatcherProvider,
) : ViewModel() {
    val logger = AppLogger()
    val logKey = "HomeViewModel"
    /**
     * Starts with three sections, for today and for three and six months back, and an empty
     * calendar section, all marked Initial.
     */
    val stateFlow = MutableStateFlow(
        HomeState(
            AuthorizedState("", "", false),
            SectionsState((0L..2L).map { section(LocalDate.now().minusMonths(3 * it)) }, HomeCalendarSection(emptyList(), LoadStatus.Initial)),
        ),
    )
    val userRates = MutableStateFlow(emptyList<UserRateUiModel>())
    val effect = MutableSharedFlow<HomeEffect>(extraBufferCapacity = 1)
    /**
     * Both flows keep no replay, so tryEmit drops a value when nothing collects it, and returns
     * false once one value is already waiting in the buffer.
     */
    val openDetails = MutableSharedFlow<Long>(extraBufferCapacity = 1)

    // The names HomeLoadCoroutine reads: the shared events, the sections shown and where their anime come from.
    val eventsSource get() = accountRepository.accountSource
    val sectionsRepository get() = this
    val homeRepository get() = this

    /**
     * The property initializers above run before this block, so the flows exist before
     * initialize's coroutines touch them.
     */
    init {
        initialize()
        // Another screen's rate change loads the home data again.
        viewModelScope.launch { HomeLoadCoroutine(this@HomeViewModel, 0)() }
    }

    fun getSections() = stateFlow.value.sectionsState.sections

    suspend fun getHomeData(sectionNames: List<String>) = animeSource.fetchAnime(ArrayList(sectionNames), 10, AnimeOptions.POPULARITY)

    /** The season of [date] as the web service names it ("winter_2025" from December 2024 on) and its title. */
    private fun section(date: LocalDate): SectionUiModel {
        // monthValue % 12 / 3 puts December with January and February: month 12 gives index 0,
        // month 3 gives 1, month 11 gives 3.
        val (name, title) = SeasonProvider.seasons[date.monthValue % 12 / 3]
        // Worked example: 2024-12-05 gives index 0 and year 2025, while 2025-02-10 gives index 0
        // and year 2025 too, so both name the same season.
        val year = if (date.monthValue == 12) date.year + 1 else date.year
        return SectionUiModel("${name}_$year", "${name}_$year", "$title $year", emptyList(), LoadStatus.Initial)
    }

    fun initialize() {
        viewModelScope.launch(dispatchers.io) {
            SyncSuspendLambda(
                { HomeStateLambda(1, this@HomeViewModel)(it) },
                { @Suppress("UNCHECKED_CAST") (HomeLoadCoroutine(this@HomeViewModel, 1)() as Result<AnimeBundle>) },
                { HomeStateLambda(0, this@HomeViewModel)(it) },
                { HomeStateLambda(2, this@HomeViewModel)(it) },
                this@HomeViewModel,
                "Error during load home page",
            ).invoke()
        }
        // Sign-in is checked once, when initialize is called; signing in later needs another call.
        if (accountRepository.isLoggedIn()) viewModelScope.launch(dispatchers.io) {
            runCatching {
                // A null body throws here, inside runCatching, and the failure ends up in
                // logError.
                val me = profileApi.whoami().execute().body()!!
                // The header is updated before the rates are fetched, so a rates failure leaves
                // the new header in place.
                stateFlow.update { it.copy(authorizedState = AuthorizedState(me.nickname, imageUrls.map(me.avatar), true)) }
                // Replaces the whole list rather than merging it with the earlier one.
                userRates.value = userRatesApi.getUserRates(me.id, "watching", 1, 50).execute().body()!!.map(::toUiModel)
            }.onFailure { logError("Error during load of user rates", it) }
        }
    }

    /**
     * The title takes the Russian name if it is not null, else the name; without an anime, title
     * and subtitle are empty and total is 0.
     */
    private fun toUiModel(rate: UserRateRemote) = UserRateUiModel(
        rate.id, rate.targetId, rate.anime?.russian ?: rate.anime?.name.orEmpty(), rate.anime?.kind.orEmpty().uppercase(),
        imageUrls.map(rate.anime?.image?.original.orEmpty()), rate.score, rate.episodes, rate.anime?.episodes ?: 0,
    )

    fun onAnimeClick(id: Long) {
        openDetails.tryEmit(id)
    }

    fun onProfileClick() {
        effect.tryEmit(HomeEffect.OnProfileClick(R.id.profile_nav_graph))
    }

    /** +1 episode: the web service counts it, and the card shows the rate it answers. */
    fun onIncrement(rate: UserRateUiModel) {
        viewModelScope.launch(dispatchers.io) {
            runCatching {
                val updated = toUiModel(userRatesApi.incrementUserRate(rate.id).execute().body()!!)
                // Only the card whose id matches the answer is replaced; the others and their
                // order stay as they were.
                userRates.update { list -> list.map { if (it.id == updated.id) updated else it } }
                // Emitted only after a successful increment; a failed call changes nothing and
                // emits nothing.
                eventsSource.emit()
            }.onFailure { logError("Error during user rate increment", it) }
        }
    }

    fun logError(message: String, error: Throwable) = AppLogger.log(logKey, message, error)
}
