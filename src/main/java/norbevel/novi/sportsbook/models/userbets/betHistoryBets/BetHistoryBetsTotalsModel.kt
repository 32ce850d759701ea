/*
 * Turns optional returns and cost totals into currency strings once, at construction, showing a
 * null amount as a formatted placeholder, and offers a helper that bolds a label from a given
 * substring to its end.
 */
package norbevel.novi.sportsbook.models.userbets.betHistoryBets

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted
import norbevel.novi.sportsbook.utils.extensions.stringCurrencyFormatted

data class BetHistoryBetsTotalsModel(
    val returnsTotalAmount: Double? = null,
    val costTotalAmount: Double? = null
) {
    val returnsTotal: String = this.returnsTotalAmount.toStringResult()
    val costTotal: String     = this.costTotalAmount.toStringResult()


    /**
     * A non-null value is currency formatted; if that gives null, or the value is null, the
     * placeholder goes through stringCurrencyFormatted instead.
     */
    private fun Double?.toStringResult(): String {
        val undefinedString: String = "--"
        return if (this != null) this.currencyFormatted() ?: undefinedString.stringCurrencyFormatted()
               else          undefinedString.stringCurrencyFormatted()
    }

    fun setSpannable(spannableText: String, dynamicContent: String): SpannableString {
        val spannableString: SpannableString = SpannableString(spannableText)
        // dynamicContent must appear in spannableText; e.g. "Returns £5.00" with "£5.00" bolds
        // indices 8 to 13, up to the text's end.
        val returnsTotalStartIndex: Int = spannableText.indexOf(dynamicContent)
        val returnsTotalEndIndex: Int = spannableText.length
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            returnsTotalStartIndex,
            returnsTotalEndIndex,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        return spannableString
    }
}
