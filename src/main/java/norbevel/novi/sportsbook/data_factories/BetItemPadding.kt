/*
 * Padding values for the four sides of a bet item.
 */
package norbevel.novi.sportsbook.data_factories

data class BetItemPadding(
    val start:Int,
    val top: Int,
    val end: Int,
    val bottom:Int
)
