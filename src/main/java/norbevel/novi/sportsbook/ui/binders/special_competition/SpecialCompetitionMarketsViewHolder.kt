/*
 * Draws one market tab from a SpecialCompetitionMarketsBinderModel, copying its title resource,
 * background, text colour, font and alpha onto the views. When the tab is clicked, it passes the
 * model to the action.
 */
package norbevel.novi.sportsbook.ui.binders.special_competition

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderMarketsPreliveBinding
import norbevel.novi.sportsbook.models.special_competition.SpecialCompetitionMarketsBinderModel

class SpecialCompetitionMarketsViewHolder(
    val binding: HolderMarketsPreliveBinding,
    val action: (SpecialCompetitionMarketsBinderModel) -> Unit
) : BaseItemViewHolder<SpecialCompetitionMarketsBinderModel>(binding.root) {

    override fun bind(data: SpecialCompetitionMarketsBinderModel) {
        binding.titleMarket.text = context.getText(data.title)
        binding.layoutBackground.setBackgroundResource(data.backgroundDrawable)
        binding.titleMarket.setTextColor(ContextCompat.getColor(context, data.textColor))
        binding.titleMarket.typeface = ResourcesCompat.getFont(context, data.fontFamily)
        binding.layoutBackground.alpha = data.alpha
        // A click reaches the action only when the market is available and not already selected,
        // and the unavailable check runs first. The listener is replaced on every bind, so it acts
        // on the model of the latest bind.
        binding.root.setOnClickListener {
            if (!data.isAvailable) {
                return@setOnClickListener
            }
            if (data.isSelected) {
                return@setOnClickListener
            }
            action(data)
        }
    }

}
