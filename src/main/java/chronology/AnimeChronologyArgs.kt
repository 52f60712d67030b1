package chronology

import android.os.Bundle
import navigation.FragmentArguments

/** The chronology destination's argument. */
data class AnimeChronologyArgs(val animeId: Long) : FragmentArguments {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = AnimeChronologyArgs(bundle.getLong("animeId"))
    }
}

/** Which list page BaseComposeFragment draws; 0 is the chronology. */
data class ScreenState(val kind: Int)
