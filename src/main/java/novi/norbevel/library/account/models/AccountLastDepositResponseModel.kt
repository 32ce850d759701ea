/*
 * Holds an account's last deposit; every field defaults to null, so any may be absent.
 */
package novi.norbevel.library.account.models

public data class AccountLastDepositResponseModel(
    val amount: Double? = null,
    val createdDate: String? = null,
    val extraProviderPaymentDetails: ExtraProviderPaymentDetails? = null,
    val method: String? = null,
    val oref: Int? = null,
    val provider: String? = null
)
