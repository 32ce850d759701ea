/*
 * Connects ApplyPartialCashOutViewModel items to ApplyCashOutViewItemHolder. createViewHolder
 * inflates the layout and passes the binder's three callbacks unchanged into each holder.
 * bindViewHolder then delegates all drawing to the holder's bind. Item identity rests on the
 * model's own equality, and contents always count as unchanged.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.partialCashOutBinders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderApplyPartialCashoutBinding
import norbevel.novi.sportsbook.ui.viewmodels.PartialButtonState
import norbevel.novi.sportsbook.ui.viewmodels.cashOut.ApplyPartialCashOutViewModel

class ApplyPartialCashOutBinder(
    private val clickCallBack: (PartialButtonState) -> Unit,
    private val clickActionCallBack: (PartialButtonState) -> Unit,
    private val  closeCallback:(Boolean) -> Unit,
) : BaseItemViewBinder<ApplyPartialCashOutViewModel, ApplyCashOutViewItemHolder>(
    ApplyPartialCashOutViewModel::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflates against the parent for layout params but does not attach, leaving attachment to
        // the list.
        val binding = HolderApplyPartialCashoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ApplyCashOutViewItemHolder(binding, clickCallBack, clickActionCallBack, closeCallback)
    }

    override fun bindViewHolder(
        model: ApplyPartialCashOutViewModel,
        viewHolder: ApplyCashOutViewItemHolder
    ) {
        viewHolder.bind( model )
    }

    override fun areItemsTheSame(
        oldItem: ApplyPartialCashOutViewModel,
        newItem: ApplyPartialCashOutViewModel
    ): Boolean {
        // Identity is whatever the model's equals decides, so which items count as the same
        // depends entirely on that class.
        return newItem == oldItem
    }

    override fun areContentsTheSame(
        oldItem: ApplyPartialCashOutViewModel,
        newItem: ApplyPartialCashOutViewModel
    ): Boolean {
        // Returns true for every pair, so any two items matched by areItemsTheSame are treated as
        // having identical contents.
        return true
    }

    /**
     * The layout id doubles as this binder's item type.
     */
    override fun getItemType() = R.layout.holder_apply_partial_cashout

}
