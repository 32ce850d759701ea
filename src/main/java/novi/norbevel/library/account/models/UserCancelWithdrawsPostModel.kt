/*
 * Pairs a payment action log id with a result string, defaulting to zero and empty.
 */
package novi.norbevel.library.account.models

data class UserCancelWithdrawsPostModel(
    val paymentActionLogId: Int? = 0,
    val result: String? = ""
)
