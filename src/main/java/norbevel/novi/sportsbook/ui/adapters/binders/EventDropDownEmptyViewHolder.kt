/*
 * Binds the empty-results row and tints its text only when the model supplies a colour.
 */
package norbevel.novi.sportsbook.ui.adapters.binders

import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderEventDropDownEmptyBinding

class EventDropDownEmptyViewHolder(
    val binding: HolderEventDropDownEmptyBinding
) : BaseItemViewHolder<EventDropDownEmptyBinderModel>(
    binding.root
) {

    override fun bind(data: EventDropDownEmptyBinderModel) {
        binding.noResultsTextView.apply {
            // A null colour keeps the view's current colour, even one left by an earlier bind.
            data.textColor?.let { setTextColor(ContextCompat.getColor(this@EventDropDownEmptyViewHolder.context, it)) }
        }
    }
}
