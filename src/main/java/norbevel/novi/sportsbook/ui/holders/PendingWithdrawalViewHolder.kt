/*
 * Shows one pending withdrawal and forwards its cancel button to cancelWithdrawal. bind stores the
 * item's id and fills the text fields. onClick later passes that stored id, so a tap always refers
 * to the item bound most recently.
 */
package norbevel.novi.sportsbook.ui.holders

import android.view.View
import android.widget.Button
import android.widget.TextView
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.LocalModel
import norbevel.novi.sportsbook.models.PendingWithdrawalItem
import norbevel.novi.sportsbook.ui.holders.abstraction.AbstractViewHolder
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted
import kotlin.math.abs

class PendingWithdrawalViewHolder(itemView: View, val cancelWithdrawal : (id : Int) -> Unit) :
    AbstractViewHolder(itemView), View.OnClickListener {
    /**
     * This is 0 until the first bind. A cancel tap before then would pass 0.
     */
    private var id = 0

    override fun bind(data: LocalModel) {
        if(data !is PendingWithdrawalItem) return
        id = data.id
        itemView.run {
            findViewById<TextView>(R.id.withdrawal_item_id).text = data.walletId.toString()
            findViewById<TextView>(R.id.withdrawal_item_method).text = data.method
            // abs drops the sign, so a stored amount of -50 and one of 50 show the same formatted
            // value.
            findViewById<TextView>(R.id.withdrawal_item_amount).text = abs(data.amount).currencyFormatted()
            findViewById<TextView>(R.id.withdrawal_item_date).text = data.dateString
            // This holder is the listener, and it is set again on every bind.
            findViewById<Button>(R.id.withdrawal_cancel_btn).setOnClickListener(this@PendingWithdrawalViewHolder)
        }
    }

    override fun onClick(v: View?) {
        // Only the cancel button's id triggers the callback, and a null view is ignored.
        if (v?.id == R.id.withdrawal_cancel_btn){
            cancelWithdrawal.invoke(id)
        }
    }
}
