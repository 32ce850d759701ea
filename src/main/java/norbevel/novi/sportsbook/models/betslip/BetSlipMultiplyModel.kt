/*
 * Wraps one BetSlipMultiplesItem as a bet-slip row, deriving display fields once at construction
 * and forwarding BetSlipAccumulatorActions calls to the supplied instance. saveAmount changes
 * price and reports it through updateUserPrice, and equals compares only the displayed state.
 */
package norbevel.novi.sportsbook.models.betslip

import android.view.View

import norbevel.novi.sportsbook.R

import novi.norbevel.library.sportsbook.internal.models.events.BetSlipMultiplesItem

data class BetSlipMultiplyModel(
    private val betSlipMultiplesItem: BetSlipMultiplesItem,
    val isLocked: Boolean,
    val isKeyboardOpen: Boolean = false,
    val betSlipAccumulatorActions: BetSlipAccumulatorActions
) : BetSlipAccumulatorActions by betSlipAccumulatorActions {

    init {
        // Pushes the initial price to the delegate before the fields are computed
        saveAmount(getPrice(betSlipMultiplesItem))
    }

    val freeBetAmountNum: Double? = betSlipMultiplesItem?.freeBetAmount
    val maxBetReturns: Double? = betSlipMultiplesItem?.maxBetReturns
    val isTxtPriceEnabled = !isLocked

    /**
     * Assigned after the init block runs, so this value replaces the price that saveAmount set
     * there.
     */
    var price: Double = getPrice(betSlipMultiplesItem)

    val betSlipPrice: Double? = betSlipMultiplesItem.price
    val groupName: String = getGroupName(betSlipMultiplesItem)
    val getCount = "(${betSlipMultiplesItem.multiplier})"

    val groupOdd = getGroupOdd(betSlipMultiplesItem)
    /**
     * Fixed at construction: later saveAmount calls change price but not this colour, columns or
     * returnsTextVisibility.
     */
    val priceColor = if (price > 0) {
        R.color.colorPriceNormal
    } else R.color.colorGreyOpaque

    /**
     * One column per 0.1 of price, rounded, so a price of 2.0 gives 20.
     */
    val columns: Int = Math.round(price / 0.1).toInt()
    val accumulatorData = getAccumulatorData(betSlipMultiplesItem)
    val typeSySname = betSlipMultiplesItem.userBetTypeSysname ?: ""
    val compositeId = betSlipMultiplesItem.compositeId ?: ""
    val multiplier = getMultiplier(betSlipMultiplesItem)
    val taxData = getTaxData(betSlipMultiplesItem)

    /**
     * Returns only the first element of the pair from updateUserPrice.
     */
    fun saveAmount(value: Double): String {
        this.price = value
        return updateUserPrice(value, betSlipMultiplesItem).first
    }

    val returnsTextVisibility = if (price == 0.0) View.GONE else View.VISIBLE

    /**
     * Compares only the row's displayed state and ignores group name, ids and tax data, while
     * hashCode hashes the wrapped item instead.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is BetSlipMultiplyModel -> {
                return columns == other.columns && price == other.price
                        && betSlipPrice == other.betSlipPrice
                        && accumulatorData == other.accumulatorData
                        && isKeyboardOpen == other.isKeyboardOpen
                        && isLocked == other.isLocked
            }
            else -> false
        }
    }

    override fun hashCode(): Int {
        return betSlipMultiplesItem.hashCode()
    }

}
