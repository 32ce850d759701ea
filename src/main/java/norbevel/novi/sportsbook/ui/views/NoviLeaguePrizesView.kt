/*
 * Inflates a prize-holder layout into itself and fills up to five fixed award slots from a list of
 * award models. The binding is created once in init and read by bind, so bind can be called
 * repeatedly and each call overwrites whatever slots its list reaches. List positions 0 to 2 fill
 * the first row and also colour a strip view. Positions 3 and 4 fill a second row, and later items
 * are ignored.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import norbevel.novi.sportsbook.databinding.PrizeSimpleItemNovileagueHolderBinding
import norbevel.novi.sportsbook.models.novileague.novileague_champ.NoviLeagueSimpleAwardsModel

class NoviLeaguePrizesView : ConstraintLayout {

    /**
     * Assigned in init and never cleared, yet nullable, so every access goes through a safe call.
     */
    private var binding: PrizeSimpleItemNovileagueHolderBinding? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    init {
        // attachToRoot is true, so the layout's views become direct children of this
        // ConstraintLayout.
        binding = PrizeSimpleItemNovileagueHolderBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    /**
     * Positions are fixed, not packed: an empty list only makes the parent visible, and a two-item
     * list leaves the third to fifth slots with their previous text and colours.
     */
    fun bind(awards: List<NoviLeagueSimpleAwardsModel>) {
        binding?.parentLayout?.visibility = View.VISIBLE
        awards.forEachIndexed { index, item ->
            val scoreText = item.scoreFirst
            val textColor = item.color
            val moneyText = item.simpleAwards

            if (index == 0) {
                binding?.firstPrizeText?.text = scoreText
                binding?.firstPrizeText?.setTextColor(textColor)
                binding?.firstPrizeTextMoney?.text = moneyText
                binding?.viewColorizedFirstPrize?.setBackgroundColor(textColor)
            } else if (index == 1) {
                binding?.prizeText?.text = scoreText
                binding?.prizeText?.setTextColor(textColor)
                binding?.prizeTextMoney?.text = moneyText
                binding?.viewColorizedPrize?.setBackgroundColor(textColor)
            } else if (index == 2) {
                binding?.lastPrizeText?.text = scoreText
                binding?.lastPrizeText?.setTextColor(textColor)
                binding?.lastPrizeTextMoney?.text = moneyText
                binding?.viewColorizedLastPrize?.setBackgroundColor(textColor)
            } else if (index == 3) {
                // Second-row slots get only text and text colour; there is no coloured strip for
                // them.
                binding?.secondRowPriceMatch?.text = scoreText
                binding?.secondRowPriceMatch?.setTextColor(textColor)
                binding?.secondRowPriceMoney?.text = moneyText
            } else if (index == 4) {
                binding?.secondRowSecondPriceMatch?.text = scoreText
                binding?.secondRowSecondPriceMatch?.setTextColor(textColor)
                binding?.secondRowSecondPriceMoney?.text = moneyText
            }
        }
    }
}
