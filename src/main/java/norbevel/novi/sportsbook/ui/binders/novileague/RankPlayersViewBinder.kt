/*
 * Supplies player ranking rows. createViewHolder inflates holder_novileague_x_rank_item into a
 * RankPlayersViewHolder, and bindViewHolder passes each RankPlayersNovileague to it. The username
 * is the row's identity during list updates.
 */
package norbevel.novi.sportsbook.ui.binders.novileague

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderNovileagueXRankItemBinding
import norbevel.novi.sportsbook.models.local.RankPlayersNovileague

class RankPlayersViewBinder : BaseItemViewBinder<RankPlayersNovileague, RankPlayersViewHolder>(RankPlayersNovileague::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderNovileagueXRankItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RankPlayersViewHolder(binding)
    }

    override fun bindViewHolder(model: RankPlayersNovileague, viewHolder: RankPlayersViewHolder) = viewHolder.bind(model)

    /**
     * A player keeps the same row while the username stays the same. A new rank or score on that
     * row is rebound in place when equals() differs.
     */
    override fun areItemsTheSame(oldItem: RankPlayersNovileague, newItem: RankPlayersNovileague) = oldItem.username == newItem.username

    override fun areContentsTheSame(oldItem: RankPlayersNovileague, newItem: RankPlayersNovileague) = oldItem == newItem

    override fun getItemType() = R.layout.holder_novileague_x_rank_item
}
