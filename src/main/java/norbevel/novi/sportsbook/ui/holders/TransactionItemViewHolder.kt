/*
 * Fills one transaction history row from a TransactionHistoryItem: the code, date, type, amount
 * and description. The views are looked up on every bind, and data of any other type is ignored.
 */
package norbevel.novi.sportsbook.ui.holders

import android.view.View
import android.widget.TextView
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.LocalModel
import norbevel.novi.sportsbook.models.TransactionHistoryItem
import norbevel.novi.sportsbook.ui.holders.abstraction.AbstractViewHolder

class TransactionItemViewHolder(itemView: View) : AbstractViewHolder(itemView) {

    override fun bind(data: LocalModel) {
        if(data !is TransactionHistoryItem) return
        itemView.run {
            // The code is converted with toString, so a numeric code shows as plain digits.
            findViewById<TextView>(R.id.transactionCodeValue).text = data.transactionCode.toString()
            findViewById<TextView>(R.id.transaction_item_date).text = data.dateString
            // The type is held as a string resource id and resolved through the holder's context,
            // so it follows the app's localisation.
            findViewById<TextView>(R.id.transaction_item_type).text = this@TransactionItemViewHolder.context.getString(data.walletActionTypeResId)
            // The amount text comes already formatted from the item.
            findViewById<TextView>(R.id.transaction_item_amount).text = data.getFormattedAmount()
            findViewById<TextView>(R.id.transaction_item_description).text = data.description
        }
    }

}
