/*
 * Returns each open bet item unchanged and reports the fixed cashout retry delay to the callback
 * on every call, so it can sit inside an item chain.
 */
package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem

class CashoutDelayTap(
    private val cashoutRetryDelay: Long,
    private val cashoutDelayCallback: (Long) -> Unit
) :
    (OpenBetItem) -> OpenBetItem {

    override fun invoke(it: OpenBetItem) = it.also {
        cashoutDelayCallback(cashoutRetryDelay)
    }
}
