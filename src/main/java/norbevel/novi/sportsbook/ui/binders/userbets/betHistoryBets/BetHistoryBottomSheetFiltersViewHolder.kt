/*
 * Shows a filter section header, taking its top margin and an optional title string resource from
 * the model.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.betHistoryBets

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderBetHistoryBottomSheetFiltersHeaderBinding
import norbevel.novi.sportsbook.models.userbets.betHistoryBets.BetHistoryBottomSheetFiltersHeaderModel
import norbevel.novi.sportsbook.utils.extensions.setMargins

class BetHistoryBottomSheetFiltersViewHolder(
    val binding: HolderBetHistoryBottomSheetFiltersHeaderBinding
) : BaseItemViewHolder<BetHistoryBottomSheetFiltersHeaderModel>(binding.root) {

    override fun bind(data: BetHistoryBottomSheetFiltersHeaderModel) {
        // This is reapplied on every bind because the top margin differs from one header model to
        // the next.
        binding.root.setMargins(0f, data.marginTop, 0f, 8f)

        // A null title leaves the text as it was, including text left from an earlier binding.
        data.headerTitle?.let {
            binding.betTypeFiltersTitle.text = context.getString(it)
        }
    }
}
