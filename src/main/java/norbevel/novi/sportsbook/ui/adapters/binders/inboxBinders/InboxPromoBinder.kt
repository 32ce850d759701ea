/*
 * Makes the inbox promotion rows: each InboxPromoViewModel gets holder_inbox_promo's binding
 * inside InboxPromoItemViewHolder, which draws it in bind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.inboxBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderInboxPromoBinding
import norbevel.novi.sportsbook.ui.viewmodels.inbox.InboxPromoViewModel

class InboxPromoBinder : BaseItemViewBinder<InboxPromoViewModel, InboxPromoItemViewHolder>(InboxPromoViewModel::class.java) {

    /**
     * The binding is inflated against the parent without attaching, and the list attaches the row.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderInboxPromoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InboxPromoItemViewHolder(binding)
    }

    override fun bindViewHolder(model: InboxPromoViewModel, viewHolder: InboxPromoItemViewHolder) = viewHolder.bind(model)

    /**
     * Promos are keyed by messageRes alone: two promos with the same messageRes are one row, and
     * differences elsewhere rebind it through equals.
     */
    override fun areItemsTheSame(oldItem: InboxPromoViewModel, newItem: InboxPromoViewModel) = oldItem.messageRes == newItem.messageRes

    override fun areContentsTheSame(oldItem: InboxPromoViewModel, newItem: InboxPromoViewModel) = oldItem == newItem

    override fun getItemType() = R.layout.holder_inbox_promo
}
