/*
 * Supplies a list adapter with the GameModelTheme row. It inflates that row's layout, creates a
 * CasinoGameModelThemeViewHolder holding the click callback, and forwards each model to the
 * holder's bind. Identity is decided by class and content by equals.
 */
package norbevel.novi.sportsbook.ui.binders.casino

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.CasinoGameThemeHolderBinding
import norbevel.novi.sportsbook.models.casino.models.GameDemoBottomSheetModel
import norbevel.novi.sportsbook.models.casino.models.GameModelTheme

/**
 * onGameClick is typed on GameDemoBottomSheetModel rather than on GameModelTheme and is passed as
 * is to each holder.
 */
class GameModelThemeBinder(
    private val onGameClick: (model: GameDemoBottomSheetModel) -> Unit

) :
    BaseItemViewBinder<GameModelTheme, CasinoGameModelThemeViewHolder>(
        GameModelTheme::class.java
    ) {

    /**
     * The row is not attached here; the list adds it, and the parent is given only for layout
     * params.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CasinoGameThemeHolderBinding.inflate(inflater, parent, false)
        return CasinoGameModelThemeViewHolder(binding, onGameClick)
    }

    override fun bindViewHolder(
        model: GameModelTheme,
        viewHolder: CasinoGameModelThemeViewHolder
    ) =
        viewHolder.bind(model)

    /**
     * Two GameModelTheme instances always share a class, so old and new are treated as one row and
     * only areContentsTheSame separates them.
     */
    override fun areItemsTheSame(
        oldItem: GameModelTheme,
        newItem: GameModelTheme
    ) =
        oldItem.javaClass == newItem.javaClass

    override fun areContentsTheSame(
        oldItem: GameModelTheme,
        newItem: GameModelTheme
    ) =
        oldItem == newItem

    /**
     * The layout resource id is reused as the view type.
     */
    override fun getItemType(): Int {
        return R.layout.casino_game_theme_holder
    }
}
