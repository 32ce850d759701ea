/*
 * Supplies game rows of the history screen, and is visible only inside its module.
 * createViewHolder inflates holder_novileague_x_history_game into a
 * HistoryNovileagueXGameViewHolder, and bindViewHolder passes each HistoryNovileagueXGameUIModel
 * on. boardNumber identifies rows across list updates.
 */
package norbevel.novi.sportsbook.ui.binders.novileague.novileagueX

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderNovileagueXHistoryGameBinding
import norbevel.novi.sportsbook.models.novileague.novileague_x.HistoryNovileagueXGameUIModel

internal class HistoryNovileagueXGameBinder : BaseItemViewBinder<HistoryNovileagueXGameUIModel, HistoryNovileagueXGameViewHolder>(HistoryNovileagueXGameUIModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderNovileagueXHistoryGameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HistoryNovileagueXGameViewHolder(binding)
    }

    override fun bindViewHolder(model: HistoryNovileagueXGameUIModel, viewHolder: HistoryNovileagueXGameViewHolder) = viewHolder.bind(model)

    /**
     * Games on the same boardNumber are one row, and changes to their other fields rebind it in
     * place. Two games sharing a board number would be matched to each other.
     */
    override fun areItemsTheSame(oldItem: HistoryNovileagueXGameUIModel, newItem: HistoryNovileagueXGameUIModel) = oldItem.boardNumber == newItem.boardNumber

    override fun areContentsTheSame(oldItem: HistoryNovileagueXGameUIModel, newItem: HistoryNovileagueXGameUIModel) = oldItem == newItem

    override fun getItemType() = R.layout.holder_novileague_x_history_game
}
