/*
 * Turns a HeaderViewTeamNamesModel into a row inflated from novileague_team_header_holder, and
 * NoviLeagueTeamNamesHeaderViewHolder fills that row; the binder keeps no state of its own.
 */
package norbevel.novi.sportsbook.ui.binders.novileague.nvoileague_champ

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.NovileagueTeamHeaderHolderBinding
import norbevel.novi.sportsbook.models.novileague.novileague_champ.HeaderViewTeamNamesModel

class NoviLeagueTeamNamesBinder : BaseItemViewBinder<HeaderViewTeamNamesModel, NoviLeagueTeamNamesHeaderViewHolder>(HeaderViewTeamNamesModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The parent is passed only so the row gets its layout parameters. attachToParent is false
        // because the RecyclerView adds the row itself, and attaching it here would give the view
        // a parent twice.
        val binding = NovileagueTeamHeaderHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NoviLeagueTeamNamesHeaderViewHolder(binding)
    }

    override fun bindViewHolder(model: HeaderViewTeamNamesModel, viewHolder: NoviLeagueTeamNamesHeaderViewHolder) = viewHolder.bind(model)

    /**
     * This is always true, so any old and new header models count as one row. A changed header is
     * rebound in place through areContentsTheSame and is never removed and re-inserted.
     */
    override fun areItemsTheSame(oldItem: HeaderViewTeamNamesModel, newItem: HeaderViewTeamNamesModel) = true

    override fun areContentsTheSame(oldItem: HeaderViewTeamNamesModel, newItem: HeaderViewTeamNamesModel) = oldItem == newItem

    override fun getItemType() = R.layout.novileague_team_header_holder
}
