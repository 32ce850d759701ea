/*
 * Pairs the postal-code and city RegistrationCommonModel values, and both can be reassigned after
 * construction.
 */
package norbevel.novi.sportsbook.models.kyc

import norbevel.novi.sportsbook.models.registration.RegistrationCommonModel

data class KycPostalCodeCityBinderModel(
    var postCodeDocuments: RegistrationCommonModel
    ,  var cityDocuments: RegistrationCommonModel
)
