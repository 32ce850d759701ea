/*
 * Serializable BetSlipErrors case whose type field defaults to "PlayerDepositLimitUndefined"
 * unless another value is given.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import kotlinx.serialization.Serializable

@Serializable
data class PlayerDepositLimitUndefined(override val type: String = "PlayerDepositLimitUndefined") :
    BetSlipErrors()
