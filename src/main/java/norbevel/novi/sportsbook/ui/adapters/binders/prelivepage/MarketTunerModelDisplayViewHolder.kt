/*
 * Binds the market tuner row: the tuner image comes from the model, and tapping it passes the
 * bound model to the callback. The title turns white for special leagues.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import androidx.core.content.ContextCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderMarketTunerDisplayBinding
import norbevel.novi.sportsbook.models.local.prelive.MarketTunerModelDisplay

class MarketTunerModelDisplayViewHolder(
    val binding: HolderMarketTunerDisplayBinding,
    private val tunerAction: (MarketTunerModelDisplay) -> Unit
) : BaseItemViewHolder<MarketTunerModelDisplay>(binding.root) {

    override fun bind(data: MarketTunerModelDisplay) {
        binding.marketTuner.setOnClickListener {
            tunerAction(data)
        }
        binding.marketTuner.setImageResource(data.tunerImage)
        // Only true switches the color; false or null leave the title's current color in place.
        if (data.isSpecialLeague == true)
            binding.marketTunerTitle.setTextColor(ContextCompat.getColor(context, R.color.white))
    }
}
