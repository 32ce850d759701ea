/*
 * Supplies the totals title row. createViewHolder inflates holder_totals_title into a
 * TotalsTitleViewHolder, and bindViewHolder passes the NovileagueTitleTotals model to it. Identity
 * and content both use equals().
 */
package norbevel.novi.sportsbook.ui.binders.novileague

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderTotalsTitleBinding
import norbevel.novi.sportsbook.models.novileague.NovileagueTitleTotals

class TotalsTitleViewBinder : BaseItemViewBinder<NovileagueTitleTotals, TotalsTitleViewHolder>(NovileagueTitleTotals::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderTotalsTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TotalsTitleViewHolder(binding)
    }

    override fun bindViewHolder(model: NovileagueTitleTotals, viewHolder: TotalsTitleViewHolder) = viewHolder.bind(model)

    /**
     * Identity is full equality. A changed title model is a different row and is replaced, and for
     * matched pairs the content check is always true.
     */
    override fun areItemsTheSame(oldItem: NovileagueTitleTotals, newItem: NovileagueTitleTotals) = oldItem == newItem

    override fun areContentsTheSame(oldItem: NovileagueTitleTotals, newItem: NovileagueTitleTotals) = oldItem == newItem

    override fun getItemType() = R.layout.holder_totals_title
}
