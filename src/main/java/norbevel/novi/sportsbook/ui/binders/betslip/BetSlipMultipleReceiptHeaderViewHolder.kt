/*
 * Fills the receipt header of a multiple bet from BetSlipMultipleHeaderModel: caption, price,
 * stake, return, choice count and boost. It switches stake, return and the choices card on or off
 * by isOnMultipleAccumulator. Tapping the choices card reports the bet type's sysName through
 * expandReceipt.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetslipMultiplesReceiptHeaderBinding
import norbevel.novi.sportsbook.models.betslip2.BetSlipMultipleHeaderModel

class BetSlipMultipleReceiptHeaderViewHolder(
    val binding: BetslipMultiplesReceiptHeaderBinding,
    private val expandReceipt: (sysName: String) -> Unit
) : BaseItemViewHolder<BetSlipMultipleHeaderModel>(binding.root) {
    override fun bind(data: BetSlipMultipleHeaderModel) {
        // A null caption uses R.string.empty, and captionExtra is always appended after a space.
        binding.betSlipBetBuilderHeader.titleBet.text =
            "${context.getText(data.caption ?: R.string.empty)} ${data.captionExtra}"
        binding.priceText.text = data.price
        binding.amountText.text = data.betTextValue
        binding.amountReturn.text = data.returnTextValue
        binding.optionsBet.text = context.getString(R.string.choices, data.choicesSize)
        binding.imgArrow.rotation = data.getRotation()
        binding.cardViewChoices.setOnClickListener { expandReceipt(data.betTypeSysName) }
        binding.freeBet.visibility = data.freeBetVisibility
        // The amount label also needs freeBetAmount to be null or 0.0. For example,
        // non-accumulator with freeBetAmount 5.0 hides the label but still shows amountText.
        binding.amountLabel.visibility =
            if (!data.isOnMultipleAccumulator && (data.freeBetAmount ?: 0.0) == 0.0) VISIBLE else GONE
        binding.amountText.visibility = if (!data.isOnMultipleAccumulator) VISIBLE else GONE
        binding.returnLabel.visibility = if (!data.isOnMultipleAccumulator) VISIBLE else GONE
        binding.amountReturn.visibility = if (!data.isOnMultipleAccumulator) VISIBLE else GONE
        binding.cardViewChoices.visibility = if (data.isOnMultipleAccumulator) GONE else VISIBLE
        // White card when collapsed, color_white_opacity_40 when expanded.
        binding.cardViewChoices.setCardBackgroundColor(if (!data.isExpanded) ContextCompat.getColor(context, R.color.white) else ContextCompat.getColor(context, R.color.color_white_opacity_40))
        // The square grey shape is used only when expanded and on the accumulator. Every other
        // combination gets the rounded-top shape.
        binding.multipleHeaderReceiptView.setBackgroundResource( if(data.isExpanded && data.isOnMultipleAccumulator) R.drawable.shape_no_rounded_grey_slight_trans else R.drawable.shape_rounded_top_corners_light_grey_backround)
        binding.layoutBoost.visibility = data.priceBoostVisibility
        binding.boostValue.text = data.boostCaptionEnriched
        binding.boostWin.text = data.boostCalc
    }

}
