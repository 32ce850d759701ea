/*
 * Shows a LeagueResultStatisticsBinderModel in a row inflated from holder_league_wld, and
 * LeagueResultStatisticsViewHolder fills the views.
 */
package norbevel.novi.sportsbook.ui.binders.special_competition

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderLeagueWldBinding
import norbevel.novi.sportsbook.models.special_competition.stage.LeagueResultStatisticsBinderModel

class LeagueResultStatisticsBinder : BaseItemViewBinder<LeagueResultStatisticsBinderModel, LeagueResultStatisticsViewHolder>(LeagueResultStatisticsBinderModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflating with attachToParent false lets the list attach the row itself while the parent
        // still supplies the layout parameters.
        val binding = HolderLeagueWldBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LeagueResultStatisticsViewHolder(binding)
    }

    override fun bindViewHolder(model: LeagueResultStatisticsBinderModel, viewHolder: LeagueResultStatisticsViewHolder) = viewHolder.bind(model)

    /**
     * Identity and contents both use the model's equals. If a single value changes, the row is
     * treated as a new item: the old one is removed and the new one inserted, with no in-place
     * rebind.
     */
    override fun areItemsTheSame(oldItem: LeagueResultStatisticsBinderModel, newItem: LeagueResultStatisticsBinderModel) = oldItem == newItem

    override fun areContentsTheSame(oldItem: LeagueResultStatisticsBinderModel, newItem: LeagueResultStatisticsBinderModel) = oldItem == newItem

    /**
     * The layout resource id also serves as this binder's view type, so the list uses it to match
     * rows to this binder.
     */
    override fun getItemType() = R.layout.holder_league_wld
}
