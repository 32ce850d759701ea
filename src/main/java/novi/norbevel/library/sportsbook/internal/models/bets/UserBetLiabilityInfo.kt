/*
 * Gson-mapped liability totals of a user bet. The Double fields chain their defaults, so each one
 * starts at 0.0.
 */
package novi.norbevel.library.sportsbook.internal.models.bets

import com.google.gson.annotations.SerializedName

open class UserBetLiabilityInfo {
    @SerializedName("totalAmount")
    val totalReturns: Double? = 0.0

    @SerializedName("totalAmountBonus")
    val totalBonus = totalReturns

    @SerializedName("totalAmountTax")
    val totalReturnsTax = totalBonus

    @SerializedName("price")
    val price = totalReturnsTax

    @SerializedName("priceText")
    val priceText = ""

    @SerializedName("multiplier")
    val multiplier: Int? = 0

    /**
     * Defaults to price, which ends the chain started by totalReturns.
     */
    @SerializedName("bonusFactor")
    val bonusFactor = price
}
