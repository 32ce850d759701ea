/*
 * Supplies the horse event filter row. It inflates the tab layout, creates a
 * HorseFilterEventViewHolder that holds the tab-click callback, and passes each
 * HorseFilterEventListModel to that holder. The holder keeps its own selected-tab state across
 * binds. The callback receives the position of the selected tab.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.horses

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderHorseFilterEventBinding

class HorseFilterEventBinder(private val onFilterTabClick: (Int) -> Unit) :
    BaseItemViewBinder<HorseFilterEventListModel, HorseFilterEventViewHolder>(
        HorseFilterEventListModel::class.java
    ) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            HolderHorseFilterEventBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HorseFilterEventViewHolder(binding, onFilterTabClick)
    }

    override fun bindViewHolder(
        model: HorseFilterEventListModel,
        viewHolder: HorseFilterEventViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: HorseFilterEventListModel,
        newItem: HorseFilterEventListModel
    ): Boolean {
        // The model's equals compares tabsList element by element, so any changed, added or
        // removed tab makes it a different item.
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: HorseFilterEventListModel,
        newItem: HorseFilterEventListModel
    ): Boolean {
        // This uses the same equality as the item check, so equal items always count as having the
        // same contents.
        return oldItem == newItem
    }

    override fun getItemType() = R.layout.holder_horse_filter_event
}
