/*
 * Adapts FilterModel items for the binders adapter. createViewHolder inflates casino_filter_holder
 * and wraps it in CasinoFilterModelViewHolder with the shared click callback. bindViewHolder
 * passes each model to that holder's bind. The diff methods and the layout-based item type tell
 * the adapter when to reuse or rebind rows.
 */
package norbevel.novi.sportsbook.ui.binders.casino

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.CasinoFilterHolderBinding
import norbevel.novi.sportsbook.models.casino.models.FilterModel

class CasinoFiltersBinder(private val onFilterClick: (FilterModel) -> Unit) :
    BaseItemViewBinder<FilterModel, CasinoFilterModelViewHolder>(FilterModel::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        val binding = CasinoFilterHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CasinoFilterModelViewHolder(binding, onFilterClick)
    }

    override fun bindViewHolder(model: FilterModel, viewHolder: CasinoFilterModelViewHolder) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(oldItem: FilterModel, newItem: FilterModel): Boolean {
        return true
    }

    override fun areContentsTheSame(oldItem: FilterModel, newItem: FilterModel): Boolean {
        // Uses FilterModel equality; when it returns false the row is bound again.
        return oldItem == newItem
    }

    override fun getItemType(): Int {
        // The layout resource id also serves as the view type key, and it differs from the other
        // binders here.
        return R.layout.casino_filter_holder
    }
}
