/*
 * Builds rows for pending withdrawals, a transaction total and an empty message, choosing each
 * row's layout from the item's weight. The layout id is the view type, which onCreateViewHolder
 * maps to the matching holder. Weights and layouts it does not know are passed on to
 * AbstractAdapter. Cancel requests from withdrawal rows leave the adapter through
 * cancelWithdrawalSubject.
 */
package norbevel.novi.sportsbook.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.Type
import norbevel.novi.sportsbook.ui.holders.EmptyViewHolder
import norbevel.novi.sportsbook.ui.holders.PendingWithdrawalViewHolder
import norbevel.novi.sportsbook.ui.holders.TransactionTotalViewHolder
import norbevel.novi.sportsbook.ui.holders.abstraction.AbstractViewHolder
import io.reactivex.subjects.PublishSubject

class PendingWithdrawalAdapter : AbstractAdapter() {
    /**
     * Emits the Int that each withdrawal holder passes to its callback. As a PublishSubject, it
     * gives each subscriber only the values emitted after that subscriber subscribed.
     */
    val cancelWithdrawalSubject: PublishSubject<Int> = PublishSubject.create()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        return when (viewType) {
            R.layout.holder_pending_withdrawal -> {
                val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                PendingWithdrawalViewHolder(view) {
                    cancelWithdrawalSubject.onNext(it)
                }
            }
            R.layout.holder_transaction_total -> {
                val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                TransactionTotalViewHolder(view)
            }
            R.layout.holder_empty_message -> {
                val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                EmptyViewHolder(view)
            }
            else -> {
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    override fun getItemViewType(position: Int) = when (getItem(position).weight) {
        Type.WITHDRAWAL_ITEM -> R.layout.holder_pending_withdrawal
        Type.TRANSACTION_HISTORY_TOTAL -> R.layout.holder_transaction_total
        Type.EMPTY -> R.layout.holder_empty_message
        else -> super.getItemViewType(position)
    }
}
