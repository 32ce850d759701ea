/*
 * Shows the date rows of related horses: each RelatedHorsesDateModel gets
 * related_horses_date_holder's binding wrapped in RelatedHorsesDatesViewHolder, which binds the
 * model.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.horses

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.RelatedHorsesDateHolderBinding
import norbevel.novi.sportsbook.models.horses.RelatedHorsesDateModel

class RelatedHorsesDatesBinder : BaseItemViewBinder<RelatedHorsesDateModel, RelatedHorsesDatesViewHolder>(RelatedHorsesDateModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = RelatedHorsesDateHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RelatedHorsesDatesViewHolder(binding)
    }

    override fun bindViewHolder(model: RelatedHorsesDateModel, viewHolder: RelatedHorsesDatesViewHolder) = viewHolder.bind(model)

    /**
     * Dates are matched by title, so two rows with one title count as the same date, and a model
     * with the same title but other changes is rebound through equals.
     */
    override fun areItemsTheSame(oldItem: RelatedHorsesDateModel, newItem: RelatedHorsesDateModel) = oldItem.title == newItem.title

    override fun areContentsTheSame(oldItem: RelatedHorsesDateModel, newItem: RelatedHorsesDateModel) = oldItem == newItem

    override fun getItemType() = R.layout.related_horses_date_holder
}
