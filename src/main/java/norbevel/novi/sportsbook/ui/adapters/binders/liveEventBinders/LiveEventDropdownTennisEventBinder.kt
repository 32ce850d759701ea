/*
 * Connects the tennis live event row to the binder-based adapter in the same way as the
 * extra-score binder. It inflates HolderDropDownLiveGameTennisBinderBinding and builds
 * LiveEventDropdownTennisEventViewHolder with the click callback. It also forwards every bind to
 * that holder. The tennis layout resource id is returned as the item view type.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderDropDownLiveGameTennisBinderBinding
import norbevel.novi.sportsbook.models.related.LiveEventDropdownEventModel
import norbevel.novi.sportsbook.models.related.LiveEventDropdownTennisEventModel

class LiveEventDropdownTennisEventBinder(
    private val onEventClick: (LiveEventDropdownEventModel) -> Unit,
) :
    BaseItemViewBinder<LiveEventDropdownTennisEventModel, LiveEventDropdownTennisEventViewHolder>(
        LiveEventDropdownTennisEventModel::class.java) {

    /**
     * The row is inflated with attachToParent false, because the RecyclerView attaches it during
     * layout.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            LiveEventDropdownTennisEventViewHolder(HolderDropDownLiveGameTennisBinderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false), onEventClick)

    override fun bindViewHolder(
            model: LiveEventDropdownTennisEventModel,
            viewHolder: LiveEventDropdownTennisEventViewHolder,
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
            oldItem: LiveEventDropdownTennisEventModel,
            newItem: LiveEventDropdownTennisEventModel,
    ): Boolean {
        return oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(
            oldItem: LiveEventDropdownTennisEventModel,
            newItem: LiveEventDropdownTennisEventModel,
    ): Boolean {
        // Contents count as the same only when the models are equal, so any changed field leads to
        // a fresh bind through bindViewHolder.
        return oldItem == newItem
    }

    override fun getItemType(): Int = R.layout.holder_drop_down_live_game_tennis_binder
}
