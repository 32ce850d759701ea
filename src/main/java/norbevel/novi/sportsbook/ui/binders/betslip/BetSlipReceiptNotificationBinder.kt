/*
 * Supplies the list adapter with the receipt's notification row: it inflates the row layout,
 * builds a holder that receives the toggle callback, and forwards each model to that holder's
 * bind. The layout resource id doubles as the item type that matches models to this binder.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetslipReceiptNotificationBinderBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipReceiptNotificationModel

/**
 * turnOnOffNotification is not called here; it is handed unchanged to every holder this binder
 * creates.
 */
class BetSlipReceiptNotificationBinder (
    private val turnOnOffNotification : (Pair<List<Int>,Boolean>) -> Unit
) :
    BaseItemViewBinder<BetSlipReceiptNotificationModel, BetSlipReceiptNotificationViewHolder>(
        BetSlipReceiptNotificationModel::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return BetSlipReceiptNotificationViewHolder(
            BetslipReceiptNotificationBinderBinding.inflate(
                inflater,
                parent,
                false
            ),
            turnOnOffNotification
        )
    }

    override fun bindViewHolder(
        model: BetSlipReceiptNotificationModel,
        viewHolder: BetSlipReceiptNotificationViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: BetSlipReceiptNotificationModel,
        newItem: BetSlipReceiptNotificationModel
    ): Boolean {
        // Compares runtime classes only, so any two models of this exact class count as the same
        // item.
        return oldItem::class.java == newItem::class.java
    }



    override fun areContentsTheSame(
        oldItem: BetSlipReceiptNotificationModel,
        newItem: BetSlipReceiptNotificationModel
    ): Boolean {
       // Returning false marks the row as changed on every comparison.
       return false

    }

    override fun getItemType(): Int {
        return R.layout.betslip_receipt_notification_binder
    }
}
