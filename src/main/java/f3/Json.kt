package f3

import com.apollographql.apollo.api.json.JsonReader

// Apollo's JSON reader under the names the generated response adapters use.
typealias e_2 = JsonReader

fun JsonReader.W(names: List<String>): Int = selectName(names)
fun JsonReader.q(): String? = nextString()
