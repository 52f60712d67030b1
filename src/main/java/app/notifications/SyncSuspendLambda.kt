/*
 * Runs one sync call and reports the result as LoadingStateCollector does. It uses a loading
 * callback instead of view-model state, and it logs failures with the host's logger under its
 * logKey.
 */
package app.notifications

import app.home.HomeViewModel

class SyncSuspendLambda<T>(
    private val loading: (Boolean) -> Unit,
    private val syncer: suspend () -> Result<T>,
    private val onSuccess: (T) -> Unit,
    private val onError: (Throwable) -> Unit,
    private val host: HomeViewModel,
    private val message: String,
) : suspend () -> Unit {

    override suspend fun invoke() {
        loading.invoke(true)
        // If syncer throws instead of returning a failed Result, loading(false) is never called.
        val result: Result<T> = syncer.invoke()
        if (result.isSuccess) {
            onSuccess.invoke(result.getOrNull() as T)
            loading.invoke(false)
        }
        if (result.isFailure) {
            val error = result.exceptionOrNull()!!
            onError.invoke(error)
            loading.invoke(false)
            host.logger.logError(host.logKey, message, error)
        }
    }
}
