/*
 * Shows a BetHistoryBottomSheetFiltersHeaderModel in a row inflated from
 * holder_bet_history_bottom_sheet_filters_header, and BetHistoryBottomSheetFiltersViewHolder fills
 * it.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.betHistoryBets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderBetHistoryBottomSheetFiltersHeaderBinding
import norbevel.novi.sportsbook.models.userbets.betHistoryBets.BetHistoryBottomSheetFiltersHeaderModel

class BetHistoryBsFiltersHeaderBinder : BaseItemViewBinder<BetHistoryBottomSheetFiltersHeaderModel, BetHistoryBottomSheetFiltersViewHolder>(BetHistoryBottomSheetFiltersHeaderModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderBetHistoryBottomSheetFiltersHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The inflated binding is handed to the holder. attachToParent is false because the list
        // attaches the row.
        return BetHistoryBottomSheetFiltersViewHolder(binding)
    }

    override fun bindViewHolder(model: BetHistoryBottomSheetFiltersHeaderModel, viewHolder: BetHistoryBottomSheetFiltersViewHolder) = viewHolder.bind(model)

    /**
     * Headers are matched by headerTitle. An old and a new "Status" header stay one row and are
     * rebound if other fields differ, while a changed title removes the row and inserts a new one.
     */
    override fun areItemsTheSame(oldItem: BetHistoryBottomSheetFiltersHeaderModel, newItem: BetHistoryBottomSheetFiltersHeaderModel) = oldItem.headerTitle == newItem.headerTitle

    /**
     * After the titles match, full equality decides whether the row is bound again.
     */
    override fun areContentsTheSame(oldItem: BetHistoryBottomSheetFiltersHeaderModel, newItem: BetHistoryBottomSheetFiltersHeaderModel) = oldItem == newItem

    override fun getItemType() = R.layout.holder_bet_history_bottom_sheet_filters_header
}
