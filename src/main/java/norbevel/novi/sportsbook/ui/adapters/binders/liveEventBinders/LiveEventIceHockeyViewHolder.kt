/*
 * Renders one column of a score grid: a label on top, with the home and away scores beneath.
 * setData fills all three texts on every bind, and then the style depends on isTypeSet. When it is
 * true, the label and both scores are bold and the label is white. Otherwise the scores are styled
 * by winner, and the label is reset to normal weight and half-alpha white. The branches rewrite
 * typefaces and colours because a recycled holder keeps whatever bold or colour an earlier bind
 * left.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders

import android.graphics.Typeface
import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderGridColumnBinding
import norbevel.novi.sportsbook.models.GameSingleMatchPreviousSets
import norbevel.novi.sportsbook.models.SetWinner

class LiveEventIceHockeyViewHolder(
    private val binding: HolderGridColumnBinding
) : BaseItemViewHolder<GameSingleMatchPreviousSets>(binding.root) {

    override fun bind(data: GameSingleMatchPreviousSets) {
        setData(data)

        // isTypeSet is nullable, and null takes the else branch just like false.
        if (data.isTypeSet == true) {
            displaySet()
        } else {
            // A winner that is neither HOME nor AWAY, including null, dims both scores and resets
            // their typeface to normal.
            when (data.winner) {
                SetWinner.HOME -> displayHomeWinner()
                SetWinner.AWAY -> displayAwayWinner()
                else -> { displayNoWinnerYet() }
            }

            // Resets the label bold that displaySet may have applied in an earlier bind of this
            // holder.
            binding.setTextView.setTypeface(Typeface.create(binding.setTextView.typeface, Typeface.NORMAL))
            binding.setTextView.setTextColor(
                ContextCompat.getColor(
                    binding.setTextView.context, R.color.whiteWith50Alpha)
            )
        }
    }

    private fun setData(data: GameSingleMatchPreviousSets) {
        binding.setTextView.text = getLabelText(data.setLabelResource)
        binding.scoreTeamHome.text = data.homeScore
        binding.scoreTeamAway.text = data.awayScore
    }

    /**
     * The first value of the pair says whether the second is a string resource id or a plain
     * number. For example, (false, 2) gives "2", and (true, id) gives that string. A null pair or
     * a null second value gives the tennis_set string.
     */
    private fun getLabelText(labelResource: Pair<Boolean, Int?>?): String {
        if (labelResource == null) return context.getString(R.string.tennis_set)

        val (resource, any) = labelResource
        any ?: return context.getString(R.string.tennis_set)

        return if (resource)
            // A lookup that throws, such as for an id that does not resolve, yields an empty
            // label.
            try {
                context.getString(any)
            } catch (e: Exception) { "" }
        else any.toString()
    }

    private fun displayNoWinnerYet() {
        // Typeface.create with NORMAL derives a non-bold face from the current one, which undoes
        // BOLD set by displayHomeWinner, displayAwayWinner or displaySet.
        binding.scoreTeamHome.setTypeface(Typeface.create(binding.scoreTeamHome.typeface, Typeface.NORMAL))
        binding.scoreTeamAway.setTypeface(Typeface.create(binding.scoreTeamAway.typeface, Typeface.NORMAL))
        binding.scoreTeamAway.setTextColor(
            ContextCompat.getColor(binding.setTextView.context,
                R.color.whiteWith50Alpha))
        binding.scoreTeamHome.setTextColor(
            ContextCompat.getColor(binding.setTextView.context,
                R.color.whiteWith50Alpha))
    }

    private fun displayHomeWinner() {
        // The winner's score is bold and full white and the other is normal and half-alpha, so
        // each call sets both sides.
        binding.scoreTeamHome.setTypeface(binding.scoreTeamHome.typeface, Typeface.BOLD)
        binding.scoreTeamAway.setTypeface(Typeface.create(binding.scoreTeamAway.typeface, Typeface.NORMAL))
        binding.scoreTeamHome.setTextColor(
            ContextCompat.getColor(
                binding.setTextView.context, R.color.colorWhite
            )
        )
        binding.scoreTeamAway.setTextColor(
            ContextCompat.getColor(
                binding.setTextView.context, R.color.whiteWith50Alpha
            )
        )
    }

    private fun displayAwayWinner() {
        binding.scoreTeamHome.setTypeface(Typeface.create(binding.scoreTeamHome.typeface, Typeface.NORMAL))
        // Mirrors displayHomeWinner with the sides swapped.
        binding.scoreTeamAway.setTypeface(binding.scoreTeamAway.typeface, Typeface.BOLD)
        binding.scoreTeamAway.setTextColor(
            ContextCompat.getColor(
                binding.setTextView.context, R.color.colorWhite
            )
        )
        binding.scoreTeamHome.setTextColor(
            ContextCompat.getColor(
                binding.setTextView.context, R.color.whiteWith50Alpha
            )
        )
    }

    private fun displaySet() {
        // Set columns make all three texts bold but recolour only the label, to white.
        binding.setTextView.setTypeface(binding.setTextView.typeface, Typeface.BOLD)
        binding.scoreTeamHome.setTypeface(binding.setTextView.typeface, Typeface.BOLD)
        binding.scoreTeamAway.setTypeface(binding.setTextView.typeface, Typeface.BOLD)
        binding.setTextView.setTextColor(
            ContextCompat.getColor(
                binding.setTextView.context, R.color.colorWhite
            )
        )
    }
}
