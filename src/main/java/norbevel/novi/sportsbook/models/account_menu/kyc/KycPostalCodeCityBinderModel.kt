/*
 * Pairs two RegistrationCommonModel values, and because both are var, reassigning one changes
 * equals and hashCode for that instance.
 */
package norbevel.novi.sportsbook.models.account_menu.kyc

import norbevel.novi.sportsbook.models.registration.RegistrationCommonModel

data class KycPostalCodeCityBinderModel(
    var postCodeDocuments: RegistrationCommonModel,
    var cityDocuments: RegistrationCommonModel
) {


}
