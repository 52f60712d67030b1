package app.ribbon

/** One status of the personal lists' ribbon: its grouped id and its shown name. */
data class RibbonItem(val id: String, val title: String)
