/*
 * Builds the no-messages row: InboxNoMessageViewModel items get holder_no_inbox_msg's binding
 * inside InboxNoMessageItemViewHolder, which shows the model in bind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.inboxBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderNoInboxMsgBinding
import norbevel.novi.sportsbook.ui.viewmodels.inbox.InboxNoMessageViewModel

class InboxNoMessageBinder : BaseItemViewBinder<InboxNoMessageViewModel, InboxNoMessageItemViewHolder>(InboxNoMessageViewModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderNoInboxMsgBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InboxNoMessageItemViewHolder(binding)
    }

    override fun bindViewHolder(model: InboxNoMessageViewModel, viewHolder: InboxNoMessageItemViewHolder) = viewHolder.bind(model)

    /**
     * Both checks are equals, so an equal model leaves the row untouched, while an unequal one is
     * treated as a new item and replaces the row instead of rebinding it.
     */
    override fun areItemsTheSame(oldItem: InboxNoMessageViewModel, newItem: InboxNoMessageViewModel) = oldItem == newItem

    override fun areContentsTheSame(oldItem: InboxNoMessageViewModel, newItem: InboxNoMessageViewModel) = oldItem == newItem

    override fun getItemType() = R.layout.holder_no_inbox_msg
}
