/*
 * Immutable trio of required Int values: text, text color and background color.
 */
package norbevel.novi.sportsbook.models.account_menu.kyc

data class TooltipBinderModel(
    val text: Int,
    val textColor: Int,
    val backgroundColor: Int
)
