/*
 * Supplies a list adapter with the GameModelTrending row. It inflates the trending layout, makes a
 * CasinoGameModelTrendingViewHolder holding the click callback, and delegates every bind to that
 * holder. Rows match by class, and contents by equals.
 */
package norbevel.novi.sportsbook.ui.binders.casino

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.CasinoGameTrendingHolderBinding
import norbevel.novi.sportsbook.models.casino.models.GameDemoBottomSheetModel
import norbevel.novi.sportsbook.models.casino.models.GameModelTrending

/**
 * The callback accepts a GameDemoBottomSheetModel instead of the bound GameModelTrending and is
 * given unchanged to each holder.
 */
class GameModelTrendingBinder(
    private val onGameClick: (model: GameDemoBottomSheetModel) -> Unit

) :
    BaseItemViewBinder<GameModelTrending, CasinoGameModelTrendingViewHolder>(
        GameModelTrending::class.java
    ) {

    /**
     * attachToParent stays false because the list attaches rows itself; the parent only provides
     * layout params.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CasinoGameTrendingHolderBinding.inflate(inflater, parent, false)
        return CasinoGameModelTrendingViewHolder(binding, onGameClick)
    }

    override fun bindViewHolder(
        model: GameModelTrending,
        viewHolder: CasinoGameModelTrendingViewHolder
    ) =
        viewHolder.bind(model)

    /**
     * Comparing classes makes every GameModelTrending pair the same item, so a new model updates
     * the row in place and equals decides whether anything changed.
     */
    override fun areItemsTheSame(
        oldItem: GameModelTrending,
        newItem: GameModelTrending
    ) =
        oldItem.javaClass == newItem.javaClass

    override fun areContentsTheSame(
        oldItem: GameModelTrending,
        newItem: GameModelTrending
    ) =
        oldItem == newItem

    /**
     * The layout id acts as the view type, keeping this row type apart from other layouts.
     */
    override fun getItemType(): Int {
        return R.layout.casino_game_trending_holder
    }
}
