/*
 * Shows a StatisticsProgressBarModelList through a Compose view inside a RecyclerView holder. Each
 * bind calls setContent again, which replaces the previous composition with RenderUi for the new
 * data.
 */
package norbevel.novi.sportsbook.ui.binders.special_competition

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.EuroComposableHolderBinding
import norbevel.novi.sportsbook.models.special_competition.StatisticsProgressBarModelList
import norbevel.novi.sportsbook.ui.views.special_competition.RenderUi

class StatisticsProgressBarViewHolder(
    private val binding: EuroComposableHolderBinding,
) : BaseItemViewHolder<StatisticsProgressBarModelList>(binding.root) {
    override fun bind(data: StatisticsProgressBarModelList) {
        binding.composableView.setContent {
            RenderUi(data)
        }

    }
}
