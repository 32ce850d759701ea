/*
 * Binds a SpecialViewStatsModel into a list row by passing it, along with the navigation callback
 * given at construction, to the Compose content of the row's compose view.
 */
package norbevel.novi.sportsbook.ui.adapters.binders

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderSpecialLeagueEcxelBinding
import norbevel.novi.sportsbook.models.SpecialViewStatsModel

class SpecialViewExcelViewHolder(val binding: HolderSpecialLeagueEcxelBinding,val onClickNavigation: (Int) -> Unit) : BaseItemViewHolder<SpecialViewStatsModel>(binding.root) {

    override fun bind(data: SpecialViewStatsModel) {
        // setContent runs on every bind, so a recycled row shows a composition for the newly bound
        // data.
        binding.composeView.setContent {
            ComposableView(data,onClickNavigation)
        }
    }

}
