/*
 * Holds a bet slip's money totals and its single and multiples item lists, compared by value
 * instead of by identity. All properties are read-only and take fixed starting values: the four
 * totals are 0.0 and both lists are empty. equals checks the four totals with == and compares the
 * lists through sameContentWith.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import novi.norbevel.library.sameContentWith

open class BetSlipSelections {
    val totalCost: Double? = 0.0
    /**
     * Each total copies the one declared just above it, so all four start at 0.0; this depends on
     * the declaration order.
     */
    val totalBonus: Double? = totalCost
    val totalReturns: Double? = totalBonus
    val totalReturnsTax: Double? = totalReturns
    val items: List<BetSlipItem> = emptyList()
    val multiplesItems: List<BetSlipMultiplesItem> = emptyList()

    override fun equals(other: Any?): Boolean {
        if (other !is BetSlipSelections) return false
        return totalCost == other.totalCost
                && totalBonus == other.totalBonus
                && totalReturns == other.totalReturns
                && totalReturnsTax == other.totalReturnsTax
                && items.sameContentWith(other.items)
                && multiplesItems.sameContentWith(other.multiplesItems)
    }

    /**
     * Combines every field with the usual 31 multiplier; a null total counts as 0.
     */
    override fun hashCode(): Int {
        var result = totalCost?.hashCode() ?: 0
        result = 31 * result + (totalBonus?.hashCode() ?: 0)
        result = 31 * result + (totalReturns?.hashCode() ?: 0)
        result = 31 * result + (totalReturnsTax?.hashCode() ?: 0)
        result = 31 * result + items.hashCode()
        result = 31 * result + multiplesItems.hashCode()
        return result
    }
}
