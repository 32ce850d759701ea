/*
 * Binds one bottom-sheet button: its colors and caption come from the model, and a tap reports the
 * market view group id.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import androidx.core.content.ContextCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderPreLiveBottomSheetBinding
import norbevel.novi.sportsbook.models.local.prelive.BottomSheetModelItem
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class PreLiveBottomSheetItemViewHolder(
    private val binding: HolderPreLiveBottomSheetBinding,
    val moveToSelectedFragment: (Int?) -> Unit
) : BaseItemViewHolder<BottomSheetModelItem>(binding.root) {
    override fun bind(data: BottomSheetModelItem) {
        binding.run {
            // backGroundColor and textColor are color resource ids resolved through ContextCompat,
            // not ARGB values.
            firstSelectionBtn.setCardBackgroundColor(
                ContextCompat.getColor(context, data.backGroundColor)
            )
            firstSelectionLabel.setTextColor(
                ContextCompat.getColor(context, data.textColor)
            )
            firstSelectionLabel.text = data.couponMarketView.caption

            // The listener is set again on every bind so a recycled holder reports the id of its
            // current item; a null id is passed on unchanged.
            firstSelectionBtn.setSafeOnClickListener {
                moveToSelectedFragment(data.couponMarketView.marketViewGroupId)
            }
        }
    }

}
