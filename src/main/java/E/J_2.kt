package E

import androidx.compose.foundation.pager.PagerState

/** Pager calls under the names the compiled-form callers use. */
object J_2 {
    suspend fun s(state: PagerState, page: Int) = state.scrollToPage(page)
}
