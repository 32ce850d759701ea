/*
 * Carries an id and an optional bet amount for a cash-out button click.
 */
package norbevel.novi.sportsbook.models.userbets.openbets

data class CashoutButtonClickModel(
    @JvmField val id : Int,
    @JvmField val betAmount: Double?
)
