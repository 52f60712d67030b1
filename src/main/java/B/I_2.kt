package B

import androidx.compose.foundation.lazy.LazyListState

/** The lazy list's state and its scroll to an item under the names the compiled-form callers use. */
typealias I_2 = LazyListState

suspend fun LazyListState.j(index: Int) = scrollToItem(index)
