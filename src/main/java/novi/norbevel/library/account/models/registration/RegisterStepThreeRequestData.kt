/*
 * Holds step-three contact, consent and promo-code inputs as one immutable value.
 */
package novi.norbevel.library.account.models.registration

/**
 * All thirteen properties are nullable and have no defaults, so each one must be passed, possibly
 * as null.
 */
data class RegisterStepThreeRequestData (
    val streetNumber: String?,
    val address:String?,
    val zipCode:String?,
    val city:String?,
    val phoneCode:Int?,
    val mobileNumber:String?,
    val receiveNews:Boolean?,
    val receiveSms: Boolean?,
    val receivePhone:Boolean?,
    val hasAcceptedTnCs:Boolean?,
    val isAgeAppropriate:Boolean?,
    val hasAggreedOnGdpr:Boolean?,
    val promoCode:String?
)
