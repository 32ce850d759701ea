/*
 * Binds CasinoHeadLinesPointerModel to casino_headline_pointer_holder rows through
 * CasinoHeadLinePointerModelViewHolder, using whole-object equality for both checks.
 */
package norbevel.novi.sportsbook.ui.binders.casino

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.CasinoHeadlinePointerHolderBinding
import norbevel.novi.sportsbook.models.casino.models.CasinoHeadLinesPointerModel

class CasinoHeadLinesPointerBinder : BaseItemViewBinder<CasinoHeadLinesPointerModel, CasinoHeadLinePointerModelViewHolder>(CasinoHeadLinesPointerModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Uses the generated CasinoHeadlinePointerHolderBinding, inflated with parent for layout
        // params and attachToRoot false.
        val binding = CasinoHeadlinePointerHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CasinoHeadLinePointerModelViewHolder(binding)
    }

    override fun bindViewHolder(model: CasinoHeadLinesPointerModel, viewHolder: CasinoHeadLinePointerModelViewHolder) = viewHolder.bind(model)

    /**
     * Identity is full equality, so a pointer model with any changed field is treated as a new
     * row: the old one is removed and the new one inserted.
     */
    override fun areItemsTheSame(oldItem: CasinoHeadLinesPointerModel, newItem: CasinoHeadLinesPointerModel) = oldItem == newItem

    /**
     * A pair that passed the identity check is equal, so this check cannot fail for it.
     */
    override fun areContentsTheSame(oldItem: CasinoHeadLinesPointerModel, newItem: CasinoHeadLinesPointerModel) = oldItem == newItem

    /**
     * Returns the layout inflated above, which is also the item type.
     */
    override fun getItemType() = R.layout.casino_headline_pointer_holder
}
