package app.welnodor

/** A selected cell: its section ([innerId]), its id and its name. */
data class FilterCell(val innerId: String, val cellId: String, val name: String)
