package auth.provider

/** The day above the history entries of that day. */
data class DateHeaderItem(val date: String)
