/*
 * Supplies the list with status filter radio rows. It inflates the radio button layout and gives
 * each holder the callback that receives the bet history status of the tapped row, which the
 * holder reads from its model.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.betHistoryBets

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderBetHistoryBsStatusFilterRadioButtonBinding
import norbevel.novi.sportsbook.models.userbets.betHistoryBets.BetHistoryBottomSheetStatusFilterModel

import novi.norbevel.library.sportsbook.request.userBets.SearchBetHistoryRequest

/**
 * Every holder this binder creates shares this callback.
 */
class BetHistoryBottomSheetStatusFiltersBinder(
    private val onStatusFilterClickAction: (SearchBetHistoryRequest.UserBetHistoryStatus) -> Unit
) : BaseItemViewBinder<BetHistoryBottomSheetStatusFilterModel, BetHistoryBottomSheetStatusFiltersViewHolder>(
    BetHistoryBottomSheetStatusFilterModel::class.java,
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            HolderBetHistoryBsStatusFilterRadioButtonBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return BetHistoryBottomSheetStatusFiltersViewHolder(binding, onStatusFilterClickAction)
    }

    override fun bindViewHolder(
        model: BetHistoryBottomSheetStatusFilterModel,
        viewHolder: BetHistoryBottomSheetStatusFiltersViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: BetHistoryBottomSheetStatusFilterModel,
        newItem: BetHistoryBottomSheetStatusFilterModel
    ): Boolean {
        // Compares only runtime classes, so any two status filter models of the same class count
        // as one item whatever their status. Any differences between them are left to the content
        // check.
        return oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(
        oldItem: BetHistoryBottomSheetStatusFilterModel,
        newItem: BetHistoryBottomSheetStatusFilterModel
    ): Boolean {
        // Uses the model's equals, and when it reports a difference the row is treated as changed
        // content.
        return oldItem == newItem
    }

    override fun getItemType(): Int =
        R.layout.holder_bet_history_bs_status_filter_radio_button
}
