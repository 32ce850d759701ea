/*
 * Plugs the bet-history filter section into the binder-based adapter. Rows of
 * BetHistoryFiltersBinderModel get a BetHistoryFiltersTitleBinderViewHolder inflated from
 * HolderBetHistoryFiltersBinding. onFilterClickAction is handed to that holder, so clicks on the
 * nested filter chips reach whoever created this binder.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.betHistoryBets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderBetHistoryFiltersBinding
import norbevel.novi.sportsbook.models.userbets.betHistoryBets.BetHistoryFiltersBinderModel

class BetHistoryFiltersBinder(private val onFilterClickAction: (Any) -> Unit) :
    BaseItemViewBinder<BetHistoryFiltersBinderModel, BetHistoryFiltersTitleBinderViewHolder>(
        BetHistoryFiltersBinderModel::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
        return BetHistoryFiltersTitleBinderViewHolder(
            HolderBetHistoryFiltersBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), onFilterClickAction
        )
    }

    override fun bindViewHolder(
        model: BetHistoryFiltersBinderModel,
        viewHolder: BetHistoryFiltersTitleBinderViewHolder
    ) {
        return viewHolder.bind(model)
    }

    /**
     * Class equality makes any two filter sections the same item, so a new model is seen as a
     * content change of one row rather than a new row.
     */
    override fun areItemsTheSame(
        oldItem: BetHistoryFiltersBinderModel,
        newItem: BetHistoryFiltersBinderModel
    ): Boolean = oldItem::class.java == newItem::class.java

    /**
     * equals decides whether a row must be rebound; an equal model keeps the current view
     * untouched.
     */
    override fun areContentsTheSame(
        oldItem: BetHistoryFiltersBinderModel,
        newItem: BetHistoryFiltersBinderModel
    ): Boolean = oldItem == newItem

    /**
     * The layout resource id serves as this row's item type.
     */
    override fun getItemType() = R.layout.holder_bet_history_filters
}
