package app.notifications

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/** Shows or hides a screen's first-load indicator; LoadingSuspendLambda switches it around a load. */
fun interface LoadingState {
    fun setLoading(shown: Boolean)
}

/** Shows or hides a screen's pull-to-refresh indicator; LoadingSuspendLambda switches it around a load. */
fun interface RefreshState {
    fun setRefreshing(shown: Boolean)
}

/** A view model with its dispatchers, its logger and a flow of one-off effects for its screen. */
abstract class StatefulViewModel(
    val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    val appLogger: AppLogger,
) : ViewModel() {
    val uiEvents = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    /** A screen without these indicators keeps the ones that do nothing. */
    open val loadingState = LoadingState {}
    open val refreshState = RefreshState {}

    abstract fun tag(): String

    fun launch(block: suspend (CoroutineScope) -> Unit) = viewModelScope.launch { block(this) }
}
