/*
 * Connects the extra-score live event row to the binder-based adapter. It inflates the row layout
 * and wraps it in LiveEventDropdownEventExtraScoreViewHolder together with the click callback.
 * Each bind is then forwarded to that holder. The layout resource id is returned as the item view
 * type, and model equality decides whether a row is redrawn.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderDropDownLiveGameExtraScoreBinderBinding
import norbevel.novi.sportsbook.models.related.LiveEventDropdownEventModel
import norbevel.novi.sportsbook.models.related.LiveEventDropdownExtraScoreEventModel

class LiveEventDropdownExtraScoreEventBinder(
    private val onEventClick: (LiveEventDropdownEventModel) -> Unit,
) :
    BaseItemViewBinder<LiveEventDropdownExtraScoreEventModel, LiveEventDropdownEventExtraScoreViewHolder>(
        LiveEventDropdownExtraScoreEventModel::class.java) {

    /**
     * The row is inflated with attachToParent false, because the RecyclerView adds the view
     * itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            LiveEventDropdownEventExtraScoreViewHolder(HolderDropDownLiveGameExtraScoreBinderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false), onEventClick)

    override fun bindViewHolder(
        model: LiveEventDropdownExtraScoreEventModel,
        viewHolder: LiveEventDropdownEventExtraScoreViewHolder,
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: LiveEventDropdownExtraScoreEventModel,
        newItem: LiveEventDropdownExtraScoreEventModel,
    ): Boolean {
        return oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(
        oldItem: LiveEventDropdownExtraScoreEventModel,
        newItem: LiveEventDropdownExtraScoreEventModel,
    ): Boolean {
        // The comparison relies on the model's equals, so any differing field causes
        // bindViewHolder to run again.
        return oldItem == newItem
    }

    override fun getItemType(): Int = R.layout.holder_drop_down_live_game_extra_score_binder
}
