/*
 * Every property is nullable but defaults to zero or an empty string, so omitted constructor
 * arguments never yield null, and without @JvmField Java callers reach them through getters.
 */
package novi.norbevel.library.account.models

data class TransactionHistoryItemResponse(
    val placementDate: String? = "",
    val placementDateUnix: Long? = 0,
    val updated: String? = "",
    val updatedUnix: Long? = 0,
    val id: Long? = 0,
    val amount: Double? = 0.0,
    val currencyId: Int? = 0,
    val methodDescription: String? = "",
    val statusByte: Int? = 0,
    val userWalletActionType: String? = "",
    val description: String? = "",
    val status: String? = "",
    val paymentActionLogId: Int? = 0
)
