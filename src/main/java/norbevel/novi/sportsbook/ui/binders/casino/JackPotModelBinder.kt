/*
 * Adapter binder for single JackPotModel cards inside a category's horizontal list. It inflates
 * the card layout, creates a JackPotModelViewHolder with the click callback, and hands each model
 * to it.
 */
package norbevel.novi.sportsbook.ui.binders.casino

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.JackpotModelHolderBinding
import norbevel.novi.sportsbook.models.casino.models.GameDemoBottomSheetModel
import norbevel.novi.sportsbook.models.casino.models.JackPotModel

class JackPotModelBinder(private val onGameClick: (GameDemoBottomSheetModel) -> Unit) :
    BaseItemViewBinder<JackPotModel, JackPotModelViewHolder>(JackPotModel::class.java) {
    override fun getItemType(): Int = R.layout.jackpot_model_holder

    /**
     * The callback passed down here comes from JackPotLayoutCategoryViewHolder, which got it from
     * JackPotLayoutCategories.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            JackpotModelHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return JackPotModelViewHolder(binding, onGameClick)
    }

    override fun bindViewHolder(model: JackPotModel, viewHolder: JackPotModelViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Any two jackpots are treated as the same item, so whether a card is rebound depends only on
     * areContentsTheSame comparing them by equality.
     */
    override fun areItemsTheSame(oldItem: JackPotModel, newItem: JackPotModel): Boolean = true

    override fun areContentsTheSame(oldItem: JackPotModel, newItem: JackPotModel): Boolean =
        oldItem == newItem

}
