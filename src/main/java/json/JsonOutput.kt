package json

/** Apollo's JSON writer, as the queries write their variables. */
typealias JsonOutput = com.apollographql.apollo.api.json.JsonWriter
