/*
 * Shows a jackpot card with an SVG image and its current amount text; a tap passes the model's
 * demo bottom-sheet data to the onGameClick callback.
 */
package norbevel.novi.sportsbook.ui.binders.casino

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.JackpotModelHolderBinding
import norbevel.novi.sportsbook.models.casino.models.GameDemoBottomSheetModel
import norbevel.novi.sportsbook.models.casino.models.JackPotModel
import norbevel.novi.sportsbook.utils.extensions.loadSvg
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class JackPotModelViewHolder(
    val binding: JackpotModelHolderBinding,
    private val onGameClick: (GameDemoBottomSheetModel) -> Unit
) : BaseItemViewHolder<JackPotModel>(binding.root) {

    override fun bind(data: JackPotModel) {
        binding.bgGameImage.loadSvg(data.getImageUrl())
        binding.txtMoneyNow.text = data.amount

        // Set anew on each bind and captures the current data, so a recycled card reports the item
        // it is now bound to.
        binding.root.setSafeOnClickListener {
            onGameClick(data.getGameDemoBottomSheetData())
        }
    }

}
