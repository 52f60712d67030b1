package serialization

/** The JSON field name of a property (Moshi's annotation). */
typealias JsonName = com.squareup.moshi.Json
