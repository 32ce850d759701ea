/*
 * Places a TeamStatisticsBinderModel into a row inflated from team_statistics_holder, and
 * TeamStatisticsViewHolder sets the values.
 */
package norbevel.novi.sportsbook.ui.binders.special_competition

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.TeamStatisticsHolderBinding
import norbevel.novi.sportsbook.models.special_competition.TeamStatisticsBinderModel

class TeamStatisticsBinder : BaseItemViewBinder<TeamStatisticsBinderModel, TeamStatisticsViewHolder>(TeamStatisticsBinderModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = TeamStatisticsHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The holder takes ownership of the binding. All view lookups for the row go through it.
        return TeamStatisticsViewHolder(binding)
    }

    override fun bindViewHolder(model: TeamStatisticsBinderModel, viewHolder: TeamStatisticsViewHolder) = viewHolder.bind(model)

    /**
     * With equality as identity, an updated statistics model does not match its old row. The old
     * row is dropped and a new one inserted rather than being rebound in place.
     */
    override fun areItemsTheSame(oldItem: TeamStatisticsBinderModel, newItem: TeamStatisticsBinderModel) = oldItem == newItem

    override fun areContentsTheSame(oldItem: TeamStatisticsBinderModel, newItem: TeamStatisticsBinderModel) = oldItem == newItem

    /**
     * The returned layout id is the view type shared by every row this binder creates.
     */
    override fun getItemType() = R.layout.team_statistics_holder
}
