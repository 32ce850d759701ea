/*
 * Binds one prize row: the score text and the prize amount text. One model colour is applied to
 * both texts and to the colour strip view.
 */
package norbevel.novi.sportsbook.ui.binders.novileague.nvoileague_champ

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.PrizeSimpleItemNovileagueHolderBinding
import norbevel.novi.sportsbook.models.novileague.novileague_champ.NoviLeagueSimpleAwardsModel

class SimplePrizeViewHolder constructor(
    val binding: PrizeSimpleItemNovileagueHolderBinding
) :
    BaseItemViewHolder<NoviLeagueSimpleAwardsModel>(binding.root) {


    override fun bind(data: NoviLeagueSimpleAwardsModel) {
        with(binding) {

            firstPrizeText.text = data.scoreFirst
            // The colour is passed straight to setTextColor and setBackgroundColor, so it must be
            // a colour value, not a resource id.
            firstPrizeText.setTextColor(data.color)
            firstPrizeTextMoney.setTextColor(data.color)
            firstPrizeTextMoney.text = data.simpleAwards
            viewColorizedFirstPrize.setBackgroundColor(data.color)

        }
    }
}
