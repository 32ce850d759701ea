/*
 * Plugs the partial cash-out row into the binder-based adapter. It inflates
 * HolderPartialCashoutBinding, hands the four owner callbacks to each new
 * PartialCashOutItemViewHolder, and delegates binding to that holder.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.partialCashOutBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderPartialCashoutBinding
import norbevel.novi.sportsbook.ui.viewmodels.cashOut.PartialViewModel

class PartialCashOutBinder(
    private val switchCallBack: (checked: Boolean) -> Unit,
    private val progressCallBack: (data: Float) -> Unit,
    private val partialCashOutCallback: (data: String) -> Unit,
    private val keyBoardCallback: (data : Boolean) -> Unit
) : BaseItemViewBinder<PartialViewModel, PartialCashOutItemViewHolder>(PartialViewModel::class.java) {


    override fun bindViewHolder(model: PartialViewModel, viewHolder: PartialCashOutItemViewHolder) {
        viewHolder.bind(model)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderPartialCashoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PartialCashOutItemViewHolder(binding,switchCallBack,progressCallBack,partialCashOutCallback,keyBoardCallback)
    }

    override fun getItemType() = R.layout.holder_partial_cashout

    /**
     * Items count as the same row when their isAvailable flags match.
     */
    override fun areItemsTheSame(oldItem: PartialViewModel, newItem: PartialViewModel) = oldItem.isAvailable == newItem.isAvailable

    /**
     * Returning false reports every matched pair as changed, so those rows are rebound on each
     * update.
     */
    override fun areContentsTheSame(oldItem: PartialViewModel, newItem: PartialViewModel) = false
}
