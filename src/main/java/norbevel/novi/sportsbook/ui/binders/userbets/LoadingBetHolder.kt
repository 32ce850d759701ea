/*
 * Holds the loading row. Its bind does nothing, so the row always shows the layout exactly as it
 * was inflated.
 */
package norbevel.novi.sportsbook.ui.binders.userbets

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderLoadingCashoutBetBinding

class LoadingBetHolder(binding: HolderLoadingCashoutBetBinding) :
    BaseItemViewHolder<LoadingBetBinderModel>(binding.root) {
    override fun bind(data: LoadingBetBinderModel) = with(itemView) {
    }
}
