/*
 * Turns one settled bet selection into a display model for a closed-bets list. It holds captions,
 * amounts and the settle status, and derives from them the drawable, dimension, color and
 * visibility resource values that a view binder reads. One secondary constructor builds a
 * standalone single bet with cost and returns from library history objects. The other builds a leg
 * inside an accumulator, with no amounts and no bottom-sheet data. Most derived values are lazy
 * and read isLast, which is a var, so isLast must be set before the first read of those values,
 * because a lazy value is computed only once.
 */
package norbevel.novi.sportsbook.models.userbets.closedbets

import android.view.View
import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.userbets.ShareBetConformer
import norbevel.novi.sportsbook.models.userbets.closedbets.HistoryBetSettleStatus.*
import norbevel.novi.sportsbook.ui.binders.userbets.closedbets.bottomsheet.ClosedBetsBottomSheetBinderModel
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted

import novi.norbevel.library.sportsbook.internal.models.bets.BetResult
import novi.norbevel.library.sportsbook.internal.models.bets.UserBetHistoryItem
import novi.norbevel.library.sportsbook.internal.models.bets.UserBetHistoryItemDetail

/**
 * In result, a true Boolean overrides the reported status in checkIfIsPartialCheckOut and forces
 * white text in resultTextColor. shouldBeCaps and betResult read only the status.
 */
