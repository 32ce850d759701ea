/*
 * Builds the display model for one accumulator (multiples) bet-slip entry. The constructor takes a
 * BetSlipMultiplesItem plus UI flags, and init derives the shown values from it: stake, column
 * count, returns, tax data, error text, boost and free-bet visuals. Calls such as getPrice,
 * updateUserPrice and getTaxData go to the passed betSlipAccumulatorActions through the by clause.
 * After construction, only price and taxIconReturnsVisibility change, and saveAmount rewrites both
 * when the stake is edited.
 */
package norbevel.novi.sportsbook.models.betslip

import android.view.View
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted

import novi.norbevel.library.sportsbook.internal.models.events.BetSlipCombinationAccumulator
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipCombinationSingle
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipCombinationSystem
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipMultiplesItem
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipSelectionBetBuilder
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipSelectionError
import novi.norbevel.library.sportsbook.internal.models.events.Combination

data class BetSlipAccumulatorModel(
    private val data: BetSlipMultiplesItem,
    val isLocked: Boolean,
    val isKeyboardOpen: Boolean = false,
    val betSlipAccumulatorActions: BetSlipAccumulatorActions,
    val isFreeBetSelected: Boolean = false
) : BetSlipAccumulatorActions by betSlipAccumulatorActions {
    val maxBetReturns: Double?
    val betSlipPrice: Double?
    var price: Double
    val groupName: String
    val groupOdd: String
    val columns: Int
    val accumulatorData: AccumulatorData
    val typeSySname: String
    val compositeId: String
    val profit: Double
    val taxData: Triple<Double, Double, Double>
    val multiplier: Int
    val returnsLayoutVisibility: Int
    val errorMessageLayout: Int
    val errorMessage: String
    val boostCalc: String
    val priceBoostVisibility: Int
    val freeBetLayoutVisibility: Int
    val freeBetLayoutBg: Int
    val freeBetAmount: String?
    val freeBetAmountNum: Double?
    val isPriceEditEnabled: Boolean
    /**
     * This initializer runs before the init block because it is declared above it, so the value
     * saveAmount writes during init is not overwritten.
     */
    var taxIconReturnsVisibility: Int = View.GONE
    val priceColor: Int

    init {
        // This runs before any other property in init is assigned, so saveAmount may only touch price and
        // taxIconReturnsVisibility.
        saveAmount(getPrice(data))
        maxBetReturns = data.maxBetReturns
        betSlipPrice = data.price
        price = getPrice(data)
        groupName = getGroupName(data)
        groupOdd = getGroupOdd(data)
        // The stake is divided by PRICE_OF_ONE_COLUMN and rounded, so a stake of 2.0 gives 20
        // columns and a zero stake gives 0.
        columns = (Math.round(price / PRICE_OF_ONE_COLUMN).toInt())

        accumulatorData = getAccumulatorData(data)

        typeSySname = data.userBetTypeSysname ?: ""
        compositeId = data.compositeId ?: ""

        profit = getProfit(data)

        taxData = getTaxData(data)
        multiplier = getMultiplier(data)

        // INVISIBLE keeps the returns row's space in the layout, so the row does not collapse when
        // the stake is zero or the entry was rejected.
        returnsLayoutVisibility =
            if (data.amount == 0.0 || data.rejectionMessage != null) View.INVISIBLE else View.VISIBLE
        errorMessageLayout =
            if (data.rejectionMessage != null) View.VISIBLE else View.GONE
        errorMessage = data.rejectionMessage ?: ""

        boostCalc = getBoostCalcText(accumulatorData, price, data.price ?: 0.0)
        // A boost of exactly 1.0 hides the boost row, and any other value shows it.
        priceBoostVisibility = if (accumulatorData.boost == 1.0) View.GONE else View.VISIBLE

        freeBetLayoutVisibility = if (isFreeBetSelected) View.VISIBLE else View.GONE
        freeBetLayoutBg =
            if (freeBetLayoutVisibility == View.VISIBLE) R.drawable.shape_active_free_bet else R.drawable.shape_inactive_free_bet
        freeBetAmount =
            if (freeBetLayoutVisibility == View.VISIBLE) data.freeBetAmount?.currencyFormatted() else null
        freeBetAmountNum = if (freeBetLayoutVisibility == View.VISIBLE) data.freeBetAmount else null
        // Editing is blocked when the slip is locked, and also while a free bet with a known
        // amount is selected.
        isPriceEditEnabled = !isLocked && freeBetAmount == null

        priceColor =
            if (price > 0) R.color.colorPriceNormal else R.color.colorGreyOpaque
    }

    /**
     * Stores the new stake and asks updateUserPrice for the formatted returns plus a flag. The
     * flag decides whether the tax icon is shown. Because price takes part in equals, calling this
     * changes how the model compares.
     */
    fun saveAmount(value: Double) : String{
        price = value
        val formattedPrice = updateUserPrice(value, data)
        taxIconReturnsVisibility = when {
            formattedPrice.second -> View.VISIBLE
            else -> View.GONE
        }
        return formattedPrice.first
    }

    /**
     * Compares only the listed display fields and flags. Two models that differ in other fields,
     * such as profit or groupName, still compare equal when these match.
     */
    override fun equals(other: Any?): Boolean {
        if (other is BetSlipAccumulatorModel)
            return this.columns == other.columns &&
                    this.price == other.price && this.errorMessage == other.errorMessage && this.betSlipPrice == other.betSlipPrice && this.accumulatorData == other.accumulatorData && this.isKeyboardOpen == other.isKeyboardOpen && this.isFreeBetSelected == other.isFreeBetSelected && this.isLocked == other.isLocked
        return false
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }
}
