/*
 * Handles each Result that a loading flow emits. A success goes to onSuccess and a failure goes to
 * onError and to the logger. In both cases the loading and refreshing indicators are switched off
 * when their flags ask for it. A Result is either a success or a failure, so exactly one branch
 * runs per emission.
 */
package app.notifications

import kotlinx.coroutines.flow.FlowCollector

class LoadingStateCollector<T>(
    private val onSuccess: suspend (T) -> Unit,
    private val showLoading: Boolean,
    private val state: StatefulViewModel,
    private val showRefreshing: Boolean,
    private val onError: (Throwable) -> Unit,
    private val message: String
) : FlowCollector<Result<T>> {

    override suspend fun emit(value: Result<T>) {

        // This is null on failure; on success it is the wrapped value.
        val response = value.getOrNull()

        if (value.isSuccess) {

            // The indicators are cleared only after onSuccess returns, so if onSuccess throws they
            // stay on.
            onSuccess.invoke(response as T)

            if (showLoading) {
                state.loadingState.setLoading(false)
            }

            if (showRefreshing) {
                state.refreshState.setRefreshing(false)
            }
        }

        if (value.isFailure) {
            val error = value.exceptionOrNull()!!
            // If onError throws, the indicators stay on and the error is not logged.
            onError.invoke(error)
            if (showLoading) {
                state.loadingState.setLoading(false)
            }
            if (showRefreshing) {
                state.refreshState.setRefreshing(false)
            }

            state.appLogger.logError(state.tag(), message, error)
        }
    }
}
