/*
 * Hands each open bet item to the partial cashout update callback, then returns that same item so
 * the chain continues unchanged.
 */
package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem

class UpdatePartialCashoutReceiptTap(private val partialCashoutUpdate: (OpenBetItem) -> Unit) :
    (OpenBetItem) -> OpenBetItem {
    override fun invoke(it: OpenBetItem) = it.also { openBetItem ->
        partialCashoutUpdate(openBetItem)
    }
}
