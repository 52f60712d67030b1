package app.config

/** The app's settings, each with its stored key and its default value. */
enum class ConfigKey(val key: String, val value: Any) {
    /** The web service's address, ending in a slash; "api/" is appended to it. */
    BASE_URL("base_url", "http://127.0.0.1:8080/"),

    /** The app's OAuth client, as registered with the web service, and its redirect address. */
    CLIENT_ID("client_id", "stub-client-id"),
    CLIENT_SECRET("client_secret", "stub-client-secret"),
    REDIRECT_URI("redirect_uri", "dailyanime://oauth"),
}
