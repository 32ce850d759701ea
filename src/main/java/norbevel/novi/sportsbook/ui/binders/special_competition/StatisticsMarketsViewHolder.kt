/*
 * Draws one statistics market tab: the title, background drawable, text colour, font and alpha all
 * come from the model's getters, so selection styling lives in the model. A tap reports the tab's
 * sysname through action.
 */
package norbevel.novi.sportsbook.ui.binders.special_competition

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.data_factories.special_competition.StatisticsMarketsSysNames
import norbevel.novi.sportsbook.databinding.HolderMarketsStatisticsBinding
import norbevel.novi.sportsbook.models.special_competition.StatisticsMarketModel

class StatisticsMarketsViewHolder(
    val binding: HolderMarketsStatisticsBinding,
    val action: (StatisticsMarketsSysNames) -> Unit
) :
    BaseItemViewHolder<StatisticsMarketModel>(binding.root) {

    override fun bind(data: StatisticsMarketModel) {
        with(binding) {

            // getText is used instead of getString, so any styling in the string resource is kept.
            titleMarket.text = context.getText(data.title)
            layoutBackground.setBackgroundResource(data.getBackgroundDrawable())
            titleMarket.setTextColor(ContextCompat.getColor(context, data.getTextColor()))

            titleMarket.typeface = ResourcesCompat.getFont(context, data.getFontFamily())

            layoutBackground.alpha = data.getAlpha()

            // Tapping the tab already selected does nothing, and so does tapping one whose sysname
            // is null. The callback fires only when switching to another market.
            root.setOnClickListener {
                if (data.isSelected) return@setOnClickListener
                data.sysname?.let(action::invoke)
            }
        }
    }
}
