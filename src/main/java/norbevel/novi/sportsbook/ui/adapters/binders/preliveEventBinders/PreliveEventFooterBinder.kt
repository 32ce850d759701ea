/*
 * Binds EventFooterViewModel to the holder_v2_footer_light layout through
 * PreliveEventFooterViewHolder for pre-live event lists, mirroring LiveEventFooterBinder with a
 * different layout and holder.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.preliveEventBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderV2FooterLightBinding
import norbevel.novi.sportsbook.models.EventFooterViewModel

class PreliveEventFooterBinder : BaseItemViewBinder<EventFooterViewModel, PreliveEventFooterViewHolder>(EventFooterViewModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderV2FooterLightBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PreliveEventFooterViewHolder(binding)
    }

    override fun bindViewHolder(model: EventFooterViewModel, viewHolder: PreliveEventFooterViewHolder) = viewHolder.bind(model)

    /**
     * Footers match when isClear agrees; flipping isClear replaces the row instead of rebinding
     * it, while other changes rebind it in place.
     */
    override fun areItemsTheSame(oldItem: EventFooterViewModel, newItem: EventFooterViewModel) = oldItem.isClear == newItem.isClear

    override fun areContentsTheSame(oldItem: EventFooterViewModel, newItem: EventFooterViewModel) = oldItem == newItem

    /**
     * Differs from the live footer's holder_v2_footer, so the two binders report different item
     * types for the same model class.
     */
    override fun getItemType() = R.layout.holder_v2_footer_light
}
