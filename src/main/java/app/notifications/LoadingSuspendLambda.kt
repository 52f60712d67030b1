/*
 * Runs a Result flow with UI indicators. It turns loading and refreshing on as its flags request,
 * then collects the source with a LoadingStateCollector built from the same flags, which turns
 * them off for each Result.
 */
package app.notifications

import kotlinx.coroutines.flow.Flow

class LoadingSuspendLambda<T>(
    private val showLoading: Boolean,
    private val state: StatefulViewModel,
    private val showRefreshing: Boolean,
    private val source: Flow<Result<T>>,
    private val onSuccess: suspend (T) -> Unit,
    private val onError: (Throwable) -> Unit,
    private val message: String,
) : suspend () -> Unit {
    /* ---------- тело лямбды ---------- */
    override suspend fun invoke() {
        // This is set before collecting, so the indicator covers the wait for the first emission.
        // If the source completes without emitting, nothing turns it off.
        if (showLoading) {
            state.loadingState.setLoading(true)
        }

        if (showRefreshing) {
            state.refreshState.setRefreshing(true)
        }

        // Suspends until source completes, and each emitted Result is handled in turn.
        source.collect(LoadingStateCollector(
            onSuccess = onSuccess,
            showLoading = showLoading,
            state = state,
            showRefreshing = showRefreshing,
            onError = onError,
            message = message
        ))
    }
}
