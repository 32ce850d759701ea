/*
 * Shows one bottom-sheet row by pushing the model's Int title and nullable value string into the
 * row's two views each time the holder is bound.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.closedbets.bottomsheet

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderUserBetsBottomSheetItemBinding

class ClosedBetsBottomSheetItemViewHolder (private val binding: HolderUserBetsBottomSheetItemBinding) :
    BaseItemViewHolder<ClosedBetsBottomSheetBinderModel>(binding.root) {

    override fun bind(data: ClosedBetsBottomSheetBinderModel) {
        binding.userBetsBottomSheetTitle.setText(data.title)
        binding.userBetsBottomSheetValue.setText(data.value)
    }
}
