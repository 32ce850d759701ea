/*
 * Shows the empty-inbox notice by resolving the model's message resource into the text view. A
 * null resource sets the text to null, which clears any earlier text on a reused holder.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.inboxBinders

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderNoInboxMsgBinding
import norbevel.novi.sportsbook.ui.viewmodels.inbox.InboxNoMessageViewModel

class InboxNoMessageItemViewHolder(val binding: HolderNoInboxMsgBinding) :
    BaseItemViewHolder<InboxNoMessageViewModel>(binding.root) {
    override fun bind(data: InboxNoMessageViewModel) {
        binding.apply {
            hasNoMessages.text = data.messageRes?.let { context.getString(it) }
        }
    }
}
