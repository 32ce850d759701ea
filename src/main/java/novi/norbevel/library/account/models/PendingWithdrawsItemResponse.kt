/*
 * Describes one pending withdrawal: method and requestDate must be supplied, while the ids, amount
 * and Unix timestamp default to zero but may also be null.
 */
package novi.norbevel.library.account.models

data class PendingWithdrawsItemResponse(

    val walletActionId: Int? = 0,
    val paymentActionLogId: Int? = 0,
    val method: String,
    val amount: Double? = 0.0,
    val requestDate: String,
    val requestDateUnix: Long? = 0,

    )
