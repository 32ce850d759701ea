/*
 * Makes the inbox headline rows: InboxTitleViewModel items get holder_inbox_headlines' binding
 * wrapped in InboxMessageTitleItemViewHolder, which draws each model in bind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.inboxBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderInboxHeadlinesBinding
import norbevel.novi.sportsbook.ui.viewmodels.inbox.InboxTitleViewModel

class InboxMessageTitleBinder : BaseItemViewBinder<InboxTitleViewModel, InboxMessageTitleItemViewHolder>(InboxTitleViewModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderInboxHeadlinesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InboxMessageTitleItemViewHolder(binding)
    }

    override fun bindViewHolder(model: InboxTitleViewModel, viewHolder: InboxMessageTitleItemViewHolder) = viewHolder.bind(model)

    /**
     * Headlines are keyed by titleRes alone, so a headline with the same titleRes is one row even
     * if its other fields change, and those changes rebind it through equals.
     */
    override fun areItemsTheSame(oldItem: InboxTitleViewModel, newItem: InboxTitleViewModel) = oldItem.titleRes == newItem.titleRes

    override fun areContentsTheSame(oldItem: InboxTitleViewModel, newItem: InboxTitleViewModel) = oldItem == newItem

    override fun getItemType() = R.layout.holder_inbox_headlines
}
