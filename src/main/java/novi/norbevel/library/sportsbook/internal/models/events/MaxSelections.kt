/*
 * Serializable bet-slip error whose type defaults to "MaxSelections" and whose selection limit may
 * be null.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
data class MaxSelections(override val type: String = "MaxSelections", @JvmField val maxSelections : Int?) : BetSlipErrors()
