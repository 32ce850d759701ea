/*
 * Sealed base for bet slip variants, encoded and decoded through BetSlipSerializer rather than a
 * generated serializer.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable
import novi.norbevel.library.sportsbook.utils.BetSlipSerializer

@Serializable(with = BetSlipSerializer::class)
sealed class BetSlipType {
	/**
	 * Each subclass must supply its state.
	 */
	abstract val type: BetSlipState
	/**
	 * Defaults are false and null, so subclasses override only the data their state carries.
	 */
	open val changesDetected: Boolean = false
	open val selections: ArrayList<Selection>? = null
	open val combinations: ArrayList<Combination>? = null
	/**
	 * This is the only mutable member, so totals can be reassigned after decoding.
	 */
	open var totals: Totals? = null
}
