/*
 * Turns a bet receipt's raw totals into formatted captions and Android visibility flags for
 * display. The shown returns figure is built in two steps: payout plus bonus minus cost discount,
 * then plus bonus tax minus returns tax.
 */
package norbevel.novi.sportsbook.models.betslip

import android.view.View.GONE
import android.view.View.VISIBLE
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted

data class BetSlipTotalsModelReceipt(
    val totalPrice: Double,
    val bonus: Double,
    val costDiscount: Double,
    val payOut: Double,
    val hasTax: Boolean? = false,
    val totalReturnsTax: Double? = null,
    val bonusTax: Double? = null,
    val percentageBoost: String? = null
) {


    val totalPriceCaption: String = totalPrice.currencyFormatted()


    /**
     * A null bonus tax is shown as a formatted zero.
     */
    val bonusTaxCaption: String = (bonusTax ?: 0.0).currencyFormatted()


    private val payoutMinusDisc: Double = payOut + bonus - costDiscount

    /**
     * Null taxes count as 0. Example: payOut 10, bonus 2 and costDiscount 1 give 11; bonusTax 0.5
     * and totalReturnsTax 1 then give 10.5.
     */
    private val payOutToDisplay: Double = run {
        val payout = payoutMinusDisc
        val bTax = bonusTax ?: 0.0
        val tTax = totalReturnsTax ?: 0.0
        payout + bTax - tTax
    }


    val accumulatorBonusCaption: String = bonus.currencyFormatted()

    val returns: String = payOutToDisplay.currencyFormatted()

    val boostVisibility: Int = GONE

    /**
     * Fixed at construction, so the icon shows only when bonusTax is non-null and above zero.
     */
    val taxIconVisibility: Int = if (shouldShowTaxBonusInfo()) VISIBLE else GONE

    val shouldShowTaxInfo: Int = GONE


    fun shouldShowTaxBonusInfo(): Boolean {

        bonusTax?.let {
            if (it > 0) {
                return true

            } else return false
        }


        return false
    }


    // Bonus tax as a whole-number percentage of the returns tax, or null when it cannot be computed
    private fun calculateBonusCover(): String? {

        return if (bonusTax != null && totalReturnsTax != null && totalReturnsTax != 0.0) {
            var division = bonusTax / totalReturnsTax
            String.format("%.0f", division * 100)
        } else null
    }

}
