/*
 * Binder for the bottom sheet's button row. It inflates holder_live_notification_button and gives
 * the safeDismiss callback to every LiveNotificationBottomSheetButtonItemViewHolder it creates, so
 * a tap on any button row runs that one callback. Items are LiveNotificationButtonText models,
 * identified only by their text resource.
 */
package norbevel.novi.sportsbook.ui.binders.liveEventNotification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderLiveNotificationButtonBinding
import norbevel.novi.sportsbook.models.LiveNotificationButtonText

/**
 * safeDismiss takes Unit and is passed on unchanged to each holder.
 */
class LiveNotificationBottomSheetButtonBinder(val safeDismiss: (Unit) -> Unit) :
    BaseItemViewBinder<LiveNotificationButtonText, LiveNotificationBottomSheetButtonItemViewHolder>(LiveNotificationButtonText::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderLiveNotificationButtonBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return LiveNotificationBottomSheetButtonItemViewHolder(binding,safeDismiss)
    }

    override fun bindViewHolder(model: LiveNotificationButtonText, viewHolder: LiveNotificationBottomSheetButtonItemViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Identity and content both compare only text, so two buttons with the same string resource
     * count as the same unchanged item.
     */
    override fun areItemsTheSame(oldItem: LiveNotificationButtonText, newItem: LiveNotificationButtonText) = oldItem.text == newItem.text
    override fun areContentsTheSame(oldItem: LiveNotificationButtonText, newItem: LiveNotificationButtonText) = oldItem.text == newItem.text
    override fun getItemType() = R.layout.holder_live_notification_button
}
