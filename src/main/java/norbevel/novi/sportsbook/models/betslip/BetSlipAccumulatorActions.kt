/*
 * Declares the bet slip display operations that BetSlipAccumulatorCombination reaches through
 * Kotlin class delegation, so each instance works with whatever implementation it is given.
 * Methods take library combination or multiples-item models and return display-ready values:
 * strings, Int codes, prices, pairs and OddChangeVisibility objects. Several are overloaded for
 * accumulator, single and system combinations, and the static type of the argument picks the
 * overload.
 */
package norbevel.novi.sportsbook.models.betslip

import java.util.ArrayList

import kotlin.Pair
import kotlin.Triple

import novi.norbevel.library.sportsbook.internal.models.events.BetSlipCombinationAccumulator
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipCombinationSingle
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipCombinationSystem
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipMultiplesItem
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipSelectionBetBuilder
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipSelectionError
import novi.norbevel.library.sportsbook.internal.models.events.Combination

/**
 * BetSlipAccumulatorCombination forwards every member of this interface to the instance passed to
 * its constructor and overrides none of them.
 */
interface BetSlipAccumulatorActions {

    /**
     * BetSlipAccumulatorCombination stores the Int result as priceBoostVisibility when it is
     * built.
     */
    fun handlePriceBoostVisibility(singleCombination: BetSlipCombinationAccumulator): Int

    fun getAccumulatorData(data: BetSlipMultiplesItem): AccumulatorData

    /**
     * Unlike the AccumulatorData overload below, price and oddPrice are nullable here, so a
     * combination with no current price can still be passed in. BetSlipAccumulatorCombination
     * passes the stake and the current price value.
     */
    fun getBoostCalcText(
        singleCombination: BetSlipCombinationAccumulator,
        price: Double?,
        oddPrice: Double?
    ): String

    fun getBoostCalcText(data: AccumulatorData, price: Double, oddPrice: Double): String

    fun getBoostCalcTextWithPrice(
        singleCombination: Combination?,
        amount: Double?,
        oddPrice: Double?
    ): String

    fun getFoldText(fold : Int?): Int

    /**
     * The accumulator overload requires a non-null combination, while the single and system
     * overloads accept null.
     */
    fun handleAccumulatorErrors(
        singleCombination: BetSlipCombinationAccumulator,
        selectionErrors: ArrayList<BetSlipSelectionError>?
    ): SelectionErrorData?

    fun handleAccumulatorErrors(
        singleCombination: BetSlipCombinationSingle?,
        selectionErrors: ArrayList<BetSlipSelectionError>?
    ): SelectionErrorData?

    fun handleAccumulatorErrors(
        singleCombination: BetSlipCombinationSystem?,
        selectionErrors: ArrayList<BetSlipSelectionError>?
    ): SelectionErrorData?

    fun getOddChangeVisibility(
        accumulatorCombination: BetSlipCombinationAccumulator,
        selectionErrors: ArrayList<BetSlipSelectionError>? = null
    ): OddChangeVisibility

    /**
     * selectionErrors defaults to null, so a caller holding only a combination can make a
     * one-argument call, as BetSlipAccumulatorCombination does.
     */
    fun getOddChangeVisibility(
        accumulatorCombination: BetSlipCombinationSingle?,
        selectionErrors: ArrayList<BetSlipSelectionError>? = null
    ): OddChangeVisibility

    fun getOddChangeVisibility(
        accumulatorCombinationSystem: BetSlipCombinationSystem,
        selectionErrors: ArrayList<BetSlipSelectionError>? = null
    ): OddChangeVisibility

    /**
     * The bet builder variant has no default, so both arguments must be passed, though either may
     * be null.
     */
    fun getOddChangeVisibility(
        selection: BetSlipSelectionBetBuilder?,
        combinationSingle: BetSlipCombinationSingle?,
    ): OddChangeVisibility

    fun getPrice(data: BetSlipMultiplesItem): Double

    fun getTaxData(data: BetSlipMultiplesItem): Triple<Double, Double, Double>

    fun getGroupName(data: BetSlipMultiplesItem): String

    fun getMultiplier(data: BetSlipMultiplesItem): Int

    /**
     * saveAmount calls this with the entered value.
     */
    fun updatePrice(price: Double, accumulatorCombination: BetSlipCombinationAccumulator): String

    fun updatePrice(price: Double, accumulatorCombinationSingle: BetSlipCombinationSingle?): String
    fun updatePrice(price: Double, combinationSystem: BetSlipCombinationSystem): String

    fun getProfit(data: BetSlipMultiplesItem): Double

    fun getGroupOdd(data: BetSlipMultiplesItem): String

    /**
     * Returns a String paired with a Boolean, while the updatePrice overloads return only a
     * String.
     */
    fun updateUserPrice(price: Double, betSlipItem: BetSlipMultiplesItem): Pair<String, Boolean>
}
