/*
 * Draws one pre-live market row from the resource ids and flags in PreLiveMarketModel. Taps are
 * passed to the action callback that PreLiveMarketsBinder supplies.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderMarketsPreliveBinding
import norbevel.novi.sportsbook.models.local.prelive.PreLiveMarketModel

class PreLiveMarketsViewHolder(
    val binding: HolderMarketsPreliveBinding,
    val action:(PreLiveMarketModel) -> Unit
) : BaseItemViewHolder<PreLiveMarketModel>(binding.root) {

    override fun bind(data: PreLiveMarketModel) {


        // title, textColor and fontFamily are resource ids resolved against the holder's context,
        // not literal values.
        binding.titleMarket.text = context.getText(data.title)
        binding.layoutBackground.setBackgroundResource(data.backgroundDrawable)
        binding.titleMarket.setTextColor(ContextCompat.getColor(context,data.textColor))
        binding.titleMarket.typeface = ResourcesCompat.getFont(context,data.fontFamily)
        binding.layoutBackground.alpha = data.alpha
        // The listener captures this bind's data, and each rebind replaces it. Taps on an
        // unavailable market or on the already selected one are dropped, and only the rest reach
        // action.
        binding.root.setOnClickListener {
            if(!data.isAvailable) return@setOnClickListener
            if(data.isSelected) return@setOnClickListener
            action(data)
        }


    }
}
