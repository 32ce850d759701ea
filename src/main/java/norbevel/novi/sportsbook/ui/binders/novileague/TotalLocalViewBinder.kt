/*
 * Registers the league total row with the list adapter. It inflates the total layout, builds a
 * NovileagueTotalViewHolder that carries the sysname callback, and passes each model to that
 * holder's bind.
 */
package norbevel.novi.sportsbook.ui.binders.novileague

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderNovileagueTotalBinding
import norbevel.novi.sportsbook.models.novileague.NovileagueTotalLocal

class TotalLocalViewBinder(
		private val provideSysName: (String) -> Unit
) : BaseItemViewBinder<NovileagueTotalLocal, NovileagueTotalViewHolder>(NovileagueTotalLocal::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderNovileagueTotalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Every holder made here shares the same provideSysName callback.
        return NovileagueTotalViewHolder(binding, provideSysName)
    }

    /**
     * Items are always treated as the same total, and their contents are compared by equality
     * so a changed total is rebound through diffing.
     */
    override fun areContentsTheSame(oldItem: NovileagueTotalLocal, newItem: NovileagueTotalLocal): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: NovileagueTotalLocal, newItem: NovileagueTotalLocal): Boolean {
        return true
    }

    /**
     * All rendering happens in the holder, and the binder only hands over the model.
     */
    override fun bindViewHolder(model: NovileagueTotalLocal, viewHolder: NovileagueTotalViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * The layout resource id is used as the view type, which keeps this row type apart from types
     * that use other layouts.
     */
    override fun getItemType(): Int {
        return R.layout.holder_novileague_total
    }
}
