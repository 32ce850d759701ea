/*
 * Turns vertical scrolling of a RecyclerView into a collapse ratio between 1 and 0 and passes it
 * to onCollapse on every scroll event. The listener is created once, lazily, and shared by all
 * lists given to scrollEffect.
 */
package norbevel.novi.sportsbook.utils.delegates

import androidx.recyclerview.widget.RecyclerView

class ScrollConformerImpl(
    private val windowHeight: Float,
    onCollapse: (value: Float) -> Unit
) : ScrollConformer {
    private val scrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                onCollapse(getRatio(recyclerView, windowHeight / 2f))
            }
        }
    }

    private fun getRatio(recyclerView: RecyclerView, scrollRange: Float): Float {
        val scrollOffset: Int = recyclerView.computeVerticalScrollOffset()
        val scrollExtent: Int = recyclerView.computeVerticalScrollExtent()
        val scrollRangeRecycler: Int = recyclerView.computeVerticalScrollRange()
        // Content that fits on screen reports 1 (fully expanded). This also avoids dividing by a
        // zero scrollable range.
        return if (scrollRangeRecycler == scrollExtent) 1f else {
            val scrollableRange = scrollRangeRecycler - scrollExtent
            val proportion = scrollOffset.toFloat() / scrollableRange.toFloat()
            // Example: range 2000, extent 1000, offset 100, half-window 500. That gives proportion
            // 0.1 and factor 4, so ratio 0.6.
            val factor = if (scrollRangeRecycler > scrollRange) {
                scrollRangeRecycler.toFloat() / scrollRange
            } else 1f
            val ratio = 1 - (factor * proportion)
            ratio.coerceIn(0f, 1f)
        }
    }

    override fun scrollEffect(recyclerView: RecyclerView) {
        // Removing first keeps repeated calls from registering the listener twice, which would
        // fire onCollapse twice per scroll.
        recyclerView.removeOnScrollListener(scrollListener)
        recyclerView.addOnScrollListener(scrollListener)
    }
}
