/*
 * Summarises pending withdrawals with their total amount, count and cool-off flag; the list
 * defaults to empty but may be null.
 */
package novi.norbevel.library.account.models

data class PendingWithdrawsResponse(
    val totalRequestedWithdrawAmount: Double? = 0.0,
    val isCoolOffPeriod: Boolean = false,
    val count: Int? = 0,
    val pendingWithdraws: List<PendingWithdrawsItemResponse>? = emptyList()
)
