/*
 * Mutable form state for a registration step holding address, contact, promo and marketing inputs;
 * nullable strings start null, and opt-ins and completion flags start false.
 */
package norbevel.novi.sportsbook.models.registration

import novi.norbevel.library.account.models.registration.BannerPostRegistration

class RegisterFieldsThirdStep {
    var city: String? = null

    var address: String? = null

    var promoCode: String? = null

    var offerCall: Boolean = false

    var offerSms: Boolean = false

    var offerEmail: Boolean = false

    var postCode: String? = null

    var ageLimit: String? = null

    var banner: BannerPostRegistration? = null

    /**
     * Completion flags are kept apart from the values, so a field can hold text while still being
     * marked incomplete.
     */
    var cityCompleted: Boolean = false

    var addressCompleted: Boolean = false

    var phoneCompleted: Boolean = false

    var addressCodeCompleted: Boolean = false

    var currencyCompleted: Boolean = false

    var phoneCodeCompleted: Boolean = false

    var postCodeCompleted: Boolean = false

    var isPromoCodeCompleted: Boolean = false

    var phone: String? = null

    var addressCode: String? = null

    var phoneCode: String? = null

    var phoneCodeId: Int? = null
}
