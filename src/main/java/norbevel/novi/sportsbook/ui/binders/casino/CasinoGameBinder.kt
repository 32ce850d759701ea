/*
 * Adapts GameModel items to the casino_game_holder layout, wrapping each inflated row in
 * CasinoGameModelViewHolder together with the game-click callback. Diffing treats items of the
 * same runtime class as one entry and then uses equality to decide whether the row is rebound.
 */
package norbevel.novi.sportsbook.ui.binders.casino

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.CasinoGameHolderBinding
import norbevel.novi.sportsbook.models.casino.models.GameDemoBottomSheetModel
import norbevel.novi.sportsbook.models.casino.models.GameModel

class CasinoGameBinder(private val onGameClick: (GameDemoBottomSheetModel) -> Unit) :
    BaseItemViewBinder<GameModel, CasinoGameModelViewHolder>(GameModel::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches the row.
        val binding = CasinoGameHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CasinoGameModelViewHolder(binding, onGameClick)
    }

    override fun bindViewHolder(model: GameModel, viewHolder: CasinoGameModelViewHolder) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(oldItem: GameModel, newItem: GameModel): Boolean {
        // Identity here is the runtime class alone, so any two GameModel items of one class match.
        return oldItem.javaClass == newItem.javaClass
    }

    override fun areContentsTheSame(oldItem: GameModel, newItem: GameModel): Boolean {
        return oldItem == newItem
    }

    override fun getItemType(): Int {
        // This layout id is the view type the adapter uses to pick this binder.
        return R.layout.casino_game_holder
    }
}
