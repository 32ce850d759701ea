/*
 * Shows one league result cell: the model's status text in its typeface style, inside side margins
 * of 4 that are set again on each bind.
 */
package norbevel.novi.sportsbook.ui.binders.special_competition

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderLeagueWldBinding
import norbevel.novi.sportsbook.models.special_competition.stage.LeagueResultStatisticsBinderModel
import norbevel.novi.sportsbook.utils.extensions.setMargins

class LeagueResultStatisticsViewHolder(
    private val binding: HolderLeagueWldBinding
) : BaseItemViewHolder<LeagueResultStatisticsBinderModel>(binding.root) {
    override fun bind(data: LeagueResultStatisticsBinderModel) = binding.run {
        result.text = data.statusText
        // A null typeface means the default family is used with the model's style.
        result.setTypeface(null, data.typeFace)

        root.setMargins(start = 4F, end = 4F)
    }
}
