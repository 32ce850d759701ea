/*
 * Defines a hook that attaches a scroll-driven effect to a RecyclerView.
 */
package norbevel.novi.sportsbook.utils.delegates

import androidx.recyclerview.widget.RecyclerView

interface ScrollConformer {
    fun scrollEffect(recyclerView: RecyclerView)
}
