package graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter

/** An Apollo query whose id is its [operationId] and whose variables are always written in full. */
interface QueryOperation<D : Query.Data> : Query<D> {
    fun operationId(): String
    fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
    override fun id(): String = operationId()
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) =
        serializeVariables(writer, customScalarAdapters)
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()
}

/** An adapter of a query's response: it only reads, and writing a response back throws. */
interface ResponseAdapter<T> : Adapter<T> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T): Unit =
        throw UnsupportedOperationException("response adapters only read")
}
