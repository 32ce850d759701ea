/*
 * Sets the title row's text from titleText when it is present, else from the string resource in
 * text, else from R.string.empty.
 */
package norbevel.novi.sportsbook.ui.binders.liveEventNotification

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderLiveNotificationTextviewBinding
import norbevel.novi.sportsbook.models.LiveNotificationTitleText

class LiveNotificationTitleSheetButtonItemViewHolder(private val binding: HolderLiveNotificationTextviewBinding) :
    BaseItemViewHolder<LiveNotificationTitleText>(binding.root) {

    override fun bind(data: LiveNotificationTitleText) {
        // A non-null titleText wins even when text also holds a resource.
        binding.title.text = data.titleText ?: context.getString(data.text ?: R.string.empty)

    }

}
