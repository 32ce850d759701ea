/*
 * Builds the bet slip's totals and the title shown while the slip is collapsed, all from a
 * BetSlipResponse plus amounts passed in by the caller. Every value is computed once, when the
 * object is constructed. The amounts feed a formatted payout, and the selection counts and
 * accumulator feed the collapsed title. The collapsed title goes through the bet builder branch
 * whenever betContextModes is not null or empty.
 */
package norbevel.novi.sportsbook.models.betslip

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted
import novi.norbevel.library.sportsbook.internal.models.events.BetContextMode
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipCombinationAccumulator
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipResponse
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipSelectionBetBuilder
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipSelectionSingle
import novi.norbevel.library.sportsbook.internal.models.events.CombinationErrors

data class BetSlipTotalsModel(val totalPrice: Double,
                              val payout: Double,
                              val totalReturnsTax: Double? = null,
                              val bonus: Double? = null,
                              val costDiscount: Double? = null,
                              val bonusTax: Double? = null,
                              val betSlipData: BetSlipResponse,
                              val bbEventId: String?,
                              val betContextModes: ArrayList<BetContextMode>?,
                              val betBuilderMaxItems: Int?) {

    /**
     * Takes the first combination that is an accumulator, or null when the state, its combinations
     * or such a combination is absent.
     */
    val accumulator = betSlipData.state?.combinations?.find{it is BetSlipCombinationAccumulator} as? BetSlipCombinationAccumulator

    val totalPriceCaption =  totalPrice.currencyFormatted()

    /**
     * A null bonus or discount counts as zero, for example payout 10 plus bonus 2 minus discount 1
     * gives 11.
     */
    private val payoutMinusDisc = payout
        .plus(bonus ?: 0.0)
        .minus(costDiscount ?: 0.0)

    /**
     * Continuing the example, 11 plus bonusTax 0.5 minus totalReturnsTax 1.5 gives 10, which is
     * then formatted as currency.
     */
    private val payOutToDisplay = payoutMinusDisc
        .plus(bonusTax ?: 0.0)
        .minus(totalReturnsTax ?: 0.0)

    val totalWinnings = payOutToDisplay.currencyFormatted()

    data class TitleOddType(
        val title: Int? = null,
        val betsSize: String? = null,
        val odd: String? = null,
        val titleExtra: Int? = null,
        val betsSizeExtra: String? = null,
        val oddExtra: String? = null,
    )

    /**
     * Counts only single and bet builder selections, so other selection types never add to
     * betsCount.
     */
    val normalSelection = betSlipData.state?.selections?.filterIsInstance<BetSlipSelectionSingle>()?.size ?: 0
    val bbSelection = betSlipData.state?.selections?.filterIsInstance<BetSlipSelectionBetBuilder>()?.size ?: 0
    val betsCount = normalSelection + bbSelection

    /**
     * Kotlin runs property initializers in order, so this line has to stay below accumulator and
     * betsCount; placed above them, it would read null and 0.
     */
    val titlesCollapsed: TitleOddType = getCollapseStateTitleExtraBuilder()

    /**
     * Chooses the title by two questions: is there an accumulator, and was a bet builder selection
     * found. Only with a bbEventId does the builder label and its item count appear.
     */
    private fun onBetBuilderTitle(selection: BetSlipSelectionBetBuilder?): TitleOddType {
        return if (accumulator == null){
            if (selection == null){
                TitleOddType(
                    title = R.string.betslip_accumulator,
                    betsSize = "",
                    odd = "--",
                )
            }else{
                 TitleOddType(
                    title = if (bbEventId != null) R.string.bet_builder else R.string.user_bets_single,
                    betsSize = if (bbEventId != null) "(${selection.betInstanceStates?.size?.toString() ?: "0"}/$betBuilderMaxItems)" else "",
                    odd = selection.prices?.current?.text ?: "--"
                )
            }
        }else{
            if (selection == null){
                TitleOddType(
                    title = R.string.betslip_accumulator,
                    betsSize = "",
                    odd = accumulator.prices?.current?.text ?: "--",
                )
            }else{
                // The accumulator stays the main title and price, and the bet builder is shown in
                // the extra fields.
                TitleOddType(
                    title = R.string.betslip_accumulator,
                    betsSize = "",
                    odd = accumulator.prices?.current?.text ?: "--",
                    titleExtra = if (bbEventId != null) R.string.bet_builder else null,
                    betsSizeExtra = if (bbEventId != null) "(${selection.betInstanceStates?.size?.toString() ?: "0"}/$betBuilderMaxItems)" else "",
                    oddExtra = if (bbEventId != null) selection.prices?.current?.text ?: "--" else ""
                )
            }
        }
    }

    // Title shown while the bet slip is collapsed: bet builder, single or accumulator.
    private fun getCollapseStateTitleExtraBuilder(): TitleOddType {

        // With no context modes, exactly one counted selection gives a single-bet title priced
        // from its selected odds.
        return if (betContextModes.isNullOrEmpty()){
            if (betsCount == 1){
                val singleSelection = betSlipData.state?.selections?.find { it is BetSlipSelectionSingle } as? BetSlipSelectionSingle
                TitleOddType(
                    title = R.string.user_bets_single,
                    betsSize = "",
                    odd = singleSelection?.betInstanceState?.selectedOdds?.price?.text
                )
            }else{
                if (accumulator != null){
                    // If the accumulator reports NotCombinedSelections, the slip is shown as
                    // singles with a count, for example " x3" for three selection ids.
                    if (accumulator.errors?.any{it.type == CombinationErrors.NotCombinedSelections.type} == true){
                        TitleOddType(
                            title = R.string.user_bets_single,
                            betsSize = " x" + accumulator.selectionIds?.size?.toString(),
                            odd = "",
                        )
                    }else{
                        TitleOddType(
                            title = R.string.betslip_accumulator,
                            betsSize = "",
                            odd = accumulator.prices?.current?.text,
                        )
                    }

                }else{
                    TitleOddType(
                        title = R.string.betslip_accumulator,
                        betsSize = "",
                        odd = "--",
                    )
                }
            }
        }else{
            // Prefers the selection whose context id matches bbEventId and falls back to the first
            // selection. Either one counts only if it is a bet builder, otherwise null is passed.
            val data = betSlipData.state?.selections?.find{it.betContextId == bbEventId} as? BetSlipSelectionBetBuilder ?:
                        betSlipData.state?.selections?.firstOrNull() as? BetSlipSelectionBetBuilder

            onBetBuilderTitle(data)
        }
    }

    /**
     * This is false when bonusTax is null or not above zero.
     */
    fun shouldShowTaxBonusInfo(): Boolean =
        bonusTax?.let {
            it > 0.0
        } ?: false

    /**
     * Gives bonusTax as a whole-number percentage of totalReturnsTax, for example 2 over 8 gives
     * "25". It returns an empty string when either value is null or totalReturnsTax is zero.
     */
    private fun calculateBonusCover(): String{
        return bonusTax?.let { tax ->
            totalReturnsTax?.let {  totalReturns ->
                if (totalReturns != 0.0){
                    return String.format("%.0f", (tax / totalReturns) * 100)
                }else{
                    ""
                }
            } ?: ""
        } ?: ""
    }

}
