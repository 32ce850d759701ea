/*
 * Plugs horse game rows into a binder-based list. It inflates the redesign layout, passes each
 * model and the click callback to HorseGameViewBinderViewHolder, and supplies the diff checks that
 * match and compare old and new items.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderHorseGameRedesignBinding
import norbevel.novi.sportsbook.models.local.prelive.HorseGameModel

class PreLiveHorseGameViewBinder(
    private val onItemViewClick: (HorseGameModel) -> Unit,
) : BaseItemViewBinder<HorseGameModel, HorseGameViewBinderViewHolder>(HorseGameModel::class.java) {

    companion object {
        const val COLUMNS = 3
    }

    override fun getItemType() = R.layout.holder_horse_game_redesign

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderHorseGameRedesignBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HorseGameViewBinderViewHolder(
            binding, onItemViewClick
        )
    }

    override fun bindViewHolder(model: HorseGameModel, viewHolder: HorseGameViewBinderViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Two items count as the same row when their eventBetContextId matches, so a game whose other
     * fields change is updated in place rather than removed and inserted.
     */
    override fun areItemsTheSame(oldItem: HorseGameModel, newItem: HorseGameModel): Boolean {
        return oldItem.eventBetContextId == newItem.eventBetContextId
    }

    /**
     * Content equality relies on HorseGameModel's equals, and any difference it reports makes the
     * row rebind.
     */
    override fun areContentsTheSame(oldItem: HorseGameModel, newItem: HorseGameModel): Boolean {
        return oldItem == newItem
    }

}
