/*
 * Binds HorseSportHeaderModel to holder_header_horse_sport rows through
 * HorseSportHeaderViewHolder, keyed by title.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderHeaderHorseSportBinding

class HorseSportHeaderBinder : BaseItemViewBinder<HorseSportHeaderModel, HorseSportHeaderViewHolder>(HorseSportHeaderModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderHeaderHorseSportBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Built from the generated HolderHeaderHorseSportBinding, inflated with parent for layout
        // params and attachToRoot false.
        return HorseSportHeaderViewHolder(binding)
    }

    override fun bindViewHolder(model: HorseSportHeaderModel, viewHolder: HorseSportHeaderViewHolder) = viewHolder.bind(model)

    /**
     * Headers with equal titles are one row; changes elsewhere rebind it, and a new title means a
     * different row.
     */
    override fun areItemsTheSame(oldItem: HorseSportHeaderModel, newItem: HorseSportHeaderModel) = oldItem.title == newItem.title

    /**
     * Uses the model's equals for content changes.
     */
    override fun areContentsTheSame(oldItem: HorseSportHeaderModel, newItem: HorseSportHeaderModel) = oldItem == newItem

    /**
     * Returns the same layout id inflated in createViewHolder, which is also the item type.
     */
    override fun getItemType() = R.layout.holder_header_horse_sport
}
