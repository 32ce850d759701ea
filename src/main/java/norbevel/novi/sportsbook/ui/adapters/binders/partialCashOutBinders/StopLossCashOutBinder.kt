/*
 * Creates and binds StopLossItemViewHolder rows for StopLossViewModel items in the binder-based
 * adapter. All five callbacks given to this binder are passed unchanged into every holder it
 * inflates. Binding is left entirely to the holder.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.partialCashOutBinders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderStopLossCashoutBinding
import norbevel.novi.sportsbook.ui.viewmodels.PartialType
import norbevel.novi.sportsbook.ui.viewmodels.cashOut.StopLossViewModel

class StopLossCashOutBinder(
    private val switchCallback: (Boolean) -> Unit,
    private val stopLossAmountCallback: (String) -> Unit,
    private val removeRuleActionListener: (PartialType) -> Unit,
    private val keyBoardCallback: (Boolean) -> Unit,
    private val progressCallBack: (Float) -> Unit

) : BaseItemViewBinder<StopLossViewModel, StopLossItemViewHolder>(StopLossViewModel::class.java) {

    /**
     * The layout resource id is used as this binder's view type.
     */
    override fun getItemType(): Int = R.layout.holder_stop_loss_cashout

    /**
     * attachToRoot is false because RecyclerView attaches the holder's view itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return StopLossItemViewHolder(
            HolderStopLossCashoutBinding.inflate(inflater, parent, false),
            switchCallback,
            stopLossAmountCallback,
            removeRuleActionListener,
            keyBoardCallback,
            progressCallBack
        )
    }

    override fun bindViewHolder(model: StopLossViewModel, viewHolder: StopLossItemViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Identity depends only on isAvailable. Two available models count as the same row, while a
     * change in availability is diffed as a different item.
     */
    override fun areItemsTheSame(oldItem: StopLossViewModel, newItem: StopLossViewModel): Boolean {
        return oldItem.isAvailable == newItem.isAvailable
    }

    /**
     * Returning false makes every matching item count as changed, so each diff rebinds the row and
     * the holder reads all model state again.
     */
    override fun areContentsTheSame(oldItem: StopLossViewModel, newItem: StopLossViewModel): Boolean {
        return false
    }
}
