/*
 * Connects inbox message view models to a RecyclerView. It inflates the message layout, builds an
 * InboxMessageItemViewHolder that carries both click callbacks, and hands each model to the
 * holder's bind. It also decides item identity and content equality for the list, and reports the
 * layout id as the view type.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.inboxBinders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderInboxMsgBinding
import norbevel.novi.sportsbook.ui.viewmodels.inbox.InboxMessageViewModel

import novi.norbevel.library.account.models.InboxAction

class InboxMessageBinder(
    private val onActionClicked: (InboxAction) -> Unit,
    private val onExpandClick: (Long) -> Unit,
) :
    BaseItemViewBinder<InboxMessageViewModel, InboxMessageItemViewHolder>(
        InboxMessageViewModel::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderInboxMsgBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return InboxMessageItemViewHolder(
            binding,
            onActionClicked,
            onExpandClick
        )
    }

    /**
     * Identity rests on read state plus content, with no id, so a message that turns from unread
     * to read counts as a different item.
     */
    override fun areItemsTheSame(oldItem: InboxMessageViewModel, newItem: InboxMessageViewModel) =
        oldItem.isRead == newItem.isRead && oldItem.content == newItem.content


    /**
     * Expansion state is not compared, so a change only in isExpanded counts as unchanged content.
     */
    override fun areContentsTheSame(
        oldItem: InboxMessageViewModel,
        newItem: InboxMessageViewModel
    ) =
        oldItem.content == newItem.content

    override fun bindViewHolder(
        model: InboxMessageViewModel,
        viewHolder: InboxMessageItemViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun getItemType(): Int {
        return R.layout.holder_inbox_msg
    }
}
