package norbevel.novi.sportsbook.ui.pages

import norbevel.novi.sportsbook.base.BasePage
import novi.norbevel.library.account.models.TransactionHistoryItemResponse
import novi.norbevel.library.account.models.TransactionHistoryResponse

data class TransactionHistoryPage(
    var items: MutableList<TransactionHistoryItemResponse> = mutableListOf(),
    var totalAmount: Double = 0.0,
    var startIndex: Int = 0
) : BasePage() {

    var hasMoreTransactions: Boolean = false

    fun updateList(response: TransactionHistoryResponse, resetDates: Boolean) {
        // A missing start index resets to 0.
        startIndex = response.startIndex ?: 0

        // On a reset the list starts over; otherwise the response is appended for paging.
        // totalAmount is reset along with the list and otherwise added to.
        if (resetDates) {
            items.clear()
            totalAmount = 0.0
            items.addAll(response.items ?: listOf())
        } else {
            items.addAll(response.items ?: listOf())
        }

        totalAmount += response.totalAmount ?: 0.0

        // Assumes pages of 100: start 0 with count 100 gives 100 <= 100, so more are reported.
        hasMoreTransactions = ((response.startIndex ?: 0) + 100) <= (response.count ?: 0)
    }
}
