/*
 * Keeps the bet history list: internalHandleData starts it over from one result page and addAll
 * appends later pages, both skipping items already present by equality.
 */
package norbevel.novi.sportsbook.ui.pages

import norbevel.novi.sportsbook.base.BasePage
import novi.norbevel.library.sportsbook.internal.models.bets.BetHistoryResults
import novi.norbevel.library.sportsbook.internal.models.bets.UserBetHistoryItem

class UserHistoryBetsPage() : BasePage() {
    var totalCount = 0
    var historyBets: MutableList<UserBetHistoryItem> = mutableListOf()

    var hasMoreBets = true

    fun internalHandleData(data: BetHistoryResults) {
        totalCount = data.count ?: 0

        // With startIndex 0 and count 25 this gives 20 < 25, so more bets remain; with count 20 it
        // gives false.
        hasMoreBets = (data.startIndex + 20) < (data.count ?: 0)

        historyBets = mutableListOf()

        data.items?.forEach { current ->
            if (historyBets.contains(current).not()) {
                historyBets.add(current)
            }
        }
    }

    fun addAll(items: List<UserBetHistoryItem>) {
        items.forEach { current ->
            if (historyBets.contains(current).not()) {
                historyBets.add(current)
            }
        }
    }

    /**
     * Only the list is emptied; totalCount and hasMoreBets keep their values.
     */
    fun clearData() {
        historyBets.clear()
    }
}
