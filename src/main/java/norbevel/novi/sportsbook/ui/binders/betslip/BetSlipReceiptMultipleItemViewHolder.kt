/*
 * Binds one leg of an accumulator receipt: the outcome, bet type, event captions and price, the
 * game image, and the live and banker markers. The bottom shape depends on whether the leg is the
 * last one.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.BetslipReceiptMultipleItemHolderBinding
import norbevel.novi.sportsbook.models.betslip2.BetSlipReceiptAccumulatorItem
import norbevel.novi.sportsbook.utils.extensions.shapeBottomRounded
import norbevel.novi.sportsbook.utils.extensions.shapeNoRounded

class BetSlipReceiptMultipleItemViewHolder(val binding: BetslipReceiptMultipleItemHolderBinding) :
    BaseItemViewHolder<BetSlipReceiptAccumulatorItem>(binding.root) {
    /**
     * Both shapes are built once per holder so `bind` reuses them instead of creating new ones for
     * each row.
     */
    private val shapeAppearanceModelDefault = context.shapeBottomRounded()
    private val shapeNoRounded = context.shapeNoRounded()

    override fun bind(data: BetSlipReceiptAccumulatorItem) {
        binding.outComeCaptionText.text = data.outcomeCaption
        binding.betTypeCaption.text = data.betTypeCaption
        binding.betContextCaption.text = data.betContextCaption
        binding.priceText.text = data.price

        binding.imgGameType.setImageResource(data.betGameImage)
        // The live and banker visibilities are taken directly from the model.
        binding.imgGameLive.visibility = data.liveVisibility
        binding.imgBankerText.visibility = data.bankerVisibility

        // Only the last leg gets rounded bottom corners; every other leg is square.
        if (data.isLast) {
            binding.itemViewContainer.shapeAppearanceModel = shapeAppearanceModelDefault
        } else {
            binding.itemViewContainer.shapeAppearanceModel = shapeNoRounded
        }
    }
}
