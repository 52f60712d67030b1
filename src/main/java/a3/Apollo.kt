package a3

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query

// Apollo's client, call and response under the names the data sources use.
typealias f = ApolloClient

fun <D : Query.Data> b_2(client: ApolloClient, query: Query<D>): ApolloCall<D> = client.query(query)

suspend fun <D : Operation.Data> ApolloCall<D>.a(): ApolloResponse<D> = execute()

val <D : Operation.Data> ApolloResponse<D>.c: D? get() = data
val <D : Operation.Data> ApolloResponse<D>.d get() = errors
