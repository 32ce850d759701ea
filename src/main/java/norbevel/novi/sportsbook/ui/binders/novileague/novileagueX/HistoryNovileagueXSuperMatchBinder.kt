/*
 * Supplies super match rows of the history screen, and is visible only inside its module.
 * createViewHolder inflates holder_novileague_x_super_match into a
 * HistoryNovileagueXSuperMatchViewHolder, and bindViewHolder passes each model to it. A row is
 * identified by its pair of teams.
 */
package norbevel.novi.sportsbook.ui.binders.novileague.novileagueX

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderNovileagueXSuperMatchBinding
import norbevel.novi.sportsbook.models.novileague.novileague_x.HistoryNovileagueXSuperMatchUIModel

internal class HistoryNovileagueXSuperMatchBinder : BaseItemViewBinder<HistoryNovileagueXSuperMatchUIModel, HistoryNovileagueXSuperMatchViewHolder>(HistoryNovileagueXSuperMatchUIModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderNovileagueXSuperMatchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HistoryNovileagueXSuperMatchViewHolder(binding)
    }

    override fun bindViewHolder(model: HistoryNovileagueXSuperMatchUIModel, viewHolder: HistoryNovileagueXSuperMatchViewHolder) = viewHolder.bind(model)

    /**
     * Both teams must match. Home A vs away B and home A vs away C are different rows, while a new
     * score for A vs B rebinds the existing row.
     */
    override fun areItemsTheSame(oldItem: HistoryNovileagueXSuperMatchUIModel, newItem: HistoryNovileagueXSuperMatchUIModel) = oldItem.teamHome == newItem.teamHome && oldItem.teamAway == newItem.teamAway

    override fun areContentsTheSame(oldItem: HistoryNovileagueXSuperMatchUIModel, newItem: HistoryNovileagueXSuperMatchUIModel) = oldItem == newItem

    override fun getItemType() = R.layout.holder_novileague_x_super_match
}
