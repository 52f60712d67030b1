package app.personallist

import app.anime.entity.StatusEntity
import app.strings.StringProvider
import app.ribbon.RibbonItem

class RibbonMapper(private val resourceProvider: StringProvider) {

    fun mapToRibbon(item: StatusEntity): RibbonItem {
        // The key follows the status name; a status named planned reads
        // "anime_personal_list_ribbon_status_planned".
        val key = "anime_personal_list_ribbon_status_" + item.name
        val text = resourceProvider.getString(key)
        val name = item.groupedId
        return RibbonItem(name, text)
    }
}
