/*
 * Shows the no-promotions notice by resolving the model's message resource into the text view. A
 * null resource sets the text to null, which clears any earlier text on a reused holder.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.inboxBinders

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderNoPromosMsgBinding
import norbevel.novi.sportsbook.ui.viewmodels.inbox.InboxNoPromosViewModel

class InboxNoPromosItemViewHolder(val binding: HolderNoPromosMsgBinding) :
    BaseItemViewHolder<InboxNoPromosViewModel>(binding.root) {
    override fun bind(data: InboxNoPromosViewModel) {
        binding.apply {
            hasNoPromo.text = data.messageRes?.let { context.getString(it) }
        }
    }
}
