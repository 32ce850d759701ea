/*
 * Plugs the cash-out headline row into the binder-based adapter. It inflates the headline layout
 * and passes the optional drag callback to each holder. It also defines how list updates match and
 * compare headline items.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.partialCashOutBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderPartialCashoutHeadlineBinding
import norbevel.novi.sportsbook.ui.viewmodels.cashOut.CashOutHeadLineViewModel

class PartialCashOutHeadlineBinder(
    val dragableCallack : ((dragable : Boolean) -> Unit)?

) : BaseItemViewBinder<CashOutHeadLineViewModel, PartialCashOutHeadlineItemViewHolder>(CashOutHeadLineViewModel::class.java) {

    override fun bindViewHolder(model: CashOutHeadLineViewModel, viewHolder: PartialCashOutHeadlineItemViewHolder) {
        viewHolder.bind(model)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderPartialCashoutHeadlineBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PartialCashOutHeadlineItemViewHolder(binding,dragableCallack)
    }

    override fun getItemType() = R.layout.holder_partial_cashout_headline

    /**
     * Any two headline items count as the same row, while the false content result below marks
     * each of them as changed, so the headline is rebound on every update.
     */
    override fun areItemsTheSame(oldItem: CashOutHeadLineViewModel, newItem: CashOutHeadLineViewModel) = true

    override fun areContentsTheSame(oldItem: CashOutHeadLineViewModel, newItem: CashOutHeadLineViewModel) = false


}
