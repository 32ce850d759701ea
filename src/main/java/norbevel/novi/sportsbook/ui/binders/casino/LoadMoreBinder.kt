/*
 * Supplies the adapter's load-more row: it inflates the layout, builds a LoadMoreViewHolder
 * carrying the loadMore callback and passes each model to that holder's bind.
 */
package norbevel.novi.sportsbook.ui.binders.casino

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderLoadMoreBinding
import norbevel.novi.sportsbook.models.casino.models.LoadMoreCasinoModel

class LoadMoreBinder(private val loadMore: (Boolean) -> Unit) : BaseItemViewBinder<LoadMoreCasinoModel, LoadMoreViewHolder>(LoadMoreCasinoModel::class.java) {


    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderLoadMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LoadMoreViewHolder(binding, loadMore)
    }

    override fun bindViewHolder(model: LoadMoreCasinoModel, viewHolder: LoadMoreViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * The layout resource id also serves as this row's view type.
     */
    override fun getItemType() = R.layout.holder_load_more

    override fun areItemsTheSame(
        oldItem: LoadMoreCasinoModel,
        newItem: LoadMoreCasinoModel
    ): Boolean {
        // Only the classes are compared, so any two load-more models count as the same item.
        return oldItem.javaClass == newItem.javaClass
    }

    override fun areContentsTheSame(
        oldItem: LoadMoreCasinoModel,
        newItem: LoadMoreCasinoModel
    ): Boolean {
        // Contents always count as equal, so a list update treats this row as unchanged.
        return true
    }
}
