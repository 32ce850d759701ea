/*
 * Turns one leg of a closed bet-builder bet from a history detail into the fields a list row binds
 * to. The secondary constructor maps a UserBetHistoryItemDetail, its position and its settle
 * status into the primary fields. Lazy properties then pick a background shape and a color pair
 * from the combo flags, the last-row flags and the settle status. Getters hide the connecting bars
 * at the ends of the list and show the match line only on the last row.
 */
package norbevel.novi.sportsbook.models.userbets.closedbets

import android.view.View
import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.R
import novi.norbevel.library.sportsbook.internal.models.bets.BetResult
import novi.norbevel.library.sportsbook.internal.models.bets.UserBetHistoryItemDetail

data class ClosedBetBuilderItemBinderModel(
    val predictionCaption: String,
    val betInstanceId: String?,
    val betContextId: Int?,
    val marketInstanceId: Int?,
    val result: BetResult,
    val isLast: Boolean,
    override val betTypeCaption: String,
    override val competitorsCaption: String,
    val isFirst: Boolean,
    val betContextCaption: String,
    val betResult: Pair<HistoryBetSettleStatus, Boolean>,
    val competitionContextSysname: String,
    val isLastBBCombo: Boolean,
    val isBBCombo: Boolean,
    val dateTime: Pair<Int, String>? = null,
) : ClosedBetDefinitionConformer {

    /**
     * Null captions become empty strings, competitorsCaption is always empty, and isFirst is true
     * only when index is 0.
     */
    constructor(
        data: UserBetHistoryItemDetail,
        index: Int,
        betDefinitionsSize: Int,
        betResult: Pair<HistoryBetSettleStatus, Boolean>,
        isLast: Boolean,
        isLastBBCombo: Boolean = false,
        isBBCombo: Boolean = false,
        dateTime: Pair<Int, String>?,
    ) : this(
        predictionCaption = data.predictionCaption ?: "",
        betInstanceId = data.betInstanceId,
        betContextId = data.betContextId,
        marketInstanceId = data.marketInstanceId,
        result = data.getResults(),
        isLast = isLast,
        betTypeCaption = data.betTypeCaption ?: "",
        competitorsCaption = "",
        isFirst = (index == 0),
        betContextCaption = data.betContextCaption ?: "",
        betResult = betResult,
        competitionContextSysname = data.competitionContextSysname ?: "",
        isLastBBCombo = isLastBBCombo,
        isBBCombo = isBBCombo,
        dateTime = dateTime,
    )

    // A partial cash-out takes precedence over the settle status
    private val checkIfIsPartialCheckOut: HistoryBetSettleStatus =
        if (betResult.second) HistoryBetSettleStatus.CASHED_OUT_PARTIAL
        else betResult.first

    val containerBackGround: Int by lazy {
        // A combo row keeps square corners unless it is both isLast and isLastBBCombo; for
        // example, isLast true with isLastBBCombo false still gives the rectangle. A plain row is
        // rounded only when isLast.
        if (if (isBBCombo) !isLast || !isLastBBCombo else !isLast) {
            R.drawable.shape_rectangle
        } else {
            R.drawable.shape_rounded_bottom_without_color
        }
    }

    /**
     * Resolved once at construction, so it may be looked up with an empty sysname when the detail
     * had none.
     */
    val sportICon: Int = SharedSportBookRepository.getFilterIcon(competitionContextSysname)

    /**
     * Combo rows ignore the settle status. Other rows read checkIfIsPartialCheckOut, so a result
     * of (LOST, true) becomes CASHED_OUT_PARTIAL and gets the cashed-out pair rather than the lost
     * pair.
     */
    val backgroundViewColorExtra: Pair<Int, Int> by lazy {
        if (isBBCombo)
            Pair(R.color.prelive_top_game, R.color.transparent)
        else when (checkIfIsPartialCheckOut) {
            HistoryBetSettleStatus.WON -> Pair(R.color.based_color, R.color.result_won)
            HistoryBetSettleStatus.LOST -> Pair(R.color.based_color, R.color.result_lost)
            HistoryBetSettleStatus.CASHED_OUT,
            HistoryBetSettleStatus.STOP_LOSS_CASH_OUT,
            HistoryBetSettleStatus.AUTO_CASH_OUT,
            HistoryBetSettleStatus.CASHED_OUT_PARTIAL,
            -> Pair(R.color.result_cashed_out_based_color, R.color.result_cashed_out)
            else -> Pair(R.color.result_cashed_out_based_color, R.color.result_cashed_out_based_color)
        }
    }

    /**
     * INVISIBLE keeps the bar's layout space, unlike GONE.
     */
    val barVisibility: Int
        get() = if (isLast) View.INVISIBLE else View.VISIBLE

    val topBarVisibility: Int
        get() = if (isFirst) View.INVISIBLE else View.VISIBLE

    /**
     * GONE removes the match line entirely on every row but the last.
     */
    val matchVisibility: Int
        get() = if (isLast) View.VISIBLE else View.GONE
}
