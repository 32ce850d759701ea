/*
 * Optional card details held as nullable strings defaulting to null, including the inactive flag
 * and the expiry month and year.
 */
package novi.norbevel.library.account.models

data class ExtraProviderPaymentDetails(
    val cardNumber: String? = null,
    val isCardInactive : String? = null,
    val userCardExpMonth : String? = null,
    val userCardExpYear : String? = null,
    val userCardId : String? = null,
)
