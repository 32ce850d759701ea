/*
 * Supplies rows for the pre-live bottom sheet: each BottomSheetModelItem is bound to a holder
 * inflated from holder_pre_live_bottom_sheet, and moveToSelectedFragment is passed through to that
 * holder so taps reach the caller.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderPreLiveBottomSheetBinding
import norbevel.novi.sportsbook.models.local.prelive.BottomSheetModelItem

class PreLiveBottomSheetBinder(
    private val moveToSelectedFragment: (Int?) -> Unit
) : BaseItemViewBinder<BottomSheetModelItem, PreLiveBottomSheetItemViewHolder>(
    BottomSheetModelItem::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = HolderPreLiveBottomSheetBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return PreLiveBottomSheetItemViewHolder(view, moveToSelectedFragment)
    }

    /**
     * An item matches only an equal item, and areContentsTheSame below reports every matched pair
     * as unchanged, so a changed item is never rebound in place.
     */
    override fun areItemsTheSame(oldItem: BottomSheetModelItem, newItem: BottomSheetModelItem) =
        oldItem == newItem

    override fun bindViewHolder(
        model: BottomSheetModelItem,
        viewHolder: PreLiveBottomSheetItemViewHolder
    ) = viewHolder.bind(model)

    override fun areContentsTheSame(
        oldItem: BottomSheetModelItem,
        newItem: BottomSheetModelItem
    ): Boolean = true

    override fun getItemType(): Int = R.layout.holder_pre_live_bottom_sheet
}
