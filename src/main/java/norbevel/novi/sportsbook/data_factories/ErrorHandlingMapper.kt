/*
 * Appends one handling option row for each error handling option, each carrying the limited amount
 * and the total cost.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.betslip.BetSlipHandlingOptions
import novi.norbevel.library.sportsbook.internal.models.events.ErrorHandling

internal class ErrorHandlingMapper(
    private val errorHandling: ErrorHandling,
) : (ArrayList<Any>) -> ArrayList<Any> {

    override fun invoke(list: ArrayList<Any>): ArrayList<Any> {
        val stake = errorHandling.totals?.cost
        // A null options list appends nothing and returns the list unchanged.
        errorHandling.handlingOptions?.forEach {
            list
                .add(
                    BetSlipHandlingOptions(
                        it,
                        errorHandling.limitedAmount,
                        stake
                    )
                )
        }
        return list
    }
}
