/*
 * Maps a transaction history page into list rows, one TransactionHistoryItem per item, with a
 * single Empty row when there are none.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.Empty
import norbevel.novi.sportsbook.models.LocalModel
import norbevel.novi.sportsbook.models.TransactionHistoryItem
import norbevel.novi.sportsbook.ui.pages.TransactionHistoryPage

class TransactionsDataFactory {
    /**
     * Converts the API response to list of local models.
     */
    fun convert(data: TransactionHistoryPage): List<LocalModel> {
        val transactions: MutableList<LocalModel> = mutableListOf()

        data.items?.forEach {
            transactions.add(TransactionHistoryItem(it))
        }
        // Null items and an empty list both end here, so the result always has at least one
        // element.
        if (transactions.isEmpty()) {
            transactions.add(Empty())
        }
        return transactions
    }
}
