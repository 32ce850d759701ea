/*
 * Wraps the root view of HolderLoadingTransactionBinding as the row for CasinoHistoryLoadingModel.
 * Its bind is empty, so the layout alone decides what the row shows.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.casino

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderLoadingTransactionBinding

class CasinoHistoryLoadingViewHolder(binding: HolderLoadingTransactionBinding) :
    BaseItemViewHolder<CasinoHistoryLoadingModel>(binding.getRoot()) {

    override fun bind(data: CasinoHistoryLoadingModel) {
    }
}
