/*
 * Draws one market tuner button from its model and reports taps back through the callback it was
 * built with. Background and text colors are resource ids on the model, resolved against the
 * holder's context on each bind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders

import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderMarketTunerItemBinding
import norbevel.novi.sportsbook.models.MarketTunerModel
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class MarketTunerViewHolder(
    private val binding: HolderMarketTunerItemBinding,
    private val selectedAction: (MarketTunerModel) -> Unit
) : BaseItemViewHolder<MarketTunerModel>(binding.root) {

    override fun bind(data: MarketTunerModel) {
        with(binding) {
            firstSelectionBtn.setCardBackgroundColor(
                ContextCompat.getColor(
                    context, data.backgroundColor
                )
            )
            firstSelectionLabel.setTextColor(
                ContextCompat.getColor(
                    context, data.textColor
                )
            )
            firstSelectionLabel.text = data.title
            firstSelectionBtn.alpha = data.opacity
            // The listener is set again on every bind, so a recycled holder reports the model it
            // now shows rather than an earlier one.
            firstSelectionBtn.setSafeOnClickListener {
                selectedAction(data)
            }
        }
    }
}
