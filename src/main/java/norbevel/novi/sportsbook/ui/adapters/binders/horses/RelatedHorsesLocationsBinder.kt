/*
 * Adapter binder for the list of locations. Each RelatedHorsesLocationViewHolder receives the same
 * updateSelectedEvent, and its nested hour buttons call it with a betContextId. A tap on any race
 * time in any location therefore reaches the single callback given to this binder.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.horses

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.RelatedHorsesLocationHolderBinding
import norbevel.novi.sportsbook.models.horses.RelatedHorsesLocationModel

class RelatedHorsesLocationsBinder(private val updateSelectedEvent :(Int)->Unit) : BaseItemViewBinder<RelatedHorsesLocationModel, RelatedHorsesLocationViewHolder>(RelatedHorsesLocationModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = RelatedHorsesLocationHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RelatedHorsesLocationViewHolder(view,updateSelectedEvent)
    }

    override fun bindViewHolder(model: RelatedHorsesLocationModel, viewHolder: RelatedHorsesLocationViewHolder) {
        viewHolder.bind(model)

    }

    /**
     * All location models count as the same item. Whether a row is rebound depends on
     * areContentsTheSame, which uses full model equality: a new model that is not equal to the old
     * one is rebound in place.
     */
    override fun areItemsTheSame(oldItem: RelatedHorsesLocationModel, newItem: RelatedHorsesLocationModel) =
        oldItem::class.java == newItem::class.java

    override fun areContentsTheSame(oldItem: RelatedHorsesLocationModel, newItem: RelatedHorsesLocationModel) =
        oldItem == newItem

    @LayoutRes
    override fun getItemType(): Int = R.layout.related_horses_location_holder
}
