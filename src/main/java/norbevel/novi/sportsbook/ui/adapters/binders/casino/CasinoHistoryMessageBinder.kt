/*
 * Connects CasinoHistoryMessage items to CasinoHistoryMessageViewHolder rows. createViewHolder
 * inflates the message layout and wraps it in a holder, and bindViewHolder passes each model to
 * that holder. The two comparison callbacks and getItemType tell the base binder how to compare
 * and tag these items.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.casino

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderMessageBinding

class CasinoHistoryMessageBinder :
    BaseItemViewBinder<CasinoHistoryMessage, CasinoHistoryMessageViewHolder>(CasinoHistoryMessage::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because the list attaches the row view itself.
        val binding =
            HolderMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
        return CasinoHistoryMessageViewHolder(binding)
    }

    override fun bindViewHolder(model: CasinoHistoryMessage, viewHolder: CasinoHistoryMessageViewHolder) {
        viewHolder.bind(model)
    }

    override fun areContentsTheSame(oldItem: CasinoHistoryMessage, newItem: CasinoHistoryMessage): Boolean {
        // Two messages have the same contents when their resource ids are equal.
        return oldItem.message == newItem.message
    }

    override fun areItemsTheSame(oldItem: CasinoHistoryMessage, newItem: CasinoHistoryMessage): Boolean {
        // Returns false for every pair, so no two message items count as the same item, even when
        // their messages match.
        return false
    }

    override fun getItemType(): Int {
        return R.layout.holder_message
    }
}
