/*
 * Plugs PlayerScoreModel rows into the binder-based list adapter. It inflates the scorer layout,
 * wraps it in NoviLeaguePlayerScorerViewHolder with the prediction callback, hands binding to the
 * holder, and answers the identity and content checks made when the list changes.
 */
package norbevel.novi.sportsbook.ui.binders.novileague.nvoileague_champ

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.NovileaguePlayerScorerHolderBinding
import norbevel.novi.sportsbook.models.novileague.novileague_champ.PlayerScoreModel

class NoviLeaguePlayerScorerBinder(
  private val placePredictionAction: (Pair<PlayerScoreModel, Boolean>) -> Unit
) : BaseItemViewBinder<PlayerScoreModel, NoviLeaguePlayerScorerViewHolder>(
  PlayerScoreModel::class.java
) {

  override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    // attachToRoot is false because the RecyclerView attaches the row itself.
    val binding = NovileaguePlayerScorerHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return NoviLeaguePlayerScorerViewHolder(binding, placePredictionAction)
  }

  override fun bindViewHolder(
    model: PlayerScoreModel,
    viewHolder: NoviLeaguePlayerScorerViewHolder
  ) = viewHolder.bind(model)

  /**
   * Any two scorer rows count as the same item, so only areContentsTheSame decides whether a row
   * is redrawn.
   */
  override fun areItemsTheSame(
    oldItem: PlayerScoreModel,
    newItem: PlayerScoreModel
  ): Boolean = true

  override fun areContentsTheSame(
    oldItem: PlayerScoreModel,
    newItem: PlayerScoreModel
  ): Boolean = newItem == oldItem

  override fun getItemType() = R.layout.novileague_player_scorer_holder

}
