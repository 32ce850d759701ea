/*
 * Connects bingo game cards to the binders-based RecyclerView adapter. createViewHolder inflates
 * the card layout and gives each new CasinoBingoGameViewHolder the click callback. bindViewHolder
 * forwards the model to the holder's bind, and the two diff checks decide whether an item is kept
 * and whether it is rebound.
 */
package norbevel.novi.sportsbook.ui.binders.casino

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.CasinoBingoGameHolderBinding
import norbevel.novi.sportsbook.models.casino.models.BingoGameModel
import norbevel.novi.sportsbook.models.casino.models.GameDemoBottomSheetModel

class BingoGamesBinder(
    private val onGameClick: (GameDemoBottomSheetModel) -> Unit
) :
    BaseItemViewBinder<BingoGameModel, CasinoBingoGameViewHolder>(BingoGameModel::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = CasinoBingoGameHolderBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return CasinoBingoGameViewHolder(binding, onGameClick)
    }

    override fun bindViewHolder(model: BingoGameModel, viewHolder: CasinoBingoGameViewHolder) =
        viewHolder.bind(model)

    /**
     * Any two models of the same runtime class count as the same item. Every change between two
     * BingoGameModel entries is therefore judged only by equals in areContentsTheSame.
     */
    override fun areItemsTheSame(oldItem: BingoGameModel, newItem: BingoGameModel): Boolean =
        oldItem.javaClass == newItem.javaClass

    override fun areContentsTheSame(oldItem: BingoGameModel, newItem: BingoGameModel): Boolean =
        oldItem == newItem

    override fun getItemType(): Int = R.layout.casino_bingo_game_holder
}
