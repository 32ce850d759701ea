/*
 * Shows the button's caption from a string resource and makes the whole row invoke safeDismiss
 * through setSafeOnClickListener.
 */
package norbevel.novi.sportsbook.ui.binders.liveEventNotification

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderLiveNotificationButtonBinding
import norbevel.novi.sportsbook.models.LiveNotificationButtonText
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class LiveNotificationBottomSheetButtonItemViewHolder(private val binding: HolderLiveNotificationButtonBinding,val safeDismiss: (Unit) -> Unit) :
    BaseItemViewHolder<LiveNotificationButtonText>(binding.root) {

    override fun bind(data: LiveNotificationButtonText) {
        binding.liveNotificationCaption.text = context.getString(data.text)
        // The click ignores data: every tap calls the same constructor-supplied safeDismiss with
        // Unit.
        binding.root.setSafeOnClickListener {
            safeDismiss.invoke(Unit)
        }
    }

}
