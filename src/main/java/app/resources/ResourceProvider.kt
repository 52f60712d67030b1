package app.resources

/** The strings looked up by resource name. */
typealias ResourceProvider = app.strings.StringProvider
