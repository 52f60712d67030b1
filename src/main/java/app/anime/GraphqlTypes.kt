package app.anime

// The schema's enums, as the response adapters name them.
typealias AnimeKind = types.AnimeKind
typealias AnimeStatus = types.AnimeStatus
typealias RelationKind = types.RelationKind

/** The date of an anime's first airing, as the Details query selects it. */
data class DateResponse(val date: Any?)

/** The date of an anime's release, as the Details query selects it. */
data class AiredOnResponse(val date: Any?)
