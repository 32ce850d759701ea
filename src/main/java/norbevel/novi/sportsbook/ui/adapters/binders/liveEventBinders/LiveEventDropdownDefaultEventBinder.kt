/*
 * Connects the dropdown default-event row to the binder adapter framework. It inflates the row
 * layout and builds a holder that carries the click callback. Binding is delegated to that holder,
 * and the layout resource id doubles as the item type. Diffing treats any two items of this model
 * class as the same item and compares their contents by equality.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderDropdownLiveGameDefaultBinderBinding
import norbevel.novi.sportsbook.models.related.LiveEventDropdownDefaultEventModel
import norbevel.novi.sportsbook.models.related.LiveEventDropdownEventModel

class LiveEventDropdownDefaultEventBinder(
    private val onEventClick: (LiveEventDropdownEventModel) -> Unit
) :
    BaseItemViewBinder<LiveEventDropdownDefaultEventModel, LiveEventDropdownDefaultEventViewHolder>(
        LiveEventDropdownDefaultEventModel::class.java
    ) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderDropdownLiveGameDefaultBinderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return LiveEventDropdownDefaultEventViewHolder(binding, onEventClick)
    }

    override fun bindViewHolder(
        model: LiveEventDropdownDefaultEventModel,
        viewHolder: LiveEventDropdownDefaultEventViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: LiveEventDropdownDefaultEventModel,
        newItem: LiveEventDropdownDefaultEventModel
    ): Boolean {
        // Both arguments have the same declared model class, so this returns true for any pair.
        // Differences between items surface only through areContentsTheSame.
        return oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(
        oldItem: LiveEventDropdownDefaultEventModel,
        newItem: LiveEventDropdownDefaultEventModel
    ): Boolean {
        return oldItem == newItem
    }

    override fun getItemType(): Int = R.layout.holder_dropdown_live_game_default_binder
}
