/*
 * Binds bottom-sheet item rows: the layout is inflated into a ClosedBetsBottomSheetItemViewHolder,
 * whose bind receives each ClosedBetsBottomSheetBinderModel.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.closedbets.bottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsBottomSheetItemBinding

class ClosedBetsBottomSheetBinder : BaseItemViewBinder<ClosedBetsBottomSheetBinderModel, ClosedBetsBottomSheetItemViewHolder>(ClosedBetsBottomSheetBinderModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderUserBetsBottomSheetItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ClosedBetsBottomSheetItemViewHolder(binding)
    }

    override fun bindViewHolder(model: ClosedBetsBottomSheetBinderModel, viewHolder: ClosedBetsBottomSheetItemViewHolder) = viewHolder.bind(model)

    /**
     * Rows are matched by title alone. Two items that share a title count as the same row, and a
     * changed title shows as a removal plus an insertion.
     */
    override fun areItemsTheSame(oldItem: ClosedBetsBottomSheetBinderModel, newItem: ClosedBetsBottomSheetBinderModel) = oldItem.title == newItem.title

    /**
     * A kept row is rebound when any field differs under equals.
     */
    override fun areContentsTheSame(oldItem: ClosedBetsBottomSheetBinderModel, newItem: ClosedBetsBottomSheetBinderModel) = oldItem == newItem

    override fun getItemType() = R.layout.holder_user_bets_bottom_sheet_item
}
