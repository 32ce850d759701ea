/*
 * Binds one filter chip: the label comes from a string resource and is drawn in a semibold font,
 * and the suffix icon is shown with an end margin. A click passes the model's filterTag to the
 * callback.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.betHistoryBets

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderBetHistoryBsTypeFilterButtonBinding
import norbevel.novi.sportsbook.models.userbets.betHistoryBets.BetHistorySingleFilterBinderModel
import norbevel.novi.sportsbook.utils.extensions.setMargins
import norbevel.novi.sportsbook.utils.extensions.toggleView

class BetHistorySingleFilterBinderViewHolder(
    val binding: HolderBetHistoryBsTypeFilterButtonBinding,
    private val onFilterClickAction: (Any) -> Unit
) : BaseItemViewHolder<BetHistorySingleFilterBinderModel>(binding.root) {

    override fun bind(data: BetHistorySingleFilterBinderModel) {
        // Without filterText, bind returns here, so the font, margins, listener and icon are not
        // set for that model.
        binding.filterText.text =
            data.filterText?.let { binding.filterText.context.getString(it) } ?: return

        binding.filterText.typeface = binding.filterText.context.resources.getFont(R.font.open_sans_semibold)
        binding.filterText.setMargins(start = 12f)

        // A plain listener, unlike the bottom-sheet holder; a null filterTag makes the click do
        // nothing.
        binding.typeFilterButton.setOnClickListener { data.filterTag?.let(onFilterClickAction) }

        binding.filterSuffixIcon.apply {
            setMargins(end = 10f)
            toggleView(true)
        }
        // Uses the same outer margins as the bottom-sheet type filter holder.
        binding.root.apply {
            setMargins(0f, 8f, 8f, 0f)
        }
    }

}
