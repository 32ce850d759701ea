/*
 * Binds one super-match prediction row in the history list. It shows the team names, the actual
 * scores and the predicted scores. Each side's prediction box shows either its score text or a
 * lock image, as the model decides. The colors arrive as color resource ids and are resolved
 * through ContextCompat on every bind.
 */
package norbevel.novi.sportsbook.ui.binders.novileague.novileagueX

import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderNovileagueXSuperMatchBinding
import norbevel.novi.sportsbook.models.novileague.novileague_x.HistoryNovileagueXSuperMatchUIModel

internal class HistoryNovileagueXSuperMatchViewHolder(
        private val binding: HolderNovileagueXSuperMatchBinding
) : BaseItemViewHolder<HistoryNovileagueXSuperMatchUIModel>(binding.root) {

    override fun bind(data: HistoryNovileagueXSuperMatchUIModel) {
        binding.run {
            gameView.run {
                teamNameHome.text = data.teamHome
                teamNameAway.text = data.teamAway
                teamHomeScore.text = data.teamHomeScore
                teamAwayScore.text = data.teamAwayScore

                // predictionBackgroundColor is a color resource id and is resolved to a color int
                // before use.
                gameCardView.setBackgroundColor(ContextCompat.getColor(context, data.predictionBackgroundColor))

                // Both prediction squares share predictionStatusColor, so home and away always get
                // the same status color.
                scoreHomeTeam.squareCardView.setBackgroundColor(ContextCompat.getColor(context, data.predictionStatusColor))
                scoreAwayTeam.squareCardView.setBackgroundColor(ContextCompat.getColor(context, data.predictionStatusColor))

                scoreHomeTeam.score.text = data.teamHomePredictionScore
                scoreAwayTeam.score.text = data.teamAwayPredictionScore

                // Visibility is set per side from View visibility constants in the model. Each
                // side's score text and lock image are set separately, so a side can hide its
                // score and show the lock on its own.
                scoreHomeTeam.score.visibility = data.homeTextViewScoreVisibility
                scoreAwayTeam.score.visibility = data.awayTextViewScoreVisibility

                scoreHomeTeam.lockedImage.visibility = data.homeLockImageVisibility
                scoreAwayTeam.lockedImage.visibility = data.awayLockImageVisibility
            }
        }
    }

}
