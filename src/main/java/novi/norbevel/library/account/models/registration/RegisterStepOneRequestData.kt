/*
 * Holds step-one credentials and promo code; each is nullable and none has a default.
 */
package novi.norbevel.library.account.models.registration

data class RegisterStepOneRequestData(
    @JvmField val email: String?,
    @JvmField val username: String?,
    @JvmField val password: String?,
    @JvmField val promoCode: String?
)
