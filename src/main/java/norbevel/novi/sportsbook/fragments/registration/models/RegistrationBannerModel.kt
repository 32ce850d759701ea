/*
 * Registration item for an optional post-registration banner; it is not required and defaults to
 * validated with the value "banner".
 */
package norbevel.novi.sportsbook.fragments.registration.models

import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.registration.BannerPostRegistration

class RegistrationBannerModel(
    val banner: BannerPostRegistration?,
    override val validationField: RegisterValidationFields = RegisterValidationFields(
        isValidated = true,
        value = "banner",
    ),
    override val isRequired: Boolean = false,
) : RegistrationViewItems() {

    /**
     * Built once at construction by appending the banner's source to a fixed host.
     */
    val url = "https://native.bookmaker.example/${banner?.source}"
    /**
     * Joins the configured info-page base with the banner's action link, read once from shared
     * account storage when the model is created.
     */
    val action = "${NoviAccountStorage.shared.configuration?.infoPages?.info}${banner?.actionButtons?.actionLink}"

}
