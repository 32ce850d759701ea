/*
 * Binds one type-filter button from a BetHistoryBottomSheetTypeFilterModel. The label comes from a
 * string resource, and the text and card colors come from color resources in the model. A click
 * hands the model's filterTag, as a UserBetHistoryType, to the callback given at construction.
 * bind sets the label first and stops when the model has none, so colors, margins and the listener
 * are applied only to labelled models.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.betHistoryBets

import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderBetHistoryBsTypeFilterButtonBinding
import norbevel.novi.sportsbook.models.userbets.betHistoryBets.BetHistoryBottomSheetTypeFilterModel
import norbevel.novi.sportsbook.utils.extensions.setMargins
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import novi.norbevel.library.sportsbook.request.userBets.UserBetHistoryType

class BetHistoryBottomSheetTypeFilterViewHolder(
    val binding: HolderBetHistoryBsTypeFilterButtonBinding,
    private val onTypeFilterClickAction: (UserBetHistoryType) -> Unit
) : BaseItemViewHolder<BetHistoryBottomSheetTypeFilterModel>(binding.root) {

    override fun bind(data: BetHistoryBottomSheetTypeFilterModel) {
        // A null filterText returns from bind before anything else is applied to the view.
        binding.filterText.text = data.filterText?.let { context.getText(it) } ?: run { return }
        setIsSelected(data)
        binding.root.apply {
            setMargins(0f, 8f, 8f, 0f)
        }
        // The listener captures this model; when filterTag is null, a click does nothing.
        binding.typeFilterButton.setSafeOnClickListener { data.filterTag?.let(onTypeFilterClickAction) }
    }

    private fun setIsSelected(data: BetHistoryBottomSheetTypeFilterModel) {
        // Both colors are resource ids, so ContextCompat.getColor turns them into color ints
        // before they are applied.
        binding.filterText.setTextColor(ContextCompat.getColor(binding.filterText.context, data.buttonTextColor))
        binding.typeFilterButton.setCardBackgroundColor(
            ContextCompat.getColor(
                context,
                data.buttonBackgroundColor
            )
        )
    }

}
