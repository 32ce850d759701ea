/*
 * Shows the totalAmount string of a TransactionHistoryTotal, which is put into the view unchanged.
 */
package norbevel.novi.sportsbook.ui.holders

import android.view.View
import android.widget.TextView
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.LocalModel
import norbevel.novi.sportsbook.models.TransactionHistoryTotal
import norbevel.novi.sportsbook.ui.holders.abstraction.AbstractViewHolder

class TransactionTotalViewHolder(itemView: View) : AbstractViewHolder(itemView) {

    override fun bind(data: LocalModel) {
        // Data of any other type is ignored, and the previous total stays on screen.
        if(data !is TransactionHistoryTotal) return
        itemView.run {
            findViewById<TextView>(R.id.transaction_total_amount).text = data.totalAmount
        }
    }

}
