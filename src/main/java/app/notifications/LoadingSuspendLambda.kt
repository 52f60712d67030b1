package app.notifications

import kotlinx.coroutines.flow.Flow

class LoadingSuspendLambda<T>(
    private val showLoading: Boolean,
    private val state: StatefulViewModel,
    private val hideLoading: Boolean,
    private val repository: Flow<Result<T>>,
    private val flow: suspend (T) -> Unit,
    private val collector: (Throwable) -> Unit,
    private val tag: String,
) : suspend () -> Unit {
    /* ---------- тело лямбды ---------- */
    override suspend fun invoke() {
        // The indicators are switched on before collecting. Only an emitted Result clears them, so
        // a flow that completes without emitting leaves them on.
        if (showLoading) {
            state.loadingState.setLoading(true)
        }

        if (hideLoading) {
            state.refreshState.setRefreshing(true)
        }

        // Suspends until repository completes, and each emitted Result is handled in turn.
        repository.collect(LoadingStateCollector(
            flow = flow,
            showLoading = showLoading,
            state = state,
            hideLoading = hideLoading,
            result = collector,
            tag = tag
        ))
    }
}
