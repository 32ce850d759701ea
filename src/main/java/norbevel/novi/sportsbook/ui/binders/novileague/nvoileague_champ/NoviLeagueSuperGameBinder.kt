/*
 * Plugs NoviLeagueSuperGameModel rows into the binder-based list adapter and adapts the screen's
 * callbacks to NoviLeagueSuperGameViewHolder. The holder reports first and second score choices as
 * an id paired with a score string. The binder forwards them to selectionFirstScore and
 * selectionSecondScore only when the id is present, and it passes placePredictionAction through
 * unchanged.
 */
package norbevel.novi.sportsbook.ui.binders.novileague.nvoileague_champ

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.NovileagueSuperGameHolderBinding
import norbevel.novi.sportsbook.models.novileague.novileague_champ.NoviLeagueSuperGameModel

class NoviLeagueSuperGameBinder(
  private val selectionFirstScore: (Pair<Int, String>) -> Unit,
  private val selectionSecondScore: (Pair<Int, String>) -> Unit,
  private val placePredictionAction: (Int) -> Unit
) : BaseItemViewBinder<NoviLeagueSuperGameModel, NoviLeagueSuperGameViewHolder>(
  NoviLeagueSuperGameModel::class.java
) {

  override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    val binding =
      NovileagueSuperGameHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return NoviLeagueSuperGameViewHolder(
      binding,
      // A question without an id has nothing to predict on, so its selection is not passed on.
      { (id, score) -> id?.let { selectionFirstScore(it to score) } },
      { (id, score) -> id?.let { selectionSecondScore(it to score) } },
      placePredictionAction
    )
  }

  override fun bindViewHolder(
    model: NoviLeagueSuperGameModel,
    viewHolder: NoviLeagueSuperGameViewHolder
  ) = viewHolder.bind(model)

  /**
   * Rows are matched by runtime class alone, so any two models of the same class count as the same
   * item, and equality in areContentsTheSame decides redraws.
   */
  override fun areItemsTheSame(
    oldItem: NoviLeagueSuperGameModel,
    newItem: NoviLeagueSuperGameModel
  ): Boolean = oldItem::class.java == newItem::class.java

  override fun areContentsTheSame(
    oldItem: NoviLeagueSuperGameModel,
    newItem: NoviLeagueSuperGameModel
  ): Boolean = oldItem == newItem

  override fun getItemType() = R.layout.novileague_super_game_holder

}
