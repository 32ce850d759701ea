/*
 * Supplies the title text row of the live notification sheet. createViewHolder inflates
 * holder_live_notification_textview into a LiveNotificationTitleSheetButtonItemViewHolder, and
 * bindViewHolder passes the model to it. Identity and content both use equals().
 */
package norbevel.novi.sportsbook.ui.binders.liveEventNotification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderLiveNotificationTextviewBinding
import norbevel.novi.sportsbook.models.LiveNotificationTitleText

class LiveNotificationBottomSheetTitleBinder : BaseItemViewBinder<LiveNotificationTitleText, LiveNotificationTitleSheetButtonItemViewHolder>(LiveNotificationTitleText::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderLiveNotificationTextviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LiveNotificationTitleSheetButtonItemViewHolder(binding)
    }

    override fun bindViewHolder(model: LiveNotificationTitleText, viewHolder: LiveNotificationTitleSheetButtonItemViewHolder) = viewHolder.bind(model)

    /**
     * Because identity is full equality, a changed title is a different row and is replaced, not
     * rebound. For matched pairs the content check is always true.
     */
    override fun areItemsTheSame(oldItem: LiveNotificationTitleText, newItem: LiveNotificationTitleText) = oldItem == newItem

    override fun areContentsTheSame(oldItem: LiveNotificationTitleText, newItem: LiveNotificationTitleText) = oldItem == newItem

    override fun getItemType() = R.layout.holder_live_notification_textview
}
