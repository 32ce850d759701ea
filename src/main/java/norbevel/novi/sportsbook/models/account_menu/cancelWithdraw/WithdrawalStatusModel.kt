/*
 * Styles a withdrawal status with three Int values: icon, text and background.
 */
package norbevel.novi.sportsbook.models.account_menu.cancelWithdraw

data class WithdrawalStatusModel(
    val icon : Int,
    val text : Int,
    val backgroundColor: Int
)
