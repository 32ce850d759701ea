/*
 * Supplies a RecyclerView adapter with rows for TeamStatisticsMarketFilter items. It inflates the
 * filter row layout and wraps it in TeamStatisticsFilterItemBinderViewHolder together with the
 * click callback. Binding is delegated to that holder, and the two diff methods tell the adapter
 * which rows match and which need rebinding.
 */
package norbevel.novi.sportsbook.ui.adapters.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderTeamStatisticsFilterSubmarketTextBinding
import norbevel.novi.sportsbook.models.special_competition.TeamStatisticsMarketFilter

class TeamStatisticsFilterItemBinder(private val onMarketFilterClicked: (TeamStatisticsMarketFilter) -> Unit) : BaseItemViewBinder<TeamStatisticsMarketFilter, TeamStatisticsFilterItemBinderViewHolder>(
    TeamStatisticsMarketFilter::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderTeamStatisticsFilterSubmarketTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TeamStatisticsFilterItemBinderViewHolder(binding,onMarketFilterClicked)
    }

    override fun bindViewHolder(model: TeamStatisticsMarketFilter, viewHolder: TeamStatisticsFilterItemBinderViewHolder) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(oldItem: TeamStatisticsMarketFilter, newItem: TeamStatisticsMarketFilter): Boolean {
        // Two filters count as the same item whenever their runtime classes match, whatever their
        // other fields hold.
        return oldItem::class == newItem::class
    }

    override fun areContentsTheSame(oldItem: TeamStatisticsMarketFilter, newItem: TeamStatisticsMarketFilter): Boolean {
        // Content matches only when the filters are equal and their isSelected flags agree, so a
        // change in selection alone makes the row rebind.
        return oldItem == newItem && oldItem.isSelected == newItem.isSelected
    }

    /**
     * The row layout's resource id is returned as this binder's item type.
     */
    override fun getItemType() = R.layout.holder_team_statistics_filter_submarket_text
}
