/*
 * Adapter binder for RelatedHorsesModel items: it inflates the related-horses layout, creates a
 * RelatedHorsesViewHolder and forwards every bindViewHolder call to that holder's bind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.horses

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.RelatedHorsesHolderBinding
import norbevel.novi.sportsbook.models.horses.RelatedHorsesModel

class RelatedHorsesBinder(private val updateSelectedEvent :(Int)->Unit) : BaseItemViewBinder<RelatedHorsesModel, RelatedHorsesViewHolder>(RelatedHorsesModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = RelatedHorsesHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The holder reports a nullable Int. A null value is dropped, and any other value is
        // passed to updateSelectedEvent.
        return RelatedHorsesViewHolder(view) { it?.let(updateSelectedEvent) }
    }

    override fun bindViewHolder(model: RelatedHorsesModel, viewHolder: RelatedHorsesViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Any two RelatedHorsesModel instances count as the same item. A changed model is therefore
     * diffed as an in-place update decided by areContentsTheSame, not as a removal followed by an
     * insertion.
     */
    override fun areItemsTheSame(oldItem: RelatedHorsesModel, newItem: RelatedHorsesModel) =
        oldItem::class.java == newItem::class.java

    override fun areContentsTheSame(oldItem: RelatedHorsesModel, newItem: RelatedHorsesModel) =
        oldItem == newItem

    @LayoutRes
    override fun getItemType(): Int = R.layout.related_horses_holder
}
