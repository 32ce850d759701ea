/*
 * Passes the partial cashout model derived from each open-bet item to the callback and returns the
 * item unchanged, so it fits into a mapping chain.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.PartialCashoutModel
import norbevel.novi.sportsbook.utils.extensions.partialCashoutModel
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem

internal class UpdatePartialCashoutModel(private val updatePartialCashoutModelCallback: (PartialCashoutModel) -> Unit): (OpenBetItem) -> OpenBetItem{

    override fun invoke(it: OpenBetItem): OpenBetItem {
        updatePartialCashoutModelCallback(it.partialCashoutModel)

        return it
    }
}
