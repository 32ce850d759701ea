/*
 * Fills one history row with the two opponents, each one's predicted score and real result, and a
 * result star.
 */
package norbevel.novi.sportsbook.ui.binders.novileague

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.InternalHistoryNovileagueItemBinding
import norbevel.novi.sportsbook.models.local.LocalHistoryQuestionEuro

class PlayerHistoryLocalEuroItemViewHolder(private val binding: InternalHistoryNovileagueItemBinding) :
    BaseItemViewHolder<LocalHistoryQuestionEuro>(binding.root) {

    override fun bind(data: LocalHistoryQuestionEuro) {
        // A row without its own background falls back to the plain white bordered shape.
        binding.itemSinglePredictionLinear.setBackgroundResource(
			data.background ?: R.drawable.shape_white_border_plain
		)
        binding.opponentFirst.text = data.opponentFirstCaption
        binding.opponentSecond.text = data.opponentSecondCaption
        binding.opponentFirstPrediction.text = data.predictionFirstOpponent
        binding.opponentSecondPrediction.text = data.predictionSecondOpponent
        binding.opponentFirstResult.text = data.resultPredictionFirstOpponent
        binding.opponentSecondResult.text = data.resultPredictionSecondOpponent
        // starBg has no fallback and is set directly as the star image's background.
        binding.imgResult.setBackgroundResource(data.starBg)
    }
}
