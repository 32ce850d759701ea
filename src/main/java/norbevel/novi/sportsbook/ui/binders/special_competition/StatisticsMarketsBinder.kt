/*
 * Plugs StatisticsMarketModel items into the binder adapter. It inflates the market tab layout,
 * builds a StatisticsMarketsViewHolder that carries the action callback, and forwards each bind to
 * it. The diff callbacks decide which tabs are redrawn when a new list arrives.
 */
package norbevel.novi.sportsbook.ui.binders.special_competition

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.special_competition.StatisticsMarketsSysNames
import norbevel.novi.sportsbook.databinding.HolderMarketsStatisticsBinding
import norbevel.novi.sportsbook.models.special_competition.StatisticsMarketModel

class StatisticsMarketsBinder(
    val action: (StatisticsMarketsSysNames) -> Unit
) :
    BaseItemViewBinder<StatisticsMarketModel,
            StatisticsMarketsViewHolder>(StatisticsMarketModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderMarketsStatisticsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return StatisticsMarketsViewHolder(binding, action)
    }

    override fun bindViewHolder(model: StatisticsMarketModel, viewHolder: StatisticsMarketsViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Any two models of this class count as the same item, so the diff matches tabs by position
     * only.
     */
    override fun areItemsTheSame(oldItem: StatisticsMarketModel, newItem: StatisticsMarketModel): Boolean {
        return oldItem::class == newItem::class
    }

    /**
     * Only isSelected is compared. A new list that changes just a title or sysname is reported as
     * unchanged and is not rebound.
     */
    override fun areContentsTheSame(oldItem: StatisticsMarketModel, newItem: StatisticsMarketModel): Boolean {
        return oldItem.isSelected == newItem.isSelected
    }

    override fun getItemType(): Int {
        return R.layout.holder_markets_statistics
    }
}
