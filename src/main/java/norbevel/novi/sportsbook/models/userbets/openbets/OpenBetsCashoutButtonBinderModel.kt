/*
 * Wraps a single CashoutButtonConformer in an immutable data class.
 */
package norbevel.novi.sportsbook.models.userbets.openbets

data class OpenBetsCashoutButtonBinderModel(
    val cashoutButtonConformer: CashoutButtonConformer
)
