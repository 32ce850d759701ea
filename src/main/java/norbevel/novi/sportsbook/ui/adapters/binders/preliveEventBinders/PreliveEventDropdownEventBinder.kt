/*
 * Provides the dropdown event row: createViewHolder inflates the game row layout with the
 * event-click callback, bindViewHolder hands each model to the holder, and getItemType returns
 * that layout id.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.preliveEventBinders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderDropdownGameBinderBinding
import norbevel.novi.sportsbook.models.related.PreliveEventDropdownEventModel

class PreliveEventDropdownEventBinder(private val onEventClick: (PreliveEventDropdownEventModel) -> Unit) :
    BaseItemViewBinder<PreliveEventDropdownEventModel, PreliveEventDropdownEventViewHolder>(
        PreliveEventDropdownEventModel::class.java
    ) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderDropdownGameBinderBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return PreliveEventDropdownEventViewHolder(binding, onEventClick)
    }

    override fun bindViewHolder(
        model: PreliveEventDropdownEventModel, viewHolder: PreliveEventDropdownEventViewHolder
    ) {
        viewHolder.bind(model)
    }

    /**
     * Any two models of the same runtime class count as the same item; whether the row must be
     * redrawn is decided by areContentsTheSame.
     */
    override fun areItemsTheSame(oldItem: PreliveEventDropdownEventModel, newItem: PreliveEventDropdownEventModel): Boolean =
        oldItem::class.java == newItem::class.java

    /**
     * Relies on the model's equals, so the row is rebound only when the old and new models are
     * unequal by it.
     */
    override fun areContentsTheSame(oldItem: PreliveEventDropdownEventModel, newItem: PreliveEventDropdownEventModel): Boolean = oldItem == newItem

    override fun getItemType(): Int = R.layout.holder_dropdown_game_binder
}
