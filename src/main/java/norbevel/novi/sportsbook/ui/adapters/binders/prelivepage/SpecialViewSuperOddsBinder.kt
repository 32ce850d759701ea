/*
 * Binds SpecialOddsViewModel to holder_view_special_super_odds_market rows through
 * SpecialViewSuperOddsViewHolder, identifying a market by its title and market texts together.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderViewSpecialSuperOddsMarketBinding
import norbevel.novi.sportsbook.models.local.prelive.SpecialOddsViewModel

class SpecialViewSuperOddsBinder : BaseItemViewBinder<SpecialOddsViewModel, SpecialViewSuperOddsViewHolder>(SpecialOddsViewModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderViewSpecialSuperOddsMarketBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SpecialViewSuperOddsViewHolder(binding)
    }

    override fun bindViewHolder(model: SpecialOddsViewModel, viewHolder: SpecialViewSuperOddsViewHolder) = viewHolder.bind(model)

    /**
     * Both titleText and marketText must be equal: the same titleText with a different marketText
     * is a different row, while equal texts with other fields changed give the same row, rebound
     * in place.
     */
    override fun areItemsTheSame(oldItem: SpecialOddsViewModel, newItem: SpecialOddsViewModel) = oldItem.titleText == newItem.titleText && oldItem.marketText == newItem.marketText

    /**
     * The model's equals decides whether a matched row needs redrawing.
     */
    override fun areContentsTheSame(oldItem: SpecialOddsViewModel, newItem: SpecialOddsViewModel) = oldItem == newItem

    /**
     * Returns the layout inflated above, also used as the item type.
     */
    override fun getItemType() = R.layout.holder_view_special_super_odds_market
}
