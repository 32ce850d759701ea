/*
 * Draws one bonus bar item. The item gets a solid color or a two-color gradient from the model's
 * interpolated colors, plus optional percentage text. The model sets the visibility of the image
 * and text, and the row width can be overridden per item.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.graphics.drawable.GradientDrawable

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.BetslipBonusItemHolderBinding
import norbevel.novi.sportsbook.models.betslip2.BetSlipBonusItemModel

class BetslipBonusItemViewHolder(val binding: BetslipBonusItemHolderBinding) : BaseItemViewHolder<BetSlipBonusItemModel>(binding.root) {
    override fun bind(data: BetSlipBonusItemModel) {
        // Only the first color of the pair is always used; a non-null second color switches the
        // background from a solid fill to a left-to-right gradient.
        data.getInterpolatedColor(context).let {
            if (it.second == null) binding.pointerView.setBackgroundColor(it.first)
            else binding.pointerView.background = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(it.first, it.second ?: it.first)
            )
        }
        // A null text leaves whatever the view already shows.
        data.text?.let { binding.percentageText.text = it }

        binding.imageLayout.visibility = data.visibilityOfBonus
        binding.percentageText.visibility = data.visibilityOfBonus

        // Reassigning layoutParams makes the view request a new layout. A null itemWidth keeps the
        // current width.
        binding.root.layoutParams = binding.root.layoutParams.apply {
            width = data.itemWidth ?: this.width
        }
    }
}
