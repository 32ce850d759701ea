/*
 * Holds one Double amount as an immutable data class value.
 */
package novi.norbevel.library.account.models

data class LifeAmountModel(
    val amount: Double
)
