/*
 * Renders one column of a tennis set grid, with a label on top and the home and away scores below,
 * styled by the kind of column. bind first clears the root's side margins and fills the texts
 * through setData. It then takes exactly one styling path: set header, games column, or an
 * ordinary set whose winner decides which score is emphasised. Each path restyles all three texts
 * it shows, because the holder is recycled and would otherwise keep the previous row's colours and
 * weights.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderGridColumnBinding
import norbevel.novi.sportsbook.models.GameSingleMatchPreviousSets
import norbevel.novi.sportsbook.models.SetWinner
import norbevel.novi.sportsbook.utils.extensions.convertDpToPixel

class LiveEventTennisViewHolder(private val binding: HolderGridColumnBinding) :
    BaseItemViewHolder<GameSingleMatchPreviousSets>(binding.root) {
    override fun bind(data: GameSingleMatchPreviousSets) = with(binding) {

        // Both margins are reset to zero on every bind because configureGamesColumn widens them,
        // and a recycled games column would otherwise keep its margins. The cast assumes the
        // parent supplies margin layout params.
        root.layoutParams = (root.layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginStart = 0
            marginEnd = 0
        }

        setData(data)

        // isTypeSet is nullable, and only an explicit true counts. It wins over isTypeGames when
        // both are set.
        if (data.isTypeSet == true)
            displaySet()
        else if (data.isTypeGames)
            configureGamesColumn()
        else {
            when (data.winner) {
                SetWinner.HOME -> displayHomeWinner()
                SetWinner.AWAY -> displayAwayWinner()
                else -> displayNoWinnerYet()
            }
            setStyle(setTextView, R.color.whiteWith50Alpha, Typeface.NORMAL)
        }

    }

    private fun setData(data: GameSingleMatchPreviousSets) = with(binding) {

        // If there is no label and no resource, the default set string is shown. Otherwise a
        // non-null setLabel, even an empty one, comes before setLabelResource. A pair (true, id)
        // resolves the string id, while (false, 3) shows "3". Any exception while resolving leaves
        // the label blank.
        setTextView.text = try {
            if (data.setLabel.isNullOrEmpty() && data.setLabelResource == null){
                setTextView.context.getString(R.string.tennis_set)
            } else {
                data.setLabel ?: data.setLabelResource?.let {
                    if (it.first) {
                        context.getString(it.second ?: R.string.empty)
                    } else {
                        it.second.toString()
                    }
                }
            }
        } catch (_: Exception) {
            ""
        }
        scoreTeamHome.text = data.homeScore
        scoreTeamAway.text = data.awayScore
    }

    private fun displayNoWinnerYet() = with(binding) {
        setStyle(scoreTeamAway, R.color.whiteWith50Alpha, Typeface.NORMAL)
        setStyle(scoreTeamHome, R.color.whiteWith50Alpha, Typeface.NORMAL)
    }

    private fun displayHomeWinner() = with(binding) {
        setStyle(scoreTeamHome, R.color.colorWhite, Typeface.BOLD)
        setStyle(scoreTeamAway, R.color.whiteWith50Alpha, Typeface.NORMAL)
    }

    private fun displayAwayWinner() = with(binding) {
        setStyle(scoreTeamHome, R.color.whiteWith50Alpha, Typeface.NORMAL)
        setStyle(scoreTeamAway, R.color.colorWhite, Typeface.BOLD)
    }

    private fun displaySet() = with(binding) {

        setTextView.setTypeface(setTextView.typeface, Typeface.BOLD)
        scoreTeamHome.setTypeface(setTextView.typeface, Typeface.BOLD)
        scoreTeamAway.setTypeface(setTextView.typeface, Typeface.BOLD)

        setStyle(setTextView, R.color.colorWhite)
        setStyle(scoreTeamHome, R.color.colorWhite)
        setStyle(scoreTeamAway, R.color.colorWhite)
    }

    private fun configureGamesColumn() = with(binding) {
        root.layoutParams = (root.layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginStart = 10.convertDpToPixel(root.context)
            marginEnd = 10.convertDpToPixel(root.context)
        }

        setStyle(setTextView, R.color.colorWhite, Typeface.BOLD)
        setStyle(scoreTeamHome, R.color.colorWhite, Typeface.NORMAL)
        setStyle(scoreTeamAway, R.color.colorWhite, Typeface.NORMAL)
    }

    /**
     * A null style leaves the typeface untouched and changes only the colour, which displaySet
     * relies on after bolding its views directly.
     */
    private fun setStyle(
        view: TextView,
        @ColorRes colorResId: Int,
        style: Int? = null
    ) {
        // Style is resolved within the current typeface's family, replacing any weight left by
        // an earlier bind of this recycled view.
        style?.let {
            view.setTypeface(Typeface.create(view.typeface, it))
        }

        view.setTextColor(ContextCompat.getColor(view.context, colorResId))
    }

}
