/*
 * Connects VolleyHeadlineViewHolder to the adapter's binder abstraction for
 * ExtraScoreHeadLineViewModel items. createViewHolder builds a holder around the inflated layout
 * and passes it the shared click callback. bindViewHolder hands the model to the holder's bind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage.headlinesBinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderHeadlineLiveVolleyBinding
import norbevel.novi.sportsbook.models.live_page.ExtraScoreHeadLineViewModel

class VolleyHeadlinesBinder(
    private val headLinesAction: (_: Int?) -> Unit
) : BaseItemViewBinder<ExtraScoreHeadLineViewModel, VolleyHeadlineViewHolder>(
    ExtraScoreHeadLineViewModel::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the view to the parent itself.
        val binding = HolderHeadlineLiveVolleyBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return VolleyHeadlineViewHolder(binding, headLinesAction)
    }

    override fun bindViewHolder(model: ExtraScoreHeadLineViewModel, viewHolder: VolleyHeadlineViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Matching by runtime class alone treats any two models of one class as the same item.
     * Equality then marks a changed model as an update rather than a swap.
     */
    override fun areItemsTheSame(oldItem: ExtraScoreHeadLineViewModel, newItem: ExtraScoreHeadLineViewModel): Boolean = oldItem::class.java == newItem::class.java
    override fun areContentsTheSame(oldItem: ExtraScoreHeadLineViewModel, newItem: ExtraScoreHeadLineViewModel): Boolean = oldItem == newItem

    /**
     * The layout resource id serves as the view type, so it cannot collide with binders that use
     * other layouts.
     */
    override fun getItemType(): Int = R.layout.holder_headline_live_volley
}
