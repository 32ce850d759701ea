/*
 * Holds one page of open bets, replaced whole by each internalHandleData call together with its
 * paging numbers and cash-out retry delay.
 */
package norbevel.novi.sportsbook.ui.pages

import norbevel.novi.sportsbook.base.BasePage
import novi.norbevel.library.sportsbook.external.SportBookUtils
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsModel

class UserOpenBetsPage() : BasePage(){

    var openBets: MutableList<OpenBetItem> = mutableListOf()

    var delayedCashoutRetryDelay: String? = null
    /**
     * Parsed again on every read; a null delay string is passed on as an empty string.
     */
    val delayedCashoutDelay : Long
        get() = SportBookUtils.getTimeAsLong(delayedCashoutRetryDelay ?: "")

    var totalOpenBets = 0
    var lastPage = 0
    var currentPage = 0

    fun internalHandleData(data: OpenBetsModel) {
        openBets.clear()

        delayedCashoutRetryDelay = data.openBets?.delayedCashoutRetryDelay

        currentPage = data.openBets?.currentPage ?: 0

        lastPage = data.openBets?.lastPage ?: 0

        // When openBets is null the list stays empty and totalOpenBets keeps its previous value,
        // while currentPage and lastPage fall back to 0.
        data.openBets?.let { openBetView ->
            openBetView.items?.forEach {
                openBets.add(it)
            }
            totalOpenBets = openBetView.totalCount ?: 0
        }
    }
}
