/*
 * Adapter binder for the single filter chips in the nested list of
 * BetHistoryFiltersTitleBinderViewHolder. It inflates the same button layout the bottom-sheet type
 * filter uses and builds BetHistorySingleFilterBinderViewHolder with the click callback. It also
 * supplies the diff rules for the chips.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.betHistoryBets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderBetHistoryBsTypeFilterButtonBinding
import norbevel.novi.sportsbook.models.userbets.betHistoryBets.BetHistorySingleFilterBinderModel

class BetHistorySingleFilterBinder(private val onFilterClickAction: (Any) -> Unit) :
    BaseItemViewBinder<BetHistorySingleFilterBinderModel, BetHistorySingleFilterBinderViewHolder>(
        BetHistorySingleFilterBinderModel::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BetHistorySingleFilterBinderViewHolder(
            HolderBetHistoryBsTypeFilterButtonBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), onFilterClickAction
        )
    }

    override fun bindViewHolder(
        model: BetHistorySingleFilterBinderModel,
        viewHolder: BetHistorySingleFilterBinderViewHolder
    ) {
        return viewHolder.bind(model)
    }

    /**
     * Class equality makes every pair of chips the same item, so list changes surface through
     * areContentsTheSame rather than as insertions or removals.
     */
    override fun areItemsTheSame(
        oldItem: BetHistorySingleFilterBinderModel,
        newItem: BetHistorySingleFilterBinderModel
    ): Boolean = oldItem::class.java == newItem::class.java

    /**
     * Compares with equals; only chips whose model differs are rebound.
     */
    override fun areContentsTheSame(
        oldItem: BetHistorySingleFilterBinderModel,
        newItem: BetHistorySingleFilterBinderModel
    ): Boolean = oldItem == newItem

    /**
     * The layout id is the item type, and it is the same layout the bottom-sheet type filter
     * holder inflates.
     */
    override fun getItemType() = R.layout.holder_bet_history_bs_type_filter_button
}
