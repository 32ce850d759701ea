/*
 * Wraps one BetSlipMultiplesItem for a bet-builder accumulator row and computes its display fields
 * once, at construction. Every derived value comes from the injected betSlipAccumulatorActions.
 * The class implements the same interface but forwards each call unchanged, so init reaches the
 * injected logic through its own overrides. Only price changes afterwards, through saveAmount,
 * which also passes the new amount to updateUserPrice. Equality depends on the derived display
 * fields and flags, not on the wrapped item.
 */
package norbevel.novi.sportsbook.models.betslip

import android.view.View
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted
import java.util.ArrayList
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipCombinationAccumulator
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipCombinationSingle
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipCombinationSystem
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipMultiplesItem
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipSelectionBetBuilder
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipSelectionError
import novi.norbevel.library.sportsbook.internal.models.events.Combination

data class BetBuilderAccumulatorModel(
        val data: BetSlipMultiplesItem,
        val isLocked: Boolean = false,
        val betContextCaption: String? = null,
        val isKeyboardOpen: Boolean,
        val betSlipAccumulatorActions: BetSlipAccumulatorActions,
        val isFreeBetSelected: Boolean = false,
        val betSportIcon: Int? = null,
        @JvmField val selectionSize: Int? = null,
) : BetSlipAccumulatorActions {

    /**
     * Copied straight from data, and stays null if the item has none.
     */
    val maxBetReturns: Double?
    var price: Double
    val accumulatorData: AccumulatorData
    val groupOdd: String
    /**
     * Empty string when data.userBetTypeSysname is null; compositeId below follows the same rule.
     */
    val typeSySname: String
    val compositeId: String
    val multiplier: Int
    /**
     * Fixed from the initial price. Later saveAmount calls change price but not this value.
     */
    val columns: Int
    val profit: Double
    val taxData: Triple<Double, Double, Double>

    /**
     * The free-bet fields below all key off this visibility, so they hold values only while
     * isFreeBetSelected is true.
     */
    val freeBetLayoutVisibility: Int
    val freeBetLayoutBg: Int
    val freeBetAmount: String?
    val freeBetAmountNum: Double?
    val isPriceEditEnabled: Boolean

    /**
     * Fields are filled in this order, each through a call into betSlipAccumulatorActions via the
     * forwarding overrides. The free-bet fields at the end read freeBetLayoutVisibility or
     * freeBetAmount, so they must stay after those assignments.
     */
    init {
        // Runs before any other field here is set. It reads only data and
        // betSlipAccumulatorActions, which are constructor properties and already assigned. Its
        // write to price is followed by the assignment two lines down, which comes from another
        // getPrice call.
        saveAmount(getPrice(data))
        maxBetReturns = data.maxBetReturns
        price = getPrice(data)
        accumulatorData = getAccumulatorData(data)
        groupOdd = getGroupOdd(data)
        typeSySname = data.userBetTypeSysname ?: ""
        compositeId = data.compositeId ?: ""
        multiplier = getMultiplier(data)
        // Math.round gives a Long, narrowed by toInt. For example, price 2.37 gives 23.7 and
        // rounds to 24, while price 1.0 gives 10.
        columns = Math.round(price / 0.1).toInt()
        profit = getProfit(data)
        taxData = getTaxData(data)

        freeBetLayoutVisibility = if (isFreeBetSelected) View.VISIBLE else View.GONE
        freeBetLayoutBg = if (freeBetLayoutVisibility == View.VISIBLE) R.drawable.shape_active_free_bet else R.drawable.shape_inactive_free_bet
        // This is the currencyFormatted text of data.freeBetAmount. It is null when the layout is
        // hidden or the item has no free-bet amount.
        freeBetAmount =
                if (freeBetLayoutVisibility == View.VISIBLE) data.freeBetAmount?.currencyFormatted() else null
        freeBetAmountNum = if (freeBetLayoutVisibility == View.VISIBLE) data.freeBetAmount else null
        // Editing is allowed only when the model is unlocked and no free-bet amount is shown. For
        // example, selected with freeBetAmount 5.0 disables editing, while selected with a null
        // amount leaves it enabled if unlocked.
        isPriceEditEnabled = !isLocked && freeBetAmount == null
    }

    /**
     * Sets price to value, then passes value and the wrapped item to updateUserPrice and returns
     * only the String half of its pair.
     */
    fun saveAmount(value: Double): String {
        price = value
        val (greyedAmount, realAmount) = updateUserPrice(value, data)
        return greyedAmount
    }

    /**
     * This override and every one below pass their arguments unchanged to
     * betSlipAccumulatorActions and return its result, with no logic of their own.
     */
    override fun getAccumulatorData(data: BetSlipMultiplesItem): AccumulatorData {
        return betSlipAccumulatorActions.getAccumulatorData(data)
    }

    override fun getBoostCalcText(
            data: AccumulatorData,
            price: Double,
            oddPrice: Double
    ): String {
        return betSlipAccumulatorActions.getBoostCalcText(data, price, oddPrice)
    }

    override fun getBoostCalcText(
            singleCombination: BetSlipCombinationAccumulator,
            price: Double?,
            oddPrice: Double?
    ): String {
        return betSlipAccumulatorActions.getBoostCalcText(singleCombination, price, oddPrice)
    }

    override fun getBoostCalcTextWithPrice(
            singleCombination: Combination?,
            amount: Double?,
            oddPrice: Double?
    ): String {
        return betSlipAccumulatorActions.getBoostCalcTextWithPrice(singleCombination, amount, oddPrice)
    }

    override fun getFoldText(fold: Int?): Int {
        return betSlipAccumulatorActions.getFoldText(fold)
    }

    override fun getGroupName(data: BetSlipMultiplesItem): String {
        return betSlipAccumulatorActions.getGroupName(data)
    }

    override fun getGroupOdd(data: BetSlipMultiplesItem): String {
        return betSlipAccumulatorActions.getGroupOdd(data)
    }

    override fun getMultiplier(data: BetSlipMultiplesItem): Int {
        return betSlipAccumulatorActions.getMultiplier(data)
    }

    /**
     * Kotlin picks among these overloads by the static argument types. Null handling for each
     * argument is left to betSlipAccumulatorActions.
     */
    override fun getOddChangeVisibility(
            accumulatorCombination: BetSlipCombinationAccumulator,
            selectionErrors: ArrayList<BetSlipSelectionError>?
    ): OddChangeVisibility {
        return betSlipAccumulatorActions.getOddChangeVisibility(
                accumulatorCombination,
                selectionErrors
        )
    }

    override fun getOddChangeVisibility(
            accumulatorCombinationSystem: BetSlipCombinationSystem,
            selectionErrors: ArrayList<BetSlipSelectionError>?
    ): OddChangeVisibility {
        return betSlipAccumulatorActions.getOddChangeVisibility(
                accumulatorCombinationSystem,
                selectionErrors
        )
    }

    override fun getOddChangeVisibility(
            selection: BetSlipSelectionBetBuilder?,
            combinationSingle: BetSlipCombinationSingle?
    ): OddChangeVisibility {
        return betSlipAccumulatorActions.getOddChangeVisibility(
                selection,
                combinationSingle
        )
    }

    override fun getOddChangeVisibility(
            accumulatorCombination: BetSlipCombinationSingle?,
            selectionErrors: ArrayList<BetSlipSelectionError>?
    ): OddChangeVisibility {
        return betSlipAccumulatorActions.getOddChangeVisibility(
                accumulatorCombination,
                selectionErrors
        )
    }

    override fun getPrice(data: BetSlipMultiplesItem): Double {
        return betSlipAccumulatorActions.getPrice(data)
    }

    override fun getProfit(data: BetSlipMultiplesItem): Double {
        return betSlipAccumulatorActions.getProfit(data)
    }

    override fun getTaxData(data: BetSlipMultiplesItem): Triple<Double, Double, Double> {
        return betSlipAccumulatorActions.getTaxData(data)
    }

    /**
     * These overloads are split by combination type, like getOddChangeVisibility. A null result is
     * returned as it is.
     */
    override fun handleAccumulatorErrors(
            singleCombination: BetSlipCombinationAccumulator,
            selectionErrors: ArrayList<BetSlipSelectionError>?
    ): SelectionErrorData? {
        return betSlipAccumulatorActions.handleAccumulatorErrors(
                singleCombination,
                selectionErrors
        )
    }

    override fun handleAccumulatorErrors(
            singleCombination: BetSlipCombinationSingle?,
            selectionErrors: ArrayList<BetSlipSelectionError>?
    ): SelectionErrorData? {
        return betSlipAccumulatorActions.handleAccumulatorErrors(
                singleCombination,
                selectionErrors
        )
    }

    override fun handleAccumulatorErrors(
            singleCombination: BetSlipCombinationSystem?,
            selectionErrors: ArrayList<BetSlipSelectionError>?
    ): SelectionErrorData? {
        return betSlipAccumulatorActions.handleAccumulatorErrors(
                singleCombination,
                selectionErrors
        )
    }

    override fun handlePriceBoostVisibility(singleCombination: BetSlipCombinationAccumulator): Int {
        return betSlipAccumulatorActions.handlePriceBoostVisibility(singleCombination)
    }

    /**
     * Unlike saveAmount, these updatePrice overloads leave this model's price untouched and only
     * return what betSlipAccumulatorActions gives.
     */
    override fun updatePrice(
            price: Double,
            accumulatorCombination: BetSlipCombinationAccumulator
    ): String {
        return betSlipAccumulatorActions.updatePrice(price, accumulatorCombination)
    }

    override fun updatePrice(
            price: Double,
            accumulatorCombinationSingle: BetSlipCombinationSingle?
    ): String {
        return betSlipAccumulatorActions.updatePrice(price, accumulatorCombinationSingle)
    }

    override fun updatePrice(price: Double, combinationSystem: BetSlipCombinationSystem): String {
        return betSlipAccumulatorActions.updatePrice(price, combinationSystem)
    }

    override fun updateUserPrice(
            price: Double,
            betSlipItem: BetSlipMultiplesItem
    ): Pair<String, Boolean> {
        return betSlipAccumulatorActions.updateUserPrice(price, betSlipItem)
    }

    /**
     * Explicit equals and hashCode stop the data class from generating them from the constructor
     * properties. Two models match when columns, groupOdd, price, accumulatorData (compared field
     * by field, as a data class), isKeyboardOpen, isFreeBetSelected and isLocked agree. The data
     * field, betContextCaption, betSportIcon and the other fields are not compared. Any object
     * that is not a BetBuilderAccumulatorModel gives false.
     */
    override fun equals(other: Any?): Boolean {
        when {
            other is BetBuilderAccumulatorModel -> {
                return (columns == other.columns
                        && groupOdd == other.groupOdd
                        && price == other.price &&
                        accumulatorData == other.accumulatorData
                        && isKeyboardOpen == other.isKeyboardOpen
                        && isFreeBetSelected == other.isFreeBetSelected
                        && isLocked == other.isLocked)
            }
            else -> return false
        }
    }

    /**
     * Derived from the wrapped item only, so it does not change when saveAmount updates price.
     */
    override fun hashCode(): Int {
        return data.hashCode()
    }
}
