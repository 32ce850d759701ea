/*
 * Builds the label and value rows of the closed-bet bottom sheet for one cash-out, where each row
 * pairs a string resource with formatted text. The date and time rows both come from cashoutDate,
 * parsed with fallback formats. The list always holds the date, time and cashed-out amount rows,
 * and adds a remaining-amount row only for a partial cash-out.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.userbets.closedbets.HistoryBetSettleStatus
import norbevel.novi.sportsbook.ui.binders.userbets.closedbets.bottomsheet.ClosedBetsBottomSheetBinderModel
import norbevel.novi.sportsbook.utils.extensions.DateFormatType
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted
import norbevel.novi.sportsbook.utils.extensions.round
import norbevel.novi.sportsbook.utils.extensions.toDateStringWithFallBack
import novi.norbevel.library.sportsbook.internal.models.bets.UserBetHistoryItem

class BottomSheetDataLambda(
    private val item: UserBetHistoryItem,
    private val betResult: HistoryBetSettleStatus
) : (Unit) -> List<ClosedBetsBottomSheetBinderModel> {
    override fun invoke(unit: Unit): List<ClosedBetsBottomSheetBinderModel> {
        // This stays null when cashoutDate is null, and its row is still added with a null value.
        val convertDate = item.cashoutDate?.toDateStringWithFallBack(
            DateFormatType.responseLong, DateFormatType.longDateSlash, DateFormatType.horseEventDateFormat
        )
        val convertTime = item.cashoutDate?.toDateStringWithFallBack(
            DateFormatType.responseLong, DateFormatType.longTime, DateFormatType.horseEventDateFormat
        )
        val convertedPrice = item.cashoutReturns.round(2).currencyFormatted()
        // The remaining amount is amount minus cashoutReturns, passed through round(2): for
        // example 10.0 - 4.25 gives 5.75, and a null amount gives 0.0.
        val amount = item.amount?.minus(item.cashoutReturns)?.round(2) ?: 0.0

        val remained = amount.currencyFormatted()
        return mutableListOf<ClosedBetsBottomSheetBinderModel>().apply {
            add(ClosedBetsBottomSheetBinderModel(R.string.partial_cash_out_date, convertDate))
            add(ClosedBetsBottomSheetBinderModel(R.string.partial_cash_out_time, convertTime))
            add(ClosedBetsBottomSheetBinderModel(R.string.partial_cash_out_closed_bet_amount, convertedPrice))

            // Any result other than CASHED_OUT_PARTIAL produces only three rows.
            if (betResult == HistoryBetSettleStatus.CASHED_OUT_PARTIAL) {
                add(
                    ClosedBetsBottomSheetBinderModel(
                        R.string.partial_cash_out_closed_bet_amount_remaining, remained
                    )
                )
            }
        }
    }
}
