/*
 * Builds the no-promotions row: InboxNoPromosViewModel items get holder_no_promos_msg's binding
 * inside InboxNoPromosItemViewHolder, whose bind shows the model.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.inboxBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderNoPromosMsgBinding
import norbevel.novi.sportsbook.ui.viewmodels.inbox.InboxNoPromosViewModel

class InboxNoPromosBinder : BaseItemViewBinder<InboxNoPromosViewModel, InboxNoPromosItemViewHolder>(InboxNoPromosViewModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderNoPromosMsgBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InboxNoPromosItemViewHolder(binding)
    }

    override fun bindViewHolder(model: InboxNoPromosViewModel, viewHolder: InboxNoPromosItemViewHolder) = viewHolder.bind(model)

    /**
     * Identity here is full equality, and the content check repeats it, so the row is either left
     * as it is or swapped for a new one; it is never rebound with changes.
     */
    override fun areItemsTheSame(oldItem: InboxNoPromosViewModel, newItem: InboxNoPromosViewModel) = oldItem == newItem

    override fun areContentsTheSame(oldItem: InboxNoPromosViewModel, newItem: InboxNoPromosViewModel) = oldItem == newItem

    override fun getItemType() = R.layout.holder_no_promos_msg
}
