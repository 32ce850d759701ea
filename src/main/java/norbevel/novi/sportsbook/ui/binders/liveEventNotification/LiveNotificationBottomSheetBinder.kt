/*
 * Connects LiveNotificationSelection items to the list: it inflates holder_live_notification rows,
 * wraps them in LiveNotificationBottomSheetItemViewHolder and hands each model to that holder. The
 * two diff methods decide which rows are the same item and when one must be rebound.
 */
package norbevel.novi.sportsbook.ui.binders.liveEventNotification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderLiveNotificationBinding
import norbevel.novi.sportsbook.models.LiveNotificationSelection

class LiveNotificationBottomSheetBinder() :
    BaseItemViewBinder<LiveNotificationSelection, LiveNotificationBottomSheetItemViewHolder>(LiveNotificationSelection::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderLiveNotificationBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return LiveNotificationBottomSheetItemViewHolder(binding)
    }

    override fun bindViewHolder(model: LiveNotificationSelection, viewHolder: LiveNotificationBottomSheetItemViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Rows are matched by sysname, so a change of caption or check state updates the existing row
     * rather than replacing it.
     */
    override fun areItemsTheSame(oldItem: LiveNotificationSelection, newItem: LiveNotificationSelection) = oldItem.sysname == newItem.sysname

    /**
     * Only isChecked and caption are compared. A new toggleCallback alone does not rebind the row,
     * so the holder keeps the callback from its last bind.
     */
    override fun areContentsTheSame(oldItem: LiveNotificationSelection, newItem: LiveNotificationSelection) = oldItem.isChecked == newItem.isChecked && oldItem.caption == newItem.caption

    override fun getItemType() = R.layout.holder_live_notification
}
