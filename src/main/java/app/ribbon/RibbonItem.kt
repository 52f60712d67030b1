package app.ribbon

/** One status chip of the personal lists: the status's name and its label. */
data class RibbonItem(val name: String, val text: String)
