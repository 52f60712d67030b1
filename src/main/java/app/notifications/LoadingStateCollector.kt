package app.notifications

import kotlinx.coroutines.flow.FlowCollector

class LoadingStateCollector<T>(
    private val flow: suspend (T) -> Unit,
    private val showLoading: Boolean,
    private val state: StatefulViewModel,
    private val hideLoading: Boolean,
    private val result: (Throwable) -> Unit,
    private val tag: String
) : FlowCollector<Result<T>> {

    override suspend fun emit(value: Result<T>) {

        val response = value.getOrNull()

        if (value.isSuccess) {

            // The indicators are cleared only after flow returns, so if flow throws they stay on.
            flow.invoke(response as T)

            if (showLoading) {
                state.loadingState.setLoading(false)
            }

            if (hideLoading) {
                state.refreshState.setRefreshing(false)
            }
        }

        if (value.isFailure) {
            // isFailure guarantees a non-null exception here, so !! cannot throw.
            val error = value.exceptionOrNull()!!
            result.invoke(error)
            if (showLoading) {
                state.loadingState.setLoading(false)
            }
            if (hideLoading) {
                state.refreshState.setRefreshing(false)
            }

            // Logged after the caller's handler has run and the indicators are cleared.
            state.appLogger.logError(state.tag(), tag, error)
        }
    }
}
