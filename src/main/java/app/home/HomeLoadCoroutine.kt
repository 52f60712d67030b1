/*
 * Suspend job for HomeViewModel. type 0 collects the event flow into a StateCollector, and other
 * types load home data for the names of the stored sections.
 */
package app.home

import app.dispatch.StateCollector

class HomeLoadCoroutine(val viewModel: HomeViewModel, val type: Int) : suspend () -> Any? {
  override suspend fun invoke(): Any? {
    return when (type) {
      0 -> viewModel.eventsSource.events.collect(StateCollector(viewModel, 3))
      else -> {
        val sectionNames = viewModel.sectionsRepository.getSections().map { it.name }
        viewModel.homeRepository.getHomeData(sectionNames)
      }
    }
  }
}
