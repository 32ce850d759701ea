/*
 * Home and away foul counts and bonus flags, each defaulting to null.
 */
package novi.norbevel.library.sportsbook.internal.models

data class BasketballFoulsInfo(
    val homeFouls: Int? = null,
    val awayFouls: Int? = null,
    val homeIsBonus: Boolean? = null,
    val awayIsBonus: Boolean? = null,
)
