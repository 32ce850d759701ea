/*
 * Holds a Double and two Int lists whose sizes go unchecked.
 */
package norbevel.novi.sportsbook.models.casinoLoyalty

data class CasinoLoyaltyWrapperWithBorder constructor(
    val paddingBottom: Double,
    val wrapperBorderGradientColor: List<Int>,
    val wrapperBgGradientColor: List<Int>
)
