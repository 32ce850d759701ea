/*
 * Holds the ticket id for cancelling that ticket's auto cash-out rules.
 */
package novi.norbevel.library.sportsbook.internal.models

data class CancelAutoCashOutRulesModel(
    val ticketId: String
)
