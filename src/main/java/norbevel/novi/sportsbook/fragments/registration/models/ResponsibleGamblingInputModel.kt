/*
 * Registration row for responsible gambling text, with an optional caption id and fixed
 * privacy-policy and terms ids.
 */
package norbevel.novi.sportsbook.fragments.registration.models

import norbevel.novi.sportsbook.R

data class ResponsibleGamblingInputModel(
    @JvmField val caption: Int?
) : RegistrationViewItems() {
    val privacyPolicy = R.string.register_tnc_caption_privacy
    val terms = R.string.register_tnc_caption_terms
}
