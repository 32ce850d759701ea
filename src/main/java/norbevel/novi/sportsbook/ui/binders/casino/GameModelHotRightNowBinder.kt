/*
 * Supplies a list adapter with the GameModelHotRightNow row. It inflates that row's layout, builds
 * a CasinoGameModelHotRightNowViewHolder with the click callback, and passes each model to the
 * holder's bind. Diff checks match rows by class and compare contents by equals.
 */
package norbevel.novi.sportsbook.ui.binders.casino

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.CasinoGameHotRighNowHolderBinding
import norbevel.novi.sportsbook.models.casino.models.GameDemoBottomSheetModel
import norbevel.novi.sportsbook.models.casino.models.GameModelHotRightNow

/**
 * The callback takes a GameDemoBottomSheetModel, not the bound model, and is handed unchanged to
 * every holder this binder creates.
 */
class GameModelHotRightNowBinder(
    private val onGameClick: (model: GameDemoBottomSheetModel) -> Unit

) :
    BaseItemViewBinder<GameModelHotRightNow, CasinoGameModelHotRightNowViewHolder>(
        GameModelHotRightNow::class.java
    ) {

    /**
     * attachToParent is false because the list attaches the row; the parent only supplies layout
     * params.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CasinoGameHotRighNowHolderBinding.inflate(inflater, parent, false)
        return CasinoGameModelHotRightNowViewHolder(binding, onGameClick)
    }

    override fun bindViewHolder(
        model: GameModelHotRightNow,
        viewHolder: CasinoGameModelHotRightNowViewHolder
    ) =
        viewHolder.bind(model)

    /**
     * Any two models of the same runtime class count as the same item, so an update shows as one
     * changed row whose contents equals then decides.
     */
    override fun areItemsTheSame(
        oldItem: GameModelHotRightNow,
        newItem: GameModelHotRightNow
    ) =
        oldItem.javaClass == newItem.javaClass

    override fun areContentsTheSame(
        oldItem: GameModelHotRightNow,
        newItem: GameModelHotRightNow
    ) =
        oldItem == newItem

    /**
     * The layout id serves as the view type for this row.
     */
    override fun getItemType(): Int {
        return R.layout.casino_game_hot_righ_now_holder
    }
}
