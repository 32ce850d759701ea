/*
 * Predicate that is true when the bet's getMode() is OpenBetMode.CashoutError, and false for any
 * other mode.
 */
package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetMode

internal object IsCashoutError : (OpenBetItem) -> Boolean {
    override fun invoke(it: OpenBetItem): Boolean =
        it.getMode() == OpenBetMode.CashoutError
}
