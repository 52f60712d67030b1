/*
 * Reacts to UI events from the two anime list view models. Kind 0 fills the filter view model's
 * items with filter sections and opens anime details. Other kinds apply the chosen filters to the
 * list view model's request stream, or log to analytics and then open details.
 * AnimeListEventsLambda creates kind 0 collectors and AnimeListActionsLambda creates kind 1, each
 * collecting uiEvents while the view is started. When a Models event carries no models, sections
 * are built locally from an asset JSON file, stored genres, and season and year values worked out
 * from the current calendar.
 */
package app.animelist.ui

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.google.common.collect.ImmutableList
import com.nortevik.data.model.FilterItem
import com.nortevik.presentation.features.animelist.AnimeListFragment
import com.squareup.moshi.Types
import app.anime.entity.FilterEntity
import app.anime.entity.FilterType
import app.anime.entity.GenreType
import events.AuthEffect
import filtermodels.FilterSection
import filtermodels.FilterValue
import filtermodels.FilterViewType
import filters.SeasonProvider
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import okio.buffer
import okio.source
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class AnimeListEventCollector(
    val fragment: AnimeListFragment,
    val kind: Int,
) : FlowCollector<Any?> {
    // Kind 0 handles the events of getViewModel, any other kind those of getFilterViewModel.
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Every value is cast to AuthEffect; in this branch only Models and Open act, and
                // other effects are ignored.
                when (val event = value as AuthEffect) {
                    is AuthEffect.Models -> {
                        val viewModel = AnimeListFragment.getFilterViewModel(fragment)
                        val models = event.items
                        // The panel is marked visible before its items are computed, so observers
                        // see two state updates: visibility first, items afterwards.
                        viewModel.state.update { it.copy(isFilterVisible = true) }
                        // An empty model list means the sections are rebuilt from local data;
                        // otherwise each given model is wrapped in its own MutableStateFlow.
                        val items =
                            if (models.isEmpty()) {
                                val localSource = viewModel.searchFilterRepository.localSource
                                // The asset stream is wrapped in an okio buffer inside use, so it
                                // is closed once parsing ends, even if parsing throws; a JSON null
                                // becomes an empty list through orEmpty.
                                val stream = localSource.assets.open("filter.json")
                                val filterItems =
                                    localSource.moshi
                                        .adapter<List<FilterItem>>(
                                            Types.newParameterizedType(List::class.java, FilterItem::class.java),
                                        )
                                        .let { adapter -> stream.source().buffer().use { adapter.fromJson(it) } }
                                        .orEmpty()
                                val filterEntities =
                                    filterItems.map { item ->
                                        FilterEntity(item.id, item.name, FilterType.fromValue(item.type))
                                    }
                                // Only genres typed ANIME become GENRE entities; they follow the
                                // asset filters in one combined list, from which each section
                                // below picks its own type.
                                val genreEntities =
                                    localSource.readGenres()
                                        .filter { genre -> genre.type == GenreType.ANIME }
                                        .map { genre -> FilterEntity(genre.id, genre.name, FilterType.GENRE) }
                                val entities = filterEntities + genreEntities

                                val composer = viewModel.animeSearchFilterComposer
                                val sections = ArrayList<FilterSection>()
                                // Genres form the first section, keyed "genre" and shown as
                                // checkboxes, and are built with the flag set to true, while the
                                // chip sections below pass false.
                                sections.add(
                                    composer.buildFilterState(
                                        entities.filter { it.type == FilterType.GENRE },
                                        "genre",
                                        true,
                                        FilterViewType.CheckBox,
                                    ),
                                )
                                val seasonTitle = composer.stringProvider.getString("anime_search_filter_season")
                                val filterConfig = composer.searchFilterConfig
                                val seasonValues = ArrayList<FilterValue>()

                                // The next season and the three before it, newest first.
                                val seasonList = ArrayList<FilterValue>()
                                val calendar: Calendar = GregorianCalendar()
                                calendar.time = Date()
                                val year = calendar.get(Calendar.YEAR)
                                val month = calendar.get(Calendar.MONTH)
                                // Calendar.MONTH is zero based: months 0, 1 and 11 give index 0,
                                // and the others map in blocks of three. For example, month 4
                                // gives (4 + 1) / 3 = 1 and month 10 gives 11 / 3 = 3, so the
                                // index always lies between 0 and 3.
                                val seasonIndex =
                                    if (month != 0 && month != 1 && month != 11) (month + 1) / 3 else 0
                                val seasons = SeasonProvider.seasons

                                // Appends seasons[index] for the given year, with the value formed
                                // as first_year and the label as second followed by the year.
                                fun addSeason(index: Int, seasonYear: Int) {
                                    val season = seasons[index]
                                    seasonList.add(
                                        FilterValue(
                                            "${season.first}_$seasonYear",
                                            "${season.second} $seasonYear",
                                        ),
                                    )
                                }

                                when (seasonIndex) {
                                    0 -> {
                                        // Index 0 spans a year boundary. In month 11 entries 1 and
                                        // 0 belong to next year and entries 3 and 2 to the current
                                        // one. In months 0 and 1 they belong to the current year
                                        // and the previous one.
                                        val isStartOfYear = month != 11
                                        val nextYear = if (isStartOfYear) year else year + 1
                                        val previousYear = if (isStartOfYear) year - 1 else year
                                        addSeason(1, nextYear)
                                        addSeason(0, nextYear)
                                        addSeason(3, previousYear)
                                        addSeason(2, previousYear)
                                    }

                                    // Index 1 lists entries 2, 1 and 0 of this year, then entry 3
                                    // of last year.
                                    1 -> {
                                        addSeason(2, year)
                                        addSeason(1, year)
                                        addSeason(0, year)
                                        addSeason(3, year - 1)
                                    }

                                    // Index 2 lists entries 3 down to 0, all in the current year.
                                    2 -> {
                                        addSeason(3, year)
                                        addSeason(2, year)
                                        addSeason(1, year)
                                        addSeason(0, year)
                                    }

                                    else -> {
                                        // Index 3 leads with entry 0 of next year, followed by
                                        // entries 3, 2 and 1 of the current year.
                                        addSeason(0, year + 1)
                                        addSeason(3, year)
                                        addSeason(2, year)
                                        addSeason(1, year)
                                    }
                                }
                                seasonValues.addAll(seasonList)

                                // Single years first, then year ranges down to 1950.
                                val yearValues = ArrayList<FilterValue>()
                                val yearCalendar: Calendar = GregorianCalendar()
                                yearCalendar.time = Date()
                                var rangeYear = yearCalendar.get(Calendar.YEAR)
                                val yearMonth = yearCalendar.get(Calendar.MONTH)
                                val yearSeasonIndex =
                                    if (yearMonth != 0 && yearMonth != 1 && yearMonth != 11) (yearMonth + 1) / 3 else 0
                                // The starting year moves one ahead in month 11, or when the
                                // season index plus one is a multiple of the seasons count. With
                                // four seasons, month 9 gives index 3 and (3 + 1) % 4 = 0, so the
                                // list starts at next year.
                                if ((yearSeasonIndex + 1) % seasons.size == 0 || yearMonth == 11) {
                                    rangeYear++
                                }
                                // The loop subtracts 0 and then 1, so it adds the years R and R -
                                // 1 and leaves rangeYear at R - 1.
                                for (i in 0 until 2) {
                                    rangeYear -= i
                                    yearValues.add(FilterValue(rangeYear.toString(), "$rangeYear \u0433\u043e\u0434"))
                                }
                                // Each range start below the current rangeYear R adds a start_R
                                // entry and moves R to start - 1, so the next range ends just
                                // before it; starts at or above R add nothing.
                                for (rangeStart in SeasonProvider.yearRanges) {
                                    val start = rangeStart.toInt()
                                    if (rangeYear > start) {
                                        yearValues.add(FilterValue("${start}_$rangeYear", "$start-$rangeYear"))
                                        rangeYear = start - 1
                                    }
                                }
                                // The last entry covers 1950 up to whatever rangeYear remains, and
                                // its label comes from a string resource.
                                yearValues.add(
                                    FilterValue(
                                        "1950_$rangeYear",
                                        filterConfig.resourceProvider.getString(2131951791),
                                    ),
                                )
                                seasonValues.addAll(yearValues)
                                // Seasons and years share one section keyed "season", with the
                                // seasons first, copied into an immutable list.
                                sections.add(FilterSection("season", seasonTitle, ImmutableList.copyOf(seasonValues)))

                                // Status, kind, duration and rating follow in that order as chip
                                // sections, each with the flag set to false.
                                val chipType = FilterViewType.ChipMultipleChoice
                                sections.add(
                                    composer.buildFilterState(
                                        entities.filter { it.type == FilterType.STATUS },
                                        "status",
                                        false,
                                        chipType,
                                    ),
                                )
                                sections.add(
                                    composer.buildFilterState(
                                        entities.filter { it.type == FilterType.KIND },
                                        "kind",
                                        false,
                                        chipType,
                                    ),
                                )
                                sections.add(
                                    composer.buildFilterState(
                                        entities.filter { it.type == FilterType.DURATION },
                                        "duration",
                                        false,
                                        chipType,
                                    ),
                                )
                                sections.add(
                                    composer.buildFilterState(
                                        entities.filter { it.type == FilterType.RATING },
                                        "rating",
                                        false,
                                        chipType,
                                    ),
                                )
                                // Each section is wrapped in its own MutableStateFlow, the same
                                // shape the non-empty branch produces from the given models.
                                sections.map { section -> MutableStateFlow(section) }
                            } else {
                                models.map { model -> MutableStateFlow(model) }
                            }
                        // The built items replace the filter state's items in a second update,
                        // after the visibility change.
                        viewModel.state.update { it.copy(items = items) }
                    }

                    is AuthEffect.Open -> {
                        val navController = fragment.findNavController()
                        val arguments = HashMap<String, Any>()
                        // The id is stored in a map and read back with a cast to Long, then passed
                        // to the anime screen under the key animeId.
                        arguments["animeId"] = event.id
                        val bundle = Bundle()
                        if (arguments.containsKey("animeId")) {
                            bundle.putLong("animeId", arguments["animeId"] as Long)
                        }
                        // Navigation action id of the anime screen.
                        navController.navigate(2131296568, bundle)
                    }

                    else -> Unit
                }
            }

            else -> {
                // This branch handles Filters and Open, and ignores any other effect.
                when (val event = value as AuthEffect) {
                    is AuthEffect.Filters -> {
                        val viewModel = AnimeListFragment.getViewModel(fragment)
                        // The chosen filters replace only the filters field of the list view
                        // model's current params, and the request is submitted with the flag true,
                        // as a search query is in AnimeListCallbacks.
                        val params = viewModel.state.value.filters.copy(filters = event.filters)
                        viewModel.filterRequests.submit(FilterRequest(params, true))
                    }

                    is AuthEffect.Open -> {
                        // Unlike the kind 0 branch, opening from this stream first logs the anime
                        // id, as text, and its title to analytics.
                        fragment.analyticsManager.logAnimeDetails(
                            event.id.toString(),
                            event.title,
                        )
                        val navController = fragment.findNavController()
                        val arguments = HashMap<String, Any>()
                        arguments["animeId"] = event.id
                        val bundle = Bundle()
                        if (arguments.containsKey("animeId")) {
                            bundle.putLong("animeId", arguments["animeId"] as Long)
                        }
                        // Navigation action id of the anime screen.
                        navController.navigate(2131296568, bundle)
                    }

                    else -> Unit
                }
            }
        }
    }
}
