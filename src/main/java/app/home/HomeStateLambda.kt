/*
 * Applies one outcome of a home load to HomeViewModel, chosen by type. 0 maps a loaded HomeEntity
 * into section and calendar UI models, 1 handles a loading flag, and other values record an error.
 * Every branch replaces only sectionsState through stateFlow.update and leaves the authorized
 * state as it was.
 */
package app.home

import android.text.Html
import app.anime.entity.HomeEntity
import app.home.model.HomeCalendarSection
import app.home.model.HomeCalendarUiModel
import app.home.model.LoadStatus
import app.home.model.SectionAnimeUiModel
import app.home.model.SectionUiModel
import kotlinx.coroutines.flow.update

class HomeStateLambda(val type: Int, val viewModel: HomeViewModel) : (Any?) -> Any? {
  override fun invoke(value: Any?): Any? {
    when (type) {
      0 -> {
        val homeEntity = value as HomeEntity
        val sections = ArrayList<SectionUiModel>()
        for (entry in homeEntity.sections.entries) {
          val animeUiModels = entry.value.map { anime ->
            val id = anime.id
            // the localized name is used unless it is empty
            val name = if (anime.localizedName.length > 0) {
              anime.localizedName
            } else {
              anime.name
            }
            SectionAnimeUiModel(id, name, anime.image.url, anime.kind.name)
          }
          // Sections are matched by key against those already in state, which keeps their id and
          // title. An entity key with no match is dropped, and the order follows the entity's map
          // entries.
          val existing = viewModel.stateFlow.value.sectionsState.sections.firstOrNull { it.key == entry.key }
          if (existing != null) {
            sections.add(SectionUiModel(existing.id, existing.key, existing.title, animeUiModels, LoadStatus.Loaded))
          }
        }
        val calendarItems = homeEntity.calendar.map { anime ->
          val title = if (anime.localizedName.length > 0) {
            anime.localizedName
          } else {
            anime.name
          }
          // A null description becomes an empty string, and markup is stripped to plain text.
          val description = Html.fromHtml(anime.description ?: "", Html.FROM_HTML_MODE_COMPACT).toString()
          HomeCalendarUiModel(anime.id, title, description, anime.image.url)
        }
        viewModel.stateFlow.update { state ->
          state.copy(
            sectionsState = SectionsState(
              sections,
              HomeCalendarSection(calendarItems, LoadStatus.Loaded),
            ),
          )
        }
      }
      1 -> {
        // false changes nothing. true marks loading only while no sections are shown, so a reload
        // keeps visible data and its status.
        if (value as Boolean) {
          val stateFlow = viewModel.stateFlow
          if (stateFlow.value.sectionsState.sections.isEmpty()) {
            stateFlow.update { state ->
              val sectionsState = stateFlow.value.sectionsState
              state.copy(
                sectionsState = SectionsState(
                  sectionsState.sections.map { it.copyWithStatus(LoadStatus.Loading) },
                  HomeCalendarSection(stateFlow.value.sectionsState.calendarSection.items, LoadStatus.Loading),
                ),
              )
            }
          }
        }
      }
      else -> {
        val throwable = value as Throwable
        viewModel.stateFlow.update { state ->
          val sectionsState = viewModel.stateFlow.value.sectionsState
          state.copy(
            sectionsState = SectionsState(
              sectionsState.sections.map { it.copyWithStatus(LoadStatus.Error) },
              HomeCalendarSection(viewModel.stateFlow.value.sectionsState.calendarSection.items, LoadStatus.Error),
            ),
          )
        }
        viewModel.logError("Error during load home page", throwable)
      }
    }
    return Unit
  }
}
