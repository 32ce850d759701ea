/*
 * Holds the outcome of an Ixrerex call: a success flag, a redirect URL, ids, an SDK token and an
 * error.
 */
package novi.norbevel.library.account.models

/**
 * Every value defaults to null, and errorModel is a var, so an error can be set after
 * construction.
 */
data class IxrerexResult(
    val success: Boolean? = null,
    val redirectUrl: String? = null,
    val transactionId: Long? = null,
    val ixrerexAccountId: String? = null,
    val sdkToken: String? = null,
    var errorModel: ErrorModel? = null
)
