package graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

// Apollo's operation types under the names the app's queries use.
typealias OperationData = Query.Data
typealias ResultAdapter<D> = Adapter<D>
typealias ScalarAdapters = CustomScalarAdapters

/** An Apollo query whose id is its [operationId] and whose variables are always written in full. */
interface QueryOperation<D : Query.Data> : Query<D> {
    fun operationId(): String
    fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
    override fun id(): String = operationId()
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) =
        serializeVariables(writer, customScalarAdapters)
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()
}

object AdapterHelpers {
    val stringAdapter: Adapter<String> = StringAdapter
    fun <T> obj(adapter: Adapter<T>, buffered: Boolean): Adapter<T> = adapter.obj(buffered)
}
