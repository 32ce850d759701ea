/*
 * Binds a PlayerScoreModel to a row with two tappable player cards, home and away. Each card has
 * its own caption, colours, answered icon and loading spinner. Both cards call
 * placePredictionAction with the bound model, and the Boolean in the pair tells the receiver which
 * side was tapped.
 */
package norbevel.novi.sportsbook.ui.binders.novileague.nvoileague_champ

import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.NovileaguePlayerScorerHolderBinding
import norbevel.novi.sportsbook.models.novileague.novileague_champ.PlayerScoreModel

class NoviLeaguePlayerScorerViewHolder(
  val binding: NovileaguePlayerScorerHolderBinding,
  private val placePredictionAction: ((Pair<PlayerScoreModel, Boolean>) -> Unit)
) : BaseItemViewHolder<PlayerScoreModel>(binding.root){

  override fun bind(data: PlayerScoreModel) {
    binding.awayPlayerName.text = data.captionAway
    binding.homePlayerName.text = data.captionHome

    // The home side reads the Home fields and the away side reads the matching HomeAway or Away
    // fields. Visibility values must be View visibility constants, and colours are resource ids
    // resolved through ContextCompat.getColor.
    binding.gameAnswered.visibility = data.uiStateHome
    binding.betSlipProgress.visibility =  data.uiStateHomeLoading
    binding.gameAnswered.setImageResource( data.uiStateHomeImg)
    binding.homePlayerName.setBackgroundColor(ContextCompat.getColor(context, data.backgroundColorHome))
    binding.homePlayerName.setTextColor(ContextCompat.getColor(context, data.textColorHome))

    binding.gameAnsweredAway.visibility = data.uiStateHomeAway
    binding.betSlipProgressAway.visibility =  data.uiStateHomeLoadingAway
    binding.gameAnsweredAway.setImageResource( data.uiStateHomeImgAway)
    binding.awayPlayerName.setBackgroundColor(ContextCompat.getColor(context, data.backgroundColorAway))
    binding.awayPlayerName.setTextColor(ContextCompat.getColor(context, data.textColorAway))

    // true marks the home card; the away listener below sends false.
    binding.cardViewHomePlayer.setOnClickListener {
      placePredictionAction.invoke(Pair(data, true))
    }
    binding.cardViewAwayPlayer.setOnClickListener {
      placePredictionAction.invoke(Pair(data, false))
    }
  }
}
