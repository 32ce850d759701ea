/*
 * Holds the bet rows, the totals and the messages, each defaulting to null.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.betslip.BetSlipTotalsModel

data class BetSlipResults(
    val listOfBets: List<Any>? = null,
    val totals: BetSlipTotalsModel? = null,
    val messages: List<Any>? = null,
)
