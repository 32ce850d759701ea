/*
 * Binds EventFooterViewModel to the holder_v2_footer layout through LiveEventFooterViewHolder for
 * live event lists; PreliveEventFooterBinder takes the same model class but inflates a lighter
 * layout.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderV2FooterBinding
import norbevel.novi.sportsbook.models.EventFooterViewModel

class LiveEventFooterBinder : BaseItemViewBinder<EventFooterViewModel, LiveEventFooterViewHolder>(EventFooterViewModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderV2FooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LiveEventFooterViewHolder(binding)
    }

    override fun bindViewHolder(model: EventFooterViewModel, viewHolder: LiveEventFooterViewHolder) = viewHolder.bind(model)

    /**
     * The footer's identity is its isClear value: old and new footers with equal isClear are one
     * row and are rebound when other fields change, while a change in isClear counts as a
     * different row.
     */
    override fun areItemsTheSame(oldItem: EventFooterViewModel, newItem: EventFooterViewModel) = oldItem.isClear == newItem.isClear

    override fun areContentsTheSame(oldItem: EventFooterViewModel, newItem: EventFooterViewModel) = oldItem == newItem

    override fun getItemType() = R.layout.holder_v2_footer
}
