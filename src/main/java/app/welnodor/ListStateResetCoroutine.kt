/*
 * Jumps a lazy list to its first item without animation.
 */
package app.welnodor

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun LazyListState.scrollReset() = scrollToItem(0)
