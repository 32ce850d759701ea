/*
 * Holds up to three icon ids, of which only the first is required.
 */
package norbevel.novi.sportsbook.models.account_menu.cancelWithdraw

data class ResIcons(
    val firstIcon : Int,
    val secondIcon : Int? = null,
    val thirdIcon : Int? = null,
)
