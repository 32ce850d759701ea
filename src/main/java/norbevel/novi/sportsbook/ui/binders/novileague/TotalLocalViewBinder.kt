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
        // Every holder gets the same sysname callback, which the league view calls.
        return NovileagueTotalViewHolder(binding, provideSysName)
    }

    /**
     * Both checks always return true, so a new total is never compared or rebound through diffing
     * and the row can keep showing old data.
     */
    override fun areContentsTheSame(oldItem: NovileagueTotalLocal, newItem: NovileagueTotalLocal): Boolean {
        return true
    }

    override fun areItemsTheSame(oldItem: NovileagueTotalLocal, newItem: NovileagueTotalLocal): Boolean {
        return true
    }

    override fun bindViewHolder(model: NovileagueTotalLocal, viewHolder: NovileagueTotalViewHolder) {
        viewHolder.bind(model)
    }

    override fun getItemType(): Int {
        return R.layout.holder_novileague_total
    }
}
