/*
 * Connects AutoCashOutViewModel items to AutoCashoutItemVIewHolder. The five callbacks given to
 * the binder go to every holder it creates, and bind is delegated to the holder. Two items count
 * as the same item when their isAvailable flags match. Their contents are never reported equal.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.partialCashOutBinders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderAutoCashoutBinding
import norbevel.novi.sportsbook.ui.viewmodels.PartialType
import norbevel.novi.sportsbook.ui.viewmodels.cashOut.AutoCashOutViewModel

class AutoCashOutBinder(
    private val switchCallBack: (Boolean) -> Unit,
    private val partialCashOutCallback: (String) -> Unit,
    private val removeRuleActionListener: (PartialType) -> Unit,
    private val keyBoardCallback: (Boolean) -> Unit,
    private val progressCallBack: (Float) -> Unit,
) : BaseItemViewBinder<AutoCashOutViewModel, AutoCashoutItemVIewHolder>(
    AutoCashOutViewModel::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderAutoCashoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Callbacks are passed positionally in the binder's own constructor order, so reordering
        // either parameter list shifts which handler the holder receives.
        return AutoCashoutItemVIewHolder(binding, switchCallBack, partialCashOutCallback,
            removeRuleActionListener,keyBoardCallback,progressCallBack)
    }

    override fun bindViewHolder(model: AutoCashOutViewModel, viewHolder: AutoCashoutItemVIewHolder) {
        viewHolder.bind( model )
    }

    override fun areItemsTheSame(
        oldItem: AutoCashOutViewModel,
        newItem: AutoCashOutViewModel
    ): Boolean {
        // Compares only isAvailable. Two models that are both available, or both not, match as the
        // same item whatever their other fields hold.
        return oldItem.isAvailable == newItem.isAvailable
    }

    override fun areContentsTheSame(
        oldItem: AutoCashOutViewModel,
        newItem: AutoCashOutViewModel
    ): Boolean {
        // Returns false for every pair, so a matched item is always reported as changed and sent
        // to bindViewHolder again.
        return false
    }

    /**
     * The layout id serves as the item type for this binder's rows.
     */
    override fun getItemType() = R.layout.holder_auto_cashout

}
