/*
 * Nullable fields for one bet's context, price, market, instance and status.
 */
package norbevel.novi.sportsbook.models.betslip2

data class ToggleBetData(
    val betContextId: Int?,
    val price: Double?,
    val marketInstanceId: String?,
    val betInstanceId: String?,
    val status: Int?
)
