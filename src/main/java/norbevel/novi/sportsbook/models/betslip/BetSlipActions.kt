/*
 * Declares the contract for turning bet-slip items and single-selection combinations into display
 * values: odds-change icon and colour, odds text, stake, profit, tax data, rejection reasons and
 * formatted returns. BetSlipActionsConformer implements it.
 */
package norbevel.novi.sportsbook.models.betslip

import novi.norbevel.library.sportsbook.internal.models.events.BetSlipCombinationSingle
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipItem
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipSelectionSingle

interface BetSlipActions {
    fun getOddChange(betSlipItem : BetSlipItem?) : Pair<Int?,Int>
    fun getBetOdds(betSlipItem : BetSlipItem?) : String
    fun getProfit(betSlipItem : BetSlipItem?) : Double
    fun getTaxInfoVisibility(betSlipItem : BetSlipItem?) : Int
    /**
     * Returns the formatted returns for a stake together with a flag. In BetSlipActionsConformer
     * the flag is true when bonus winnings are positive.
     */
    fun updateUserPrice(price: Double, betSlipItem : BetSlipItem?): Pair<String,Boolean>
    fun getBetSlipData(betSlipItem: BetSlipItem): BetSlipData
    fun getTaxData(data: BetSlipItem?): Triple<Double, Double, Double>
    fun getRejection(data: BetSlipItem?): BetSlipActionsConformer.LocalRejectionReason?
    fun getRejectionSelection(
        singleSelection: BetSlipSelectionSingle?,
        singleCombination: BetSlipCombinationSingle?
    ): BetSlipActionsConformer.LocalRejectionReason?
    fun getBetSlipData(singleCombination: BetSlipCombinationSingle?, singleSelection: BetSlipSelectionSingle): BetSlipData
    fun updatePrice(price : Double, singleCombination: BetSlipCombinationSingle?) : String
    fun getPrice(singleCombination: BetSlipCombinationSingle?): Double
    fun getPrice(betSlipItem : BetSlipItem?): Double
}
