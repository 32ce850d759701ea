/*
 * Binds one status filter radio button. It sets the label, checked state, font and background from
 * the model and sends a tap to the callback with the model's status tag.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.betHistoryBets

import android.widget.RadioButton

import androidx.core.content.ContextCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderBetHistoryBsStatusFilterRadioButtonBinding
import norbevel.novi.sportsbook.models.userbets.betHistoryBets.BetHistoryBottomSheetStatusFilterModel
import norbevel.novi.sportsbook.utils.extensions.setMargins
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

import novi.norbevel.library.sportsbook.request.userBets.SearchBetHistoryRequest

class BetHistoryBottomSheetStatusFiltersViewHolder(
    val binding: HolderBetHistoryBsStatusFilterRadioButtonBinding,
    private val onStatusFilterClickAction: (SearchBetHistoryRequest.UserBetHistoryStatus) -> Unit,
) : BaseItemViewHolder<BetHistoryBottomSheetStatusFilterModel>(binding.root) {

    init {
        // Set once at creation because the spacing is the same for every row.
        binding.root.setMargins(0f, 8f, 8f, 0f)
    }

    override fun bind(data: BetHistoryBottomSheetStatusFilterModel) {
        with(binding.radioButtonFilter) {
            // Without label text none of the code below runs, so the button keeps the text, state
            // and listener from whatever it last showed.
            data.filterText?.let { filterText ->
                text = context.getString(filterText)
                setIsSelected(data)
                // The listener is set again on each bind so it reads the current model. A null tag
                // makes the tap do nothing.
                setSafeOnClickListener {
                    data.filterTag?.let(onStatusFilterClickAction)
                }
            }
        }
    }

    private fun RadioButton.setIsSelected(data: BetHistoryBottomSheetStatusFilterModel) {
        isChecked = data.isSelected
        typeface = context.resources.getFont(data.buttonTextFontRes)
        background = ContextCompat.getDrawable(context, data.radioButtonBackground)
    }
}
