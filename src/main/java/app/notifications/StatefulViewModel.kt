package app.notifications

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/** A view model with its dispatchers, its logger and a flow of one-off effects for its screen. */
abstract class StatefulViewModel(
    val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    val appLogger: AppLogger,
) : ViewModel() {
    val uiEvents = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    abstract fun tag(): String

    fun launch(block: suspend (CoroutineScope) -> Unit) = viewModelScope.launch { block(this) }
}
