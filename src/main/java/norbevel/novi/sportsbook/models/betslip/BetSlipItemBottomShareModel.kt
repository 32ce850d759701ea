/*
 * Pairs a share flag with a combination id as an immutable value.
 */
package norbevel.novi.sportsbook.models.betslip

data class BetSlipItemBottomShareModel(@JvmField val shouldIncludeShare: Boolean, @JvmField val combinationId: String)
