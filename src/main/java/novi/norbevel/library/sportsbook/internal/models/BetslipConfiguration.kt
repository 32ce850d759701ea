/*
 * Holds the betslip's one setting, the maximum number of bet items.
 */
package novi.norbevel.library.sportsbook.internal.models

data class BetslipConfiguration(
    val maxBetItems: Int,
)
