/*
 * Inflates the special match row through view binding, passes each SpecialMatchModelItem to its
 * holder together with the item click callback, and answers the list diff checks.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderSpecialGameBinding
import norbevel.novi.sportsbook.models.local.prelive.SpecialMatchModelItem

class SpecialMatchViewBinder(
    private val onItemViewClick: (SpecialMatchModelItem) -> Unit
) : BaseItemViewBinder<SpecialMatchModelItem, SpecialMatchViewHolder>(
    SpecialMatchModelItem::class.java
) {

    /**
     * The layout id serves as this binder's view type.
     */
    override fun getItemType(): Int = R.layout.holder_special_game

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SpecialMatchViewHolder(
            HolderSpecialGameBinding.inflate(LayoutInflater.from(parent.context),
                parent, false), onItemViewClick)
    }

    override fun bindViewHolder(model: SpecialMatchModelItem, viewHolder: SpecialMatchViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Only runtime classes are compared, so two items of the same class count as the same row, and
     * their differences show up through areContentsTheSame as an in-place update.
     */
    override fun areItemsTheSame(oldItem: SpecialMatchModelItem, newItem: SpecialMatchModelItem): Boolean {
        return oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(oldItem: SpecialMatchModelItem, newItem: SpecialMatchModelItem): Boolean {
        return oldItem == newItem
    }
}
