/*
 * Returns the held AnimeListFragment when invoked; both kind branches return the same fragment.
 */
package app.animelist.ui

import com.nortevik.presentation.features.animelist.AnimeListFragment

class FragmentSupplier(
    val fragment: AnimeListFragment,
    val kind: Int,
) : Function0<AnimeListFragment> {
    override fun invoke(): AnimeListFragment =
        when (kind) {
            0 -> fragment
            else -> fragment
        }
}
