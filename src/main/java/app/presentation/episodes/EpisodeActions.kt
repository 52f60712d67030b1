package app.presentation.episodes

/** The episode counter's buttons (ScreenContent kind 12). */
interface EpisodeActions {
    fun onDecrementEpisode()
    fun onIncrementEpisode()
}
