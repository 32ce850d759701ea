/*
 * Wraps the root view of HolderCasinoHistoryEmptyMessageBinding as the row for
 * CasinoHistoryEmptyViewItem. Its bind is empty, so the row shows only what the layout itself
 * defines.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.casino

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderCasinoHistoryEmptyMessageBinding

class CasinoHistoryEmptyViewHolder(binding: HolderCasinoHistoryEmptyMessageBinding) :
    BaseItemViewHolder<CasinoHistoryEmptyViewItem>(binding.getRoot()) {

    override fun bind(data: CasinoHistoryEmptyViewItem) {
    }
}
