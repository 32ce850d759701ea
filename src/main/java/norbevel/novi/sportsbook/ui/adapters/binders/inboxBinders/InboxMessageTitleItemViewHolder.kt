/*
 * Shows an inbox section headline from a string resource and appends the count in parentheses when
 * size is set; for example, title "Messages" with size 4 gives "Messages (4)". A null title
 * resource sets the text to null.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.inboxBinders

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderInboxHeadlinesBinding
import norbevel.novi.sportsbook.ui.viewmodels.inbox.InboxTitleViewModel

class InboxMessageTitleItemViewHolder(val binding: HolderInboxHeadlinesBinding) :
    BaseItemViewHolder<InboxTitleViewModel>(binding.root) {

    override fun bind(data: InboxTitleViewModel) {
        binding.inboxHeadline.text =
            if (data.size != null) data.titleRes?.let { "${itemView.context.getString(it)} (${data.size})" }
            else data.titleRes?.let { itemView.context.getString(it) }
    }
}
