/*
 * Adapter binder for the race-time buttons inside a location row. It inflates the hour layout and
 * passes updateSelectedEvent unchanged to each RelatedHorsesHoursViewHolder, which calls it with
 * the tapped race's betContextId.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.horses

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.RelatedHorsesHourHolderBinding
import norbevel.novi.sportsbook.models.horses.RelatedHorsesHourModel

class RelatedHorsesHoursBinder(private val updateSelectedEvent :(Int)->Unit) : BaseItemViewBinder<RelatedHorsesHourModel, RelatedHorsesHoursViewHolder>(RelatedHorsesHourModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = RelatedHorsesHourHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RelatedHorsesHoursViewHolder(view,updateSelectedEvent)
    }

    override fun bindViewHolder(model: RelatedHorsesHourModel, viewHolder: RelatedHorsesHoursViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Items match only when the models are equal. Once matched, areContentsTheSame compares only
     * isSelected, so a matched item is rebound only when its selection flag differs.
     */
    override fun areItemsTheSame(oldItem: RelatedHorsesHourModel, newItem: RelatedHorsesHourModel) =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: RelatedHorsesHourModel, newItem: RelatedHorsesHourModel) =
        oldItem.isSelected == newItem.isSelected

    @LayoutRes
    override fun getItemType(): Int = R.layout.related_horses_hour_holder
}
