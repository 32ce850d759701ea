/*
 * Offer consent flags: the overall choice defaults to false, while the email, SMS and phone-call
 * flags default to true.
 */
package norbevel.novi.sportsbook.fragments.registration.models

data class BonusOfferData(
    val userWantsOffers: Boolean = false,
    val emailOffer: Boolean = true,
    val smsOffer: Boolean = true,
    val phoneCallOffer: Boolean = true,
)
