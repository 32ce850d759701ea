/*
 * Turns StatisticsMarketModel items into rows of the statistics market tab. createViewHolder
 * inflates the tab layout and hands each holder the shared action, and bindViewHolder forwards the
 * model to the holder's bind. The action takes a StatisticsMarketsSysNames value, which the holder
 * takes from the tapped model.
 */
package norbevel.novi.sportsbook.ui.binders.special_competition

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.special_competition.StatisticsMarketsSysNames
import norbevel.novi.sportsbook.databinding.HolderPlayerMarketsStatisticsTabItemBinding
import norbevel.novi.sportsbook.models.special_competition.StatisticsMarketModel

class PlayerStatisticsMarketBinder(
    val action: (StatisticsMarketsSysNames) -> Unit
) : BaseItemViewBinder<StatisticsMarketModel, PlayerStatisticsMarketViewHolder>(
    StatisticsMarketModel::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Attach is false because the RecyclerView adds the inflated view; the parent only
        // supplies layout params.
        val binding =
            HolderPlayerMarketsStatisticsTabItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return PlayerStatisticsMarketViewHolder(binding, action)
    }

    override fun bindViewHolder(
        model: StatisticsMarketModel,
        viewHolder: PlayerStatisticsMarketViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: StatisticsMarketModel,
        newItem: StatisticsMarketModel
    ): Boolean {
        // This is true whenever the runtime classes match, so any two StatisticsMarketModel items
        // count as the same item and only areContentsTheSame detects a change.
        return if (newItem.javaClass == oldItem.javaClass)
            true
        else false
    }

    override fun areContentsTheSame(
        oldItem: StatisticsMarketModel,
        newItem: StatisticsMarketModel
    ): Boolean {
        return oldItem == newItem
    }

    override fun getItemType(): Int {
        return R.layout.holder_player_markets_statistics_tab_item
    }
}
