/*
 * Holds the display data for one cash-out bet headline and turns it into text, visibility and
 * colour values for the layout. Nullable amounts are shown with currencyFormatted, or as a "--"
 * placeholder passed through stringCurrencyFormatted. The previousCurrentCashout code controls
 * both the direction indicators and the colour of the current cash-out amount.
 */
package norbevel.novi.sportsbook.ui.viewmodels.cashOut

import android.view.View
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted
import norbevel.novi.sportsbook.utils.extensions.stringCurrencyFormatted

data class CashOutHeadLineViewModel(
        @JvmField val titleRes: String?,
        @JvmField val titleExtra: String?,
        @JvmField val countOfMatches: Int?,
        @JvmField val userBetTypeSysName: String?,
        @JvmField val betTypeForSingle: String?,
        @JvmField val predictionCaption: String,
        @JvmField val currentCashout: Float?,
        @JvmField val previousCurrentCashout: Int,
        @JvmField val value: String?,
        @JvmField val betProfit: Float?,
        @JvmField val betReturn: Float?
        ) {

    companion object {
        const val ACCUMULATOR = "ACCUMULATOR"
        const val SINGLE = "SINGLE"
    }


    fun isSysNameAccumulator(): Boolean {
        // The match must be exact, so a null or differently cased system name returns false.
        return userBetTypeSysName == ACCUMULATOR
    }

    fun getCurrentCashout(): String? = currentCashout?.currencyFormatted() ?: "--".stringCurrencyFormatted()

    fun getBetValue(): String?{
        return value
    }

    fun getBetProfit(): String? = betProfit?.currencyFormatted() ?: "--".stringCurrencyFormatted()

    fun getBetReturn(): String? = betReturn?.currencyFormatted() ?: "--".stringCurrencyFormatted()

    // 1 = cash out went down, 2 = cash out went up
    fun cashOutVisibility(): Pair<Int, Int> {
        // The first element is visible only for code 2 and the second only for code 1. Any other
        // code hides both.
        return when (previousCurrentCashout) {
            1 -> View.GONE to View.VISIBLE
            2 -> View.VISIBLE to View.GONE
            else -> {
                View.GONE to View.GONE
            }
        }
    }

    fun colorForCurrentCashout(): Int {
        return when (previousCurrentCashout) {
            1 -> R.color.red
            2 -> R.color.green_bright
            else -> R.color.topTextColor
        }
    }

}
