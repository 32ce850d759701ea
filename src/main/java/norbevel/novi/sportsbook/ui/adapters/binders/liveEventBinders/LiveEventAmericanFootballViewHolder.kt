/*
 * Binds one column of a previous-sets score grid. The label and both scores are always written
 * first, and the styling then depends on the row kind. A set-header row gets a bold white label
 * and bold scores, then returns early. Any other row bolds and whitens the winning side's score
 * and dims the other side. With no winner, both scores are dimmed. The label is then reset to
 * normal weight at half-alpha white.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders

import android.graphics.Typeface
import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderGridColumnBinding
import norbevel.novi.sportsbook.models.GameSingleMatchPreviousSets
import norbevel.novi.sportsbook.models.SetWinner

class LiveEventAmericanFootballViewHolder(private val binding: HolderGridColumnBinding) :
    BaseItemViewHolder<GameSingleMatchPreviousSets>(binding.root) {

    override fun bind(data: GameSingleMatchPreviousSets) {
        setData(data)
        // isTypeSet is nullable, and both null and false are treated as a regular score row.
        if (data.isTypeSet == true) {
            displaySet()
            // Returning here skips the label reset below, so a header keeps the bold white label
            // set by displaySet.
            return
        } else when (data.winner) {
            SetWinner.HOME -> {
                displayHomeWinner()
            }
            SetWinner.AWAY -> {
                displayAwayWinner()
            }
            else -> {
                displayNoWinnerYet()
            }
        }
        // Typeface.create with NORMAL undoes a bold label left on a recycled holder that last
        // showed a header row.
        binding.setTextView.setTypeface(Typeface.create(binding.setTextView.typeface, Typeface.NORMAL))
        binding.setTextView.setTextColor(
            ContextCompat.getColor(
                binding.setTextView.context,
                R.color.whiteWith50Alpha
            )
        )
    }

    private fun setData(data: GameSingleMatchPreviousSets) {
        // A null or empty setLabel falls back to the generic set string. For example, an empty
        // label shows that string instead of a blank cell.
        binding.setTextView.text =
            if (data.setLabel.isNullOrEmpty()) binding.setTextView.context.getString(R.string.tennis_set) else data.setLabel
        binding.scoreTeamHome.text = data.homeScore
        binding.scoreTeamAway.text = data.awayScore
    }

    /**
     * Typefaces and colours are reset here, so a bold typeface left by a previous winner row does
     * not remain on a recycled holder.
     */
    private fun displayNoWinnerYet() {
        binding.scoreTeamHome.setTypeface(Typeface.create(binding.scoreTeamHome.typeface, Typeface.NORMAL))
        binding.scoreTeamAway.setTypeface(Typeface.create(binding.scoreTeamAway.typeface, Typeface.NORMAL))
        binding.scoreTeamAway.setTextColor(
            ContextCompat.getColor(
                binding.setTextView.context,
                R.color.whiteWith50Alpha
            )
        )
        binding.scoreTeamHome.setTextColor(
            ContextCompat.getColor(
                binding.setTextView.context,
                R.color.whiteWith50Alpha
            )
        )
    }

    private fun displayHomeWinner() {
        // The losing side is explicitly set to normal because this holder may previously have
        // shown the opposite winner in bold.
        binding.scoreTeamHome.setTypeface(binding.scoreTeamHome.typeface, Typeface.BOLD)
        binding.scoreTeamAway.setTypeface(Typeface.create(binding.scoreTeamAway.typeface, Typeface.NORMAL))
        binding.scoreTeamHome.setTextColor(
            ContextCompat.getColor(
                binding.setTextView.context,
                R.color.colorWhite
            )
        )
        binding.scoreTeamAway.setTextColor(
            ContextCompat.getColor(
                binding.setTextView.context,
                R.color.whiteWith50Alpha
            )
        )
    }

    private fun displayAwayWinner() {
        binding.scoreTeamHome.setTypeface(Typeface.create(binding.scoreTeamHome.typeface, Typeface.NORMAL))
        // This mirrors displayHomeWinner with the sides swapped. The home score is reset to normal
        // first so that only the away score ends up bold.
        binding.scoreTeamAway.setTypeface(binding.scoreTeamAway.typeface, Typeface.BOLD)
        binding.scoreTeamAway.setTextColor(
            ContextCompat.getColor(
                binding.setTextView.context,
                R.color.colorWhite
            )
        )
        binding.scoreTeamHome.setTextColor(
            ContextCompat.getColor(
                binding.setTextView.context,
                R.color.whiteWith50Alpha
            )
        )
    }

    private fun displaySet() {
        binding.setTextView.setTypeface(binding.setTextView.typeface, Typeface.BOLD)
        // Both score typefaces are derived from the label's typeface, which the previous line has
        // already made bold, not from their own typefaces.
        binding.scoreTeamHome.setTypeface(binding.setTextView.typeface, Typeface.BOLD)
        binding.scoreTeamAway.setTypeface(binding.setTextView.typeface, Typeface.BOLD)
        binding.setTextView.setTextColor(
            ContextCompat.getColor(
                binding.setTextView.context,
                R.color.colorWhite
            )
        )
    }
}
