/*
 * Supplies the bottom share row of a multiple-bet receipt to the binder-based adapter. It inflates
 * the layout, builds a `BetBottomInfoViewHolder` with the share callback and forwards each model
 * to its `bind`.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsBottomInfoBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipItemBottomShareModel

class BetSlipReceiptMultipleItemBottomShareBinder(
    private val shareAction: ((String) -> Unit)
) : BaseItemViewBinder<BetSlipItemBottomShareModel, BetBottomInfoViewHolder>(
    BetSlipItemBottomShareModel::class.java
) {
    /**
     * The layout resource id doubles as the adapter view type.
     */
    override fun getItemType(): Int = R.layout.holder_user_bets_bottom_info

    override fun areItemsTheSame(
        oldItem: BetSlipItemBottomShareModel,
        newItem: BetSlipItemBottomShareModel
    ): Boolean {
        // Any two models of this class count as the same item, so a changed share row is rebound
        // in place rather than removed and inserted.
        return oldItem.javaClass == newItem.javaClass
    }

    override fun areContentsTheSame(
        oldItem: BetSlipItemBottomShareModel,
        newItem: BetSlipItemBottomShareModel
    ): Boolean {
        // Content changes are found with the model's `equals`; only unequal models cause a rebind.
        return oldItem == newItem
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderUserBetsBottomInfoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The same `shareAction` is handed to every holder this binder creates.
        return BetBottomInfoViewHolder(shareAction, binding)
    }

    override fun bindViewHolder(
        model: BetSlipItemBottomShareModel,
        viewHolder: BetBottomInfoViewHolder
    ) {
        viewHolder.bind(model)
    }
}
