/*
 * Describes one free-bet choice for the bet slip, deriving its price, label, icon and colours from
 * the constructor values. Every derived field is set once at construction, so showing a changed
 * selection needs a new instance.
 */
package norbevel.novi.sportsbook.models.betslip

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted

data class FreeBetOption(
    val amount: Double?,
    val id: String?,
    val idSelected: Boolean = false,
    val date: String

) {
    val price: Double = amount ?: 0.0

    val message: String = "Free Bet ${amount?.currencyFormatted()}"

    val isSelected: Boolean = idSelected

    /**
     * The selection flag picks the drawable here, and the same switch picks the colours below.
     */
    val img: Int = when {
        isSelected -> R.drawable.ic_success_icon
        else -> R.drawable.ic_tax_gift_grey
    }

    val bgColor: Int = when {
        isSelected -> R.color.colorPetrolBrightOpacity
        else -> R.color.color_hour_filter_unselected

    }

    val textColor: Int = when {
        isSelected -> R.color.colorPetrolDark
        else -> R.color.colorGreyHint
    }
}
