/*
 * Serializable bet-slip error carrying only its type, which defaults to "MustLogin".
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
data class MustLogin(override val type : String = "MustLogin") : BetSlipErrors()
