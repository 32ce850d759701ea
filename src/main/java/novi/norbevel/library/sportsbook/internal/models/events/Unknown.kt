/*
 * A serializable BetSlipErrors case whose type defaults to "Unknown".
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable

data class Unknown(
    override val type: String = "Unknown"
) : BetSlipErrors()
