/*
 * Connects the history header model to its view holder in the adapter. It inflates the header
 * layout, hands the expand-toggle and scroll callbacks to each holder it creates, and forwards
 * bind calls. It compares items for diffing and reports the header layout id as its item type.
 */
package norbevel.novi.sportsbook.ui.binders.novileague.novileagueX

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderNovileagueXHistoryHeaderBinding
import norbevel.novi.sportsbook.models.novileague.novileague_x.HistoryNovileagueXHeaderModel

internal class HistoryNovileagueXHeaderBinder(
        private val toggleArrowState: (HistoryNovileagueXHeaderModel) -> Unit,
        private val smoothScrollDown: () -> Unit,
) : BaseItemViewBinder<HistoryNovileagueXHeaderModel, HistoryNovileagueXHeaderViewHolder>(HistoryNovileagueXHeaderModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflates with attachToRoot = false because RecyclerView attaches the item view itself.
        return HistoryNovileagueXHeaderViewHolder(
                binding = HolderNovileagueXHistoryHeaderBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                ),
                arrowAction = toggleArrowState,
                smoothScrollDown = smoothScrollDown
        )
    }

    override fun bindViewHolder(model: HistoryNovileagueXHeaderModel, viewHolder: HistoryNovileagueXHeaderViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Identity here is full equality. Any change in a header model, such as a new rotation or
     * expanded flag, makes DiffUtil treat it as a different item: a removal plus an insertion, not
     * an in-place change.
     */
    override fun areItemsTheSame(oldItem: HistoryNovileagueXHeaderModel, newItem: HistoryNovileagueXHeaderModel): Boolean {
        return oldItem == newItem
    }

    /**
     * This is only consulted for pairs that areItemsTheSame already found equal, so with equality
     * in both checks it returns true for every pair it sees.
     */
    override fun areContentsTheSame(oldItem: HistoryNovileagueXHeaderModel, newItem: HistoryNovileagueXHeaderModel): Boolean {
        return oldItem == newItem
    }
    
    override fun getItemType(): Int {
        // The layout resource id doubles as the view type, so it is unique among binders that use
        // different layouts.
        return R.layout.holder_novileague_x_history_header
    }
}
