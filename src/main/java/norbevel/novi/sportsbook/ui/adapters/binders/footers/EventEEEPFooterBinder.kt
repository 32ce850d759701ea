/*
 * Builds the EEEP footer row by inflating holder_eeep_footer's binding, wrapping it in
 * EventEEEPFooterViewHolder and passing each EventEEEPFooterViewModel to its bind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.footers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderEeepFooterBinding
import norbevel.novi.sportsbook.models.footers.EventEEEPFooterViewModel

/**
 * A list has one EEEP footer; a theme change rebinds it.
 */
class EventEEEPFooterBinder : BaseItemViewBinder<EventEEEPFooterViewModel, EventEEEPFooterViewHolder>(EventEEEPFooterViewModel::class.java) {

    /**
     * The binding is inflated against the parent so that its layout params fit the list, but it is
     * not attached, because the list attaches the row itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderEeepFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EventEEEPFooterViewHolder(binding)
    }

    override fun bindViewHolder(model: EventEEEPFooterViewModel, viewHolder: EventEEEPFooterViewHolder) = viewHolder.bind(model)

    override fun areItemsTheSame(oldItem: EventEEEPFooterViewModel, newItem: EventEEEPFooterViewModel) = true

    /**
     * With every pair already matched, this equals alone decides a redraw: an old and a new footer
     * model that are equal leave the row untouched.
     */
    override fun areContentsTheSame(oldItem: EventEEEPFooterViewModel, newItem: EventEEEPFooterViewModel) = oldItem == newItem

    override fun getItemType() = R.layout.holder_eeep_footer
}
