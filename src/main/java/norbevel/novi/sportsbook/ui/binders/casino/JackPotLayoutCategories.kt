/*
 * Tells the shared binder adapter how to show a JackPotCategoryModel. It inflates the jackpot
 * category row, builds a JackPotLayoutCategoryViewHolder that carries the game-click callback, and
 * forwards each bind to that holder.
 */
package norbevel.novi.sportsbook.ui.binders.casino

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.JackpotCategoryHolderBinding
import norbevel.novi.sportsbook.models.casino.models.GameDemoBottomSheetModel
import norbevel.novi.sportsbook.models.casino.models.JackPotCategoryModel

class JackPotLayoutCategories(private val onGameClick: (GameDemoBottomSheetModel) -> Unit) :
    BaseItemViewBinder<JackPotCategoryModel, JackPotLayoutCategoryViewHolder>(
        JackPotCategoryModel::class.java
    ) {
    override fun getItemType(): Int = R.layout.jackpot_category_holder

    /**
     * Each new holder receives the same onGameClick given to this binder, so taps in every
     * category row report to one handler.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            JackpotCategoryHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return JackPotLayoutCategoryViewHolder(binding, onGameClick)
    }

    override fun bindViewHolder(
        model: JackPotCategoryModel,
        viewHolder: JackPotLayoutCategoryViewHolder
    ) {
        viewHolder.bind(model)
    }

    /**
     * Every pair counts as the same item, so only the equality check below decides whether a row
     * is redrawn.
     */
    override fun areItemsTheSame(
        oldItem: JackPotCategoryModel,
        newItem: JackPotCategoryModel
    ): Boolean = true

    override fun areContentsTheSame(
        oldItem: JackPotCategoryModel,
        newItem: JackPotCategoryModel
    ): Boolean = oldItem == newItem

}
