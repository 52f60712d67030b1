package app.presentation.animelist

import com.nortevik.presentation.features.animelist.AnimeListFragment

/** Hands the search screen's clicks to its fragment. */
class AnimeListCallback(val fragment: AnimeListFragment)
