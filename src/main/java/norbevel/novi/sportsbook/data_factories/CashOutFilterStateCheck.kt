/*
 * Filters a cell by the cash-out toggle. With the toggle off, every pair passes unchanged; with it
 * on, only cells whose hasCashOutEnabled() is true pass.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCell

internal class CashOutFilterStateCheck(private val cashOutFilterOn : Boolean) : (Pair<OpenBetsCell, MutableList<Any>>) -> Pair<OpenBetsCell, MutableList<Any>>? {
    override fun invoke(cellViewItems: Pair<OpenBetsCell, MutableList<Any>>): Pair<OpenBetsCell, MutableList<Any>>? {
        when {
            cashOutFilterOn.not() -> return cellViewItems
            cellViewItems.first.hasCashOutEnabled() && cashOutFilterOn -> return cellViewItems

        }
        // This is reached only when the filter is on and cash-out is disabled. The appenders
        // accept and pass on this null.
        return null
    }
}
