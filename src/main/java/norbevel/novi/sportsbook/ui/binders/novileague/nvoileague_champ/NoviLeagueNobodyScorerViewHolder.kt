/*
 * Binds a PlayerScoreNobodyModel to one tappable option row, setting its caption text and colours,
 * the answered icon, the loading spinner, and a card tap that passes the model to
 * placePredictionAction.
 */
package norbevel.novi.sportsbook.ui.binders.novileague.nvoileague_champ

import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.NovileagueNobodyScorerHolderBinding
import norbevel.novi.sportsbook.models.novileague.novileague_champ.PlayerScoreNobodyModel
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class NoviLeagueNobodyScorerViewHolder(
  val binding: NovileagueNobodyScorerHolderBinding,
  private val placePredictionAction: ((PlayerScoreNobodyModel) -> Unit)
) : BaseItemViewHolder<PlayerScoreNobodyModel>(binding.root){

  override fun bind(data: PlayerScoreNobodyModel) {
    binding.nobodyPlayerName.text = data.caption
    binding.gameAnswered.visibility = data.uiStateHome
    binding.betSlipProgress.visibility =  data.uiStateHomeLoading
    binding.gameAnswered.setImageResource( data.uiStateHomeImg)
    // backgroundColorHome and textColorHome are colour resource ids, which ContextCompat.getColor
    // turns into colour ints before they are applied.
    binding.nobodyPlayerName.setBackgroundColor(ContextCompat.getColor(context, data.backgroundColorHome))
    binding.nobodyPlayerName.setTextColor(ContextCompat.getColor(context, data.textColorHome))

    // The listener is replaced on every bind, so a tap always reports the model most recently
    // bound to this recycled holder.
    binding.cardNobodyPlayer.setSafeOnClickListener {
       placePredictionAction.invoke(data)
    }
  }
}
