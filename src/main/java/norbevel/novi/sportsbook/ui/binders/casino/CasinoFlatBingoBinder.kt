/*
 * Adapts BingoGameModel items to the flat bingo card layout. createViewHolder inflates
 * casino_bingo_game_flat_holder and passes the game-click callback to
 * CasinoBingoFlatGameViewHolder, whose bind draws the card. Diffing works in two steps: items
 * count as the same entry when their runtime classes match, and then equality decides whether the
 * row is rebound.
 */
package norbevel.novi.sportsbook.ui.binders.casino

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.CasinoBingoGameFlatHolderBinding
import norbevel.novi.sportsbook.models.casino.models.BingoGameModel
import norbevel.novi.sportsbook.models.casino.models.GameDemoBottomSheetModel

class CasinoFlatBingoBinder(private val onGameClick: (GameDemoBottomSheetModel) -> Unit) :
    BaseItemViewBinder<BingoGameModel, CasinoBingoFlatGameViewHolder>(BingoGameModel::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            CasinoBingoGameFlatHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CasinoBingoFlatGameViewHolder(binding, onGameClick)
    }

    override fun bindViewHolder(model: BingoGameModel, viewHolder: CasinoBingoFlatGameViewHolder) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(oldItem: BingoGameModel, newItem: BingoGameModel): Boolean {
        // Only the runtime classes are compared, so two different bingo games of the same class
        // count as the same entry.
        return oldItem.javaClass == newItem.javaClass
    }

    override fun areContentsTheSame(oldItem: BingoGameModel, newItem: BingoGameModel): Boolean {
        // Data equality decides whether an item already matched by class needs a rebind.
        return oldItem == newItem
    }

    override fun getItemType(): Int {
        return R.layout.casino_bingo_game_flat_holder
    }
}
