/*
 * Supplies the empty-history row, inflating empty_text_view into an EmptyHistoryRankViewHolder and
 * passing the model to it on bind. Identity and content both use equals(), so matched rows never
 * need rebinding.
 */
package norbevel.novi.sportsbook.ui.binders.novileague

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.EmptyTextViewBinding
import norbevel.novi.sportsbook.models.novileague.EmptyHistoryRank

class EmptyHistoryRankBinder : BaseItemViewBinder<EmptyHistoryRank, EmptyHistoryRankViewHolder>(EmptyHistoryRank::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = EmptyTextViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EmptyHistoryRankViewHolder(binding)
    }

    override fun bindViewHolder(model: EmptyHistoryRank, viewHolder: EmptyHistoryRankViewHolder) = viewHolder.bind(model)

    /**
     * Equal models are one row, and a model that differs in any way replaces the row.
     */
    override fun areItemsTheSame(oldItem: EmptyHistoryRank, newItem: EmptyHistoryRank) = oldItem == newItem

    override fun areContentsTheSame(oldItem: EmptyHistoryRank, newItem: EmptyHistoryRank) = oldItem == newItem

    override fun getItemType() = R.layout.empty_text_view
}
