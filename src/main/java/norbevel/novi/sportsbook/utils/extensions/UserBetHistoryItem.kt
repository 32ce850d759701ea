package norbevel.novi.sportsbook.utils.extensions

import norbevel.novi.sportsbook.models.userbets.closedbets.HistoryBetSettleStatus

import novi.norbevel.library.sportsbook.internal.models.bets.BetResult
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItemDetail
import novi.norbevel.library.sportsbook.internal.models.bets.UserBetHistoryItem
import novi.norbevel.library.sportsbook.internal.models.bets.UserBetHistoryItemDetail
import novi.norbevel.library.sportsbook.internal.models.bets.UserBetSettleStatus

/**
 * Gets is the user bet won
 * @receiver UserBetHistoryItem
 * @return Boolean
 */
fun UserBetHistoryItem.getIsWon() = betReturns != null && betReturns != 0.0

/**
 * Get is bet won
 * @receiver OpenBetItem
 * @return Boolean
 */
fun OpenBetItem.getIsWon() = betAmount?.isGreaterThan(0.0) ?: false

/**
 * Are all the {UserBetHistoryItemDetail.results} void
 * @receiver List<UserBetHistoryItemDetail>?
 * @return Boolean
 */
fun List<UserBetHistoryItemDetail>?.allClosedBetsAreVoid() =
    this?.find { it.getResults() != BetResult.Void } == null

/**
 * Are all the {UserBetHistoryItemDetail.results} won
 * @receiver List<UserBetHistoryItemDetail>?
 * @return Boolean
 */
fun List<UserBetHistoryItemDetail>?.allDefinitionsWon() = this?.all { it.getResults() == BetResult.Won }
    ?: false

/**
 * Are all the {OpenBetItemDetail.result} void
 * @receiver List<OpenBetItemDetail>?
 * @return Boolean
 */
fun List<OpenBetItemDetail>?.allOpenBetsAreVoid() = this?.find { it.getResult() != BetResult.Void } ==
        null

/**
 * Prepend @ at sign to the object
 * @receiver Any
 * @return String
 */
fun Any.prependAtSign() = "@$this"

/**
 * Get bet status
 * @receiver UserBetSettleStatus?
 * @param isBetBuilder Boolean
 * @param isOneBetVoid Boolean
 * @param allBetsAreVoid Boolean
 * @param isWon Boolean
 * @return HistoryBetSettleStatus
 */
internal fun UserBetSettleStatus?.getBetStatus(
    isBetBuilder: Boolean,
    isOneBetVoid: Boolean,
    allBetsAreVoid: Boolean,
    isWon: Boolean
): HistoryBetSettleStatus = when {
    // A bet builder with a void leg is a return before the settle status is looked at. This beats
    // even cashout or cancelled statuses.
    isBetBuilder && isOneBetVoid -> HistoryBetSettleStatus.RETURN
    else -> when (this) {
        // Overridden settlements are shown exactly like normal ones, via the void and won checks.
        UserBetSettleStatus.Settled, UserBetSettleStatus.SettleOverridden -> getSettledBetsStatus(allBetsAreVoid, isWon)
        UserBetSettleStatus.CashedOutPartial -> HistoryBetSettleStatus.CASHED_OUT_PARTIAL
        UserBetSettleStatus.CashedOutFull -> HistoryBetSettleStatus.CASHED_OUT
        UserBetSettleStatus.Cancelled -> HistoryBetSettleStatus.CANCELED
        UserBetSettleStatus.AutoCashout -> HistoryBetSettleStatus.AUTO_CASH_OUT
        UserBetSettleStatus.StopLossCashout -> HistoryBetSettleStatus.STOP_LOSS_CASH_OUT
        // A null receiver or any unlisted status also ends as UNSETTLED through else.
        UserBetSettleStatus.Unsettled -> HistoryBetSettleStatus.UNSETTLED
        else -> HistoryBetSettleStatus.UNSETTLED
    }
}

/**
 * Get settled bets status
 * @param allBetsAreVoid Boolean
 * @param isWon Boolean
 * @return HistoryBetSettleStatus
 */
private fun getSettledBetsStatus(allBetsAreVoid: Boolean, isWon: Boolean) = when {
    // Void is checked before won, so an all-void bet shows as a return even when isWon is true.
    allBetsAreVoid -> HistoryBetSettleStatus.RETURN
    // A settled bet that is neither all void nor won always shows as lost.
    isWon -> HistoryBetSettleStatus.WON
    else -> HistoryBetSettleStatus.LOST
}
