package app.home.model

/** Where the load of a home section stands. */
enum class LoadStatus { Initial, Loading, Loaded, Error }
