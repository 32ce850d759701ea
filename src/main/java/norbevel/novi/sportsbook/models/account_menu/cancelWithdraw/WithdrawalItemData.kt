/*
 * Holds one withdrawal's shown details and status styling; isChecked starts true unless given.
 */
package norbevel.novi.sportsbook.models.account_menu.cancelWithdraw

data class WithdrawalItemData(
    val isChecked : Boolean = true,
    val method: Pair<String?, Int?>,
    val paymentId : Int,
    val date : String,
    val hour : String,
    val amount: Double,
    val status : WithdrawalStatusModel
)
