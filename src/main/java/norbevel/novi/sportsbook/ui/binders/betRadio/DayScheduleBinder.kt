/*
 * Binds radio schedule entries of type DayScheduleItem to a list row: createViewHolder inflates
 * the schedule layout into the nested holder, and bindViewHolder copies the item's time, title and
 * description into its three text views.
 */
package norbevel.novi.sportsbook.ui.binders.betRadio

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderBetradioScheduleBinding

import novi.norbevel.library.sportsbook.internal.models.betRadio.DayScheduleItem

class DayScheduleBinder : BaseItemViewBinder<DayScheduleItem, DayScheduleBinder.DayScheduleItemModelViewHolder>(
    DayScheduleItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return DayScheduleItemModelViewHolder(HolderBetradioScheduleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun bindViewHolder(model: DayScheduleItem, viewHolder: DayScheduleItemModelViewHolder) {
        viewHolder.bind(model)}

    /**
     * Both checks use full equality, so an entry with any changed field counts as a different item
     * rather than an updated one.
     */
    override fun areItemsTheSame(oldItem: DayScheduleItem, newItem: DayScheduleItem): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: DayScheduleItem, newItem: DayScheduleItem): Boolean {
        return oldItem == newItem
    }
    /**
     * The layout id serves as the view type for rows of this binder.
     */
    override fun getItemType(): Int {
        return R.layout.holder_betradio_schedule
    }
    class DayScheduleItemModelViewHolder(private val binding: HolderBetradioScheduleBinding) :
        BaseItemViewHolder<DayScheduleItem>(binding.root) {
        override fun bind(data: DayScheduleItem) {

            // Every field is written on each bind, so a reused row keeps no text from its previous
            // entry.
            binding.apply {
                timeTextView.text = data.time
                titleTextView.text = data.title
                subtitleTextView.text = data.description
            }
        }
    }
}
