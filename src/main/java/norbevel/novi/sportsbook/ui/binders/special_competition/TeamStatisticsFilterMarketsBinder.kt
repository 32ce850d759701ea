/*
 * Connects the filter-markets row to the list adapter. It inflates the row's layout and gives each
 * new holder the callback for market filter clicks, then leaves binding to the holder. The layout
 * resource id also serves as the item type, and the two diff callbacks decide whether an update
 * can reuse the existing row.
 */
package norbevel.novi.sportsbook.ui.binders.special_competition

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.TeamStatisticsFilterMarketsHolderBinding
import norbevel.novi.sportsbook.models.special_competition.TeamStatisticsFilterMarketsModel
import norbevel.novi.sportsbook.models.special_competition.TeamStatisticsMarketFilter

internal class TeamStatisticsFilterMarketsBinder(private var onMarketFilterClicked: (TeamStatisticsMarketFilter) -> Unit) :
    BaseItemViewBinder<TeamStatisticsFilterMarketsModel, TeamStatisticsFilterMarketsViewHolder>(
        TeamStatisticsFilterMarketsModel::class.java
    ) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = TeamStatisticsFilterMarketsHolderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TeamStatisticsFilterMarketsViewHolder(binding, onMarketFilterClicked)
    }

    override fun bindViewHolder(
        model: TeamStatisticsFilterMarketsModel,
        viewHolder: TeamStatisticsFilterMarketsViewHolder,
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: TeamStatisticsFilterMarketsModel,
        newItem: TeamStatisticsFilterMarketsModel,
    ): Boolean {
        // Any two models of this class count as the same item, so a new model replaces the old row
        // as a content change rather than as a removal followed by an insertion.
        return oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(
        oldItem: TeamStatisticsFilterMarketsModel,
        newItem: TeamStatisticsFilterMarketsModel,
    ): Boolean {
        // Relies on the model's equals; when the old and new models differ, the row is bound again
        // with the new model.
        return oldItem == newItem
    }

    override fun getItemType(): Int {
        return R.layout.team_statistics_filter_markets_holder
    }
}
