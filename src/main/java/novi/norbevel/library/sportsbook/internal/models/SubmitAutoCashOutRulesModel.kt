/*
 * Payload naming a ticket, with optional upper and lower BigDecimal auto cash-out limits.
 */
package novi.norbevel.library.sportsbook.internal.models

import java.math.BigDecimal

data class SubmitAutoCashOutRulesModel(
    val ticketId: String?,
    val autoCashoutUpperLimit: BigDecimal? = null,
    val autoCashoutLowerLimit: BigDecimal? = null,
)
