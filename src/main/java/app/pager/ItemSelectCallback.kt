/*
 * Wraps a callback that takes an AnimeListEntry so it can be called with an id and a name,
 * building the entry from those two values whatever the type.
 */
package app.pager

import app.animelist.ui.AnimeListEntry

class ItemSelectCallback(private val onSelect: (AnimeListEntry) -> Unit, private val type: Int) :
    (Long, String) -> Unit {

    override fun invoke(id: Long, name: String) {
        when (type) {
            else -> {
                val anime = AnimeListEntry(id, name)
                onSelect.invoke(anime)
            }
        }
    }
}
