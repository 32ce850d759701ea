/*
 * Binds BetSlipMultipleHeaderModel items to receipt header rows for multiples. createViewHolder
 * inflates the header layout and passes the expandReceipt callback, which takes a String, into
 * each holder. bindViewHolder passes the model to that holder. The diff callbacks rely on class
 * equality for identity and on model equality for content. getItemType returns the header layout
 * id.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetslipMultiplesReceiptHeaderBinding
import norbevel.novi.sportsbook.models.betslip2.BetSlipMultipleHeaderModel

class MultipleHeaderReceiptBinder(private val expandReceipt: (String) -> Unit) :
    BaseItemViewBinder<BetSlipMultipleHeaderModel, BetSlipMultipleReceiptHeaderViewHolder>(
        BetSlipMultipleHeaderModel::class.java
    ) {
    /**
     * Inflation uses the parent for layout params without attaching, leaving attachment to
     * RecyclerView.
     */
    open override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BetSlipMultipleReceiptHeaderViewHolder(
            binding = BetslipMultiplesReceiptHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            expandReceipt = expandReceipt
        )
    }

    open override fun bindViewHolder(
        model: BetSlipMultipleHeaderModel,
        viewHolder: BetSlipMultipleReceiptHeaderViewHolder
    ) {
        viewHolder.bind(model)
    }

    open override fun areItemsTheSame(
        oldItem: BetSlipMultipleHeaderModel,
        newItem: BetSlipMultipleHeaderModel
    ): Boolean {
        // Any two header models match as the same item, so a list holding several headers cannot
        // tell them apart by identity.
        return oldItem::class.java.kotlin == newItem::class.java.kotlin
    }

    open override fun areContentsTheSame(
        oldItem: BetSlipMultipleHeaderModel,
        newItem: BetSlipMultipleHeaderModel
    ): Boolean {
        // Content changes are detected only through the model's equals.
        return oldItem == newItem
    }

    /**
     * This id also selects this binder when the adapter creates a view for the type.
     */
    override fun getItemType(): Int = R.layout.betslip_multiples_receipt_header
}
