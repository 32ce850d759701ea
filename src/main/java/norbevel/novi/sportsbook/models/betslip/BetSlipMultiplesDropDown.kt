/*
 * Describes a multiples drop-down's expanded state and item count, and maps that state to an arrow
 * rotation and a spacing resource.
 */
package norbevel.novi.sportsbook.models.betslip

import norbevel.novi.sportsbook.R

data class BetSlipMultiplesDropDown(
        val isExpanded: Boolean,
        val size: Int
) {
    fun getRotation(): Float {
        return if (isExpanded) 360f else 180f
    }

    fun getSpace(): Int {
        return if (!isExpanded) {
            R.dimen.space_minimum
        }else{
            R.dimen.space_small
        }
    }
}
