package types

// The GraphQL schema's enums: each value keeps its wire name, and a name the app doesn't know reads as UNKNOWN__.
enum class AnimeKind(val rawValue: String) {
    TV("tv"), MOVIE("movie"), OVA("ova"), ONA("ona"), SPECIAL("special"), TV_SPECIAL("tv_special"), MUSIC("music"),
    PV("pv"), CM("cm"), UNKNOWN__("UNKNOWN__"),
}

enum class AnimeStatus(val rawValue: String) {
    ANONS("anons"), ONGOING("ongoing"), RELEASED("released"), UNKNOWN__("UNKNOWN__"),
}

enum class RelationKind(val rawValue: String) {
    ADAPTATION("adaptation"), ALTERNATIVE_SETTING("alternative_setting"), ALTERNATIVE_VERSION("alternative_version"),
    CHARACTER("character"), FULL_STORY("full_story"), OTHER("other"), PARENT_STORY("parent_story"), PREQUEL("prequel"),
    SEQUEL("sequel"), SIDE_STORY("side_story"), SPIN_OFF("spin_off"), SUMMARY("summary"), UNKNOWN__("UNKNOWN__"),
}
