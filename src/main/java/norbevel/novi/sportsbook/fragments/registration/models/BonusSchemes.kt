/*
 * Holds a bonus scheme's nullable id and text fields plus required gradient and icon Int values.
 */
package norbevel.novi.sportsbook.fragments.registration.models

data class BonusSchemes(
    val id: Int?,
    val caption: String?,
    val sysname: String?,
    val type: String?,
    val text: String?,
    val gradientFirst: Int,
    val gradientSecond: Int,
    val colorIcon: Int,
)
