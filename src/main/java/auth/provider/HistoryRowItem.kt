package auth.provider

/** One history entry as the list shows it. */
data class HistoryRowItem(val title: String, val description: String, val url: String)
