/*
 * Draws one statistics market tab from a StatisticsMarketModel, taking its title, background, text
 * colour, font and alpha from the model. When an unselected tab is clicked, it sends the tab's
 * sysname to the action.
 */
package norbevel.novi.sportsbook.ui.binders.special_competition

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.data_factories.special_competition.StatisticsMarketsSysNames
import norbevel.novi.sportsbook.databinding.HolderPlayerMarketsStatisticsTabItemBinding
import norbevel.novi.sportsbook.models.special_competition.StatisticsMarketModel
import norbevel.novi.sportsbook.utils.extensions.setMargins

class PlayerStatisticsMarketViewHolder(
    val binding: HolderPlayerMarketsStatisticsTabItemBinding,
    val action: (StatisticsMarketsSysNames) -> Unit
) : BaseItemViewHolder<StatisticsMarketModel>(binding.root) {

    override fun bind(data: StatisticsMarketModel) {
        binding.root.setMargins(4f)
        // title is a string resource id, resolved through the holder's context.
        binding.titleMarket.text = context.getText(data.title)
        binding.layoutBackground.setBackgroundResource(data.getBackgroundDrawable())
        binding.titleMarket.setTextColor(ContextCompat.getColor(context, data.getTextColor()))
        binding.titleMarket.typeface = ResourcesCompat.getFont(context, data.getFontFamily())
        binding.layoutBackground.alpha = data.getAlpha()
        // The listener is replaced on each bind so a recycled row uses the current model. A
        // selected tab, or one with a null sysname, ignores the click.
        binding.root.setOnClickListener {
            if (data.isSelected) {
                return@setOnClickListener
            }
            data.sysname?.let { action(it) }
        }
    }

}
