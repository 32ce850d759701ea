/*
 * Shows a promotion line by formatting the model's string resource with amount and then freeBets
 * as its format arguments. When the resource is null, bind returns without touching the view, so
 * any text already there stays.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.inboxBinders

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderInboxPromoBinding
import norbevel.novi.sportsbook.ui.viewmodels.inbox.InboxPromoViewModel

class InboxPromoItemViewHolder(val binding: HolderInboxPromoBinding) :
    BaseItemViewHolder<InboxPromoViewModel>(binding.root) {
    override fun bind(data: InboxPromoViewModel) {
        data.messageRes ?: return
        binding.promoTv.text =
            context.getString(data.messageRes!!, data.amount, data.freeBets)
    }
}
