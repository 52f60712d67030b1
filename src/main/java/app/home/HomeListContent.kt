/*
 * Fills a lazy list from a snapshot of the home state. A header built from authState always comes
 * first, followed by either one placeholder or the feed section and the list entries. Loading or
 * an error hides both the section and the entries, whatever they hold.
 */
package app.home

import app.dispatch.ScreenComposable
import app.home.model.HomeCalendarSection
import app.screenshots.ui.HomeItemKey
import app.screenshots.ui.ScreenshotsContent

class HomeListContent(
    val isLoading: Boolean,
    val hasError: Boolean,
    val feed: HomeCalendarSection,
    val items: List<Any?>,
    val authState: AuthorizedState,
    val callbacks: HomeCallbacks
) : (B.i) -> Unit {
    override fun invoke(lazyListScope: B.i) {
        // Header item
        B.i.p(
            lazyListScope,
            null,
            d0.d_2(1_085_228_408, ScreenshotsContent(authState, 1), true),
            3
        )

        if (isLoading || hasError) {
            // Placeholder item when loading or error
            B.i.p(
                lazyListScope,
                null,
                HomeComposableSingletons.lambda,
                3
            )
        } else {
            // Section item when it has entries
            if (feed.items.isNotEmpty()) {
                // Skipped when feed.items is empty, while the per-entry call below still runs when
                // items is empty, with a count of 0.
                B.i.p(
                    lazyListScope,
                    null,
                    d0.d_2(287_401_911, ScreenComposable(1, feed, callbacks), true),
                    3
                )
            }

            // One item per list entry
            B.i.q(
                lazyListScope,
                items.size,
                HomeItemKey(1, items),
                d0.d_2(-342_577_371, HomeItemRenderer2(0, items, callbacks), true),
                4
            )
        }
    }
}