data class ClosedBetDefinitionSingleBinderModel(
    override val betTypeCaption: String ,
    override val competitorsCaption: String ,
    val result: Pair<HistoryBetSettleStatus,Boolean>,
    val competitionContextCaption: String?,
    val predictionCaption: String?,
    val betTypeId: Int?,
    val betOdd: String?,
    val betAmount: String? = "",
    val returnsWithTaxAndBonus: String?,
    val isAccumulator: Boolean ,
    val cashOutInfo: Int?,
    val betDefinitionResult: BetResult?,
    var bankerIconVisibility: Int ,
    var isLast: Boolean = false,
    val bottomSheetData: ((result: HistoryBetSettleStatus) -> List<ClosedBetsBottomSheetBinderModel>)?,
    val betCostDiscount : Double = 0.0,
    val shouldShowPrices:Boolean = true,
    val betInstanceId:String?,
    val marketInstanceId:Int?,
    val betContextId:Int?,
    val code: String?,
    val closedBasedResults :ClosedBetsResultImageModel?,
    val possibleBetReturns:Double? = null,
    val competitionContextSysname:String?=null,
    val dateTime: Pair<Int , String>? = null
) : ClosedBetDefinitionConformer,ShareBetConformer {
    // A partial cash-out takes precedence over the reported settle status
    val checkIfIsPartialCheckOut =  if (result.second) CASHED_OUT_PARTIAL else result.first
    /**
     * This is computed eagerly at construction, so every copy evaluates it again.
     */
    val sportIcon :Int = SharedSportBookRepository.getFilterIcon(competitionContextSysname)
    val oddsAnnotate = R.string.at
    /**
     * Accumulator legs get a zero top radius and single bets get the small rounded radius.
     */
    val topCornersRadius: Int by lazy {
        if (isAccumulator) R.dimen.zero else R.dimen.corner_round_small
    }

    /**
     * Only the last accumulator leg keeps rounded bottom corners; for example, isAccumulator=true
     * with isLast=false gives zero.
     */
    val BottomCornersRadius: Int by lazy {
        if (isAccumulator && !isLast)
            R.dimen.zero
        else
            R.dimen.corner_round_small
    }
    /**
     * Middle accumulator legs get a plain rectangle, the last leg gets a rounded bottom, and
     * single bets get the 4dp rounded bottom.
     */
    val containerBackGround: Int by lazy {
        if (isAccumulator) {
            if (isLast) {
                R.drawable.shape_rounded_bottom_without_color
            } else {
                R.drawable.shape_rectangle
            }
        } else {
            R.drawable.shape_rounded_bottom_4dp
        }
    }

    /**
     * The text is hidden for accumulator legs and for any bet with a positive discount; for
     * example, a single with betCostDiscount 2.0 gives INVISIBLE, which keeps its space unlike
     * GONE.
     */
    val betTextVisibility: Int by lazy {
        if (!isAccumulator && !(betCostDiscount > 0.0))
            View.VISIBLE
        else
            View.INVISIBLE
    }
    val betAmountVisibility: Int by lazy {
        if (isAccumulator)
            View.INVISIBLE
        else
            View.VISIBLE
    }
    /**
     * Because this is shown exactly when the discount is positive, a single bet shows either the
     * bet text or the free-bet label, never both.
     */
    val freeBetVisibility: Int by lazy {
        if(betCostDiscount > 0.0) View.VISIBLE else View.GONE
    }
    /**
     * This maps only the reported status and ignores the partial flag, so RETURN becomes Void and
     * every other status besides WON and LOST gives null. It is separate from betDefinitionResult,
     * which comes from the detail's own results.
     */
    val betResult: BetResult? by lazy {
        when(result.first){
            RETURN -> {
                BetResult.Void
            }
            WON -> {
                BetResult.Won
            }
            LOST -> {
                BetResult.Lost
            }
            else -> null
        }
    }



    val betReturnVisibility: Int by lazy {
        // This uses the partial-aware status, so result (LOST, true) becomes CASHED_OUT_PARTIAL
        // and stays visible on a single bet.
        if (!isAccumulator && checkIfIsPartialCheckOut != LOST)
            View.VISIBLE
        else
            View.INVISIBLE
    }
    val font : Int = R.font.open_sans_regular
    val betReturnAmountVisibility: Int by lazy {
       // UNSETTLED and CANCELED collapse the space, while LOST only hides the view. A status
       // outside these lists reaches the else branch and throws on first read.
       when(checkIfIsPartialCheckOut){
           WON,CASHED_OUT,CASHED_OUT_PARTIAL,AUTO_CASH_OUT,STOP_LOSS_CASH_OUT,HALF_WON_HALF_VOID,HALF_LOST_HALF_VOID,RETURN -> {
               View.VISIBLE
           }
           LOST -> {
               View.INVISIBLE
           }
           UNSETTLED,CANCELED ->{
               View.GONE
           }
           else -> throw NoWhenBranchMatchedException()
       }
    }
    /**
     * Cash-out kinds, CANCELED, UNSETTLED or a true partial flag give white. WON, LOST, RETURN and
     * the half outcomes without the flag give dark grey.
     */
    val resultTextColor: Int =
        if (result.first == CASHED_OUT || result.first == CASHED_OUT_PARTIAL || result.first == AUTO_CASH_OUT || result.first == STOP_LOSS_CASH_OUT || result.second || result.first == CANCELED || result.first == UNSETTLED)
            R.color.white
        else
            R.color.colorPrimaryGreyDark


    val resultTextSize: Int = 9
    /**
     * Unlike resultTextColor, this ignores the partial flag, so (WON, true) gives white text that
     * is not capitalised.
     */
    val shouldBeCaps :Boolean = result.first == CASHED_OUT || result.first == CASHED_OUT_PARTIAL || result.first == AUTO_CASH_OUT || result.first == STOP_LOSS_CASH_OUT || result.first == CANCELED || result.first == UNSETTLED

    /**
     * This yields a pair of color resources. Accumulator legs always get the cashed-out base color
     * twice. Singles get based_color with the won or lost color, the cashed-out base with the
     * cashed-out color for every cash-out kind, or the base color twice otherwise.
     */
    val backgroundViewColorExtra by lazy {
         val cashedOutBackGroundColor = R.color.result_cashed_out_based_color
         if(!isAccumulator){
            when(checkIfIsPartialCheckOut){
                WON -> {
                    Pair(R.color.based_color,R.color.result_won)
                }
                LOST ->{
                    Pair(R.color.based_color,R.color.result_lost)
                }
                CASHED_OUT_PARTIAL,CASHED_OUT,AUTO_CASH_OUT,STOP_LOSS_CASH_OUT ->{
                    Pair(cashedOutBackGroundColor,R.color.result_cashed_out)
                }
                else -> {
                    Pair(cashedOutBackGroundColor,cashedOutBackGroundColor)
                }
            }
        } else {
             Pair(cashedOutBackGroundColor,cashedOutBackGroundColor)
        }
    }

    /**
     * copy goes through the primary constructor, so the clone recomputes every derived value, lazy
     * ones included, and carries the current isLast.
     */
    override fun cloneForShare(showPrices: Boolean): Any {
        return copy(shouldShowPrices =showPrices)
    }

    /**
     * A null detail falls back to empty captions and null fields, while cost, discount and
     * possibleBetReturns come from item. The discount defaults to 0.0, and isLast is fixed at
     * false.
     */
    constructor(
        data : UserBetHistoryItemDetail?,
        item : UserBetHistoryItem,
        cashAmount: String?,
        betResult: Pair<HistoryBetSettleStatus,Boolean>,
        isAccumulator: Boolean,
        bottomSheetData: ((result: HistoryBetSettleStatus) -> List<ClosedBetsBottomSheetBinderModel>),
        cashOutInfo: Int?,
        closedBasedResults :ClosedBetsResultImageModel?,
        dateTime: Pair<Int , String>? = null
    ) : this(
        data?.betTypeCaption ?: "",
        data?.betContextCaption ?: "",
        betResult,
        data?.competitionContextCaption,
        data?.predictionCaption,
        data?.betTypeId,
        data?.priceText,
        betAmount = item.cost?.currencyFormatted(),
        returnsWithTaxAndBonus = cashAmount,
        isAccumulator = isAccumulator,
        cashOutInfo = cashOutInfo,
        betDefinitionResult = data?.getResults(),
        bankerIconVisibility = if (data?.isBanker == true) View.VISIBLE else View.GONE,
        isLast = false,
        bottomSheetData = bottomSheetData,
        betCostDiscount = item.betCostDiscount ?: 0.0,
        betInstanceId = data?.betInstanceId,
        marketInstanceId = data?.marketInstanceId,
        betContextId = data?.betContextId,
        code = data?.code,
        closedBasedResults = closedBasedResults,
        possibleBetReturns = item.possibleBetReturns,
        competitionContextSysname = data?.competitionContextSysname,
        dateTime = dateTime
    )
    /**
     * This constructor requires the detail and leaves cost, returns, cash-out info and
     * bottom-sheet data null. A null competitionContextCaption becomes an empty string here,
     * whereas the other constructor keeps it null.
     */
    constructor(
        data : UserBetHistoryItemDetail,
        betResult: Pair<HistoryBetSettleStatus,Boolean>,
        isAccumulator: Boolean,
        isLast: Boolean,
        closedBasedResults: ClosedBetsResultImageModel?,
        dateTime: Pair<Int, String>? = null
    ) : this(
        data.betTypeCaption ?: "",
        data.betContextCaption ?: "",
        betResult,
        data.competitionContextCaption ?: "",
        data.predictionCaption,
        data.betTypeId,
        data.priceText,
        betAmount = null,
        returnsWithTaxAndBonus = null,
        isAccumulator = isAccumulator,
        cashOutInfo = null,
        betDefinitionResult = data.getResults(),
        bankerIconVisibility = if (data.isBanker == true) View.VISIBLE else View.GONE,
        isLast = isLast,
        bottomSheetData = null,
        betInstanceId = data.betInstanceId,
        marketInstanceId = data.marketInstanceId,
        betContextId = data.betContextId,
        code = data.code,
        closedBasedResults = closedBasedResults,
        competitionContextSysname = data.competitionContextSysname,
        dateTime = dateTime
    )





}
