/*
 * Turns one page of transaction history into flat display rows and appends them after the rows
 * already shown. This supports paging: the caller passes the previous list back in with each new
 * response. Each transaction forms a card whose first row has rounded top corners and whose last
 * row has rounded bottom corners and extra bottom padding. Wallet action codes become string
 * resources through a mapping function held as a property.
 */
package norbevel.novi.sportsbook.data_factories.user_acount

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.account_menu.UserAccountListModel
import norbevel.novi.sportsbook.utils.extensions.DateFormatType
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted
import norbevel.novi.sportsbook.utils.extensions.smartCastTime
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.TransactionHistoryResponse

class TransactionHistoryAccountDataFactory {
    /**
     * Turns the wallet action code into the resource id shown in the type row.
     */
    val walletActionTypeResId: (String?) -> Int = WalletActionTypeResIdFunction

    fun parseResponseList(
        data: TransactionHistoryResponse,
        previousList: List<UserAccountListModel>,
    ): List<UserAccountListModel> {
        // A new list is built, so previousList itself is not modified. Old rows stay first: with
        // 10 previous rows and a response of 3 items, the result has 10 + 15 = 25 rows.
        var value = mutableListOf<UserAccountListModel>()
        value.addAll(previousList)

        // Each transaction is shown as five rows: id, date, description, type and amount
        value.addAll(data.items?.flatMap {
            // The date, description and amount values may be null. The date is parsed with either
            // of two input formats and reformatted for the current locale.
            listOf(
                UserAccountListModel(
                    titleRes = R.string.withdrawal_id,
                    value = it.paymentActionLogId.toString(),
                    shape = RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp),
                    backgroundColor = R.color.backgroundColorItemList,
                ),
                UserAccountListModel(
                    titleRes = R.string.date_short,
                    value = it.placementDate?.let { s ->
                        s.smartCastTime(
                            arrayOf(DateFormatType.responseLong, DateFormatType.longDateAndShortTime),
                            DateFormatType.longDateAndShortTimeSlashAmPm,
                            NoviAccountStorage.shared.currentLocale,
                            true
                        )
                    },
                    shape = RoundedCornerShape(0.dp),
                    backgroundColor = R.color.white,
                ),
                UserAccountListModel(
                    titleRes = R.string.description,
                    value = it.description,
                    shape = RoundedCornerShape(0.dp),
                    backgroundColor = R.color.white,
                ),
                UserAccountListModel(
                    titleRes = R.string.type,
                    valueRes = walletActionTypeResId(it.userWalletActionType),
                    shape = RoundedCornerShape(0.dp),
                    backgroundColor = R.color.white,
                ),
                UserAccountListModel(
                    titleRes = R.string.amount,
                    value = it.amount?.currencyFormatted(),
                    shape = RoundedCornerShape(
                        bottomEnd = 4.dp,
                        bottomStart = 4.dp,
                    ),
                    backgroundColor = R.color.white,
                    paddingBottom = 7,
                ),
            )
        } ?: listOf())
        // When items is null, only the previous rows come back.
        return value
    }
}
