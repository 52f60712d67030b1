/*
 * Adds itemCount items to the lazy list scope, each composed by a WheelItemContent that receives
 * the same state, sizes and content. A new d_2 wrapper is built on every invocation.
 */
package wheelpicker

import B.i
import V.R0_2
import d0.d_2

class LazyColumnContent(
    val itemCount: Int,
    val state: R0_2,
    val visibleItemsCount: Int,
    val itemSize: Long,
    val rowCount: Int,
    val listSize: Int,
    val content: d_2
) : (i) -> Unit {
    override fun invoke(lazyListScope: i) {
        val itemContent = d_2(
            637204547,
            WheelItemContent(state, visibleItemsCount, itemSize, rowCount, listSize, content),
            true
        )
        i.q(lazyListScope, itemCount, null, itemContent, 6)
    }
}
