/*
 * Supplies the list with bet type filter buttons. It inflates the type filter layout, hands each
 * holder the callback that receives a UserBetHistoryType, and reports the layout resource as the
 * row's view type.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.betHistoryBets

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderBetHistoryBsTypeFilterButtonBinding
import norbevel.novi.sportsbook.models.userbets.betHistoryBets.BetHistoryBottomSheetTypeFilterModel

import novi.norbevel.library.sportsbook.request.userBets.UserBetHistoryType

class BetHistoryBottomSheetTypeFilterBinder(
    private val onTypeFilterClickAction: (UserBetHistoryType) -> Unit
) : BaseItemViewBinder<BetHistoryBottomSheetTypeFilterModel, BetHistoryBottomSheetTypeFilterViewHolder>(
    BetHistoryBottomSheetTypeFilterModel::class.java,
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =  HolderBetHistoryBsTypeFilterButtonBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Every holder from this binder shares the same callback.
        return BetHistoryBottomSheetTypeFilterViewHolder(binding, onTypeFilterClickAction)
    }

    override fun bindViewHolder(
        model: BetHistoryBottomSheetTypeFilterModel,
        viewHolder: BetHistoryBottomSheetTypeFilterViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: BetHistoryBottomSheetTypeFilterModel,
        newItem: BetHistoryBottomSheetTypeFilterModel
    ): Boolean {
        // Matches items by runtime class only, so two type filter models of the same class always
        // count as the same item. Only the content check below can tell them apart.
        return oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(
        oldItem: BetHistoryBottomSheetTypeFilterModel,
        newItem: BetHistoryBottomSheetTypeFilterModel
    ): Boolean {
        // Uses the model's equals to decide whether the bound row needs refreshing.
        return oldItem == newItem
    }

    override fun getItemType(): Int =
        R.layout.holder_bet_history_bs_type_filter_button
}
