/*
 * Pairs the neighborhood and municipality RegistrationCommonModel values; both are var, so they
 * can be replaced after construction.
 */
package norbevel.novi.sportsbook.models.account_menu.kyc

import norbevel.novi.sportsbook.models.registration.RegistrationCommonModel

data class KycAddressAdditionalInfoBinderModel(var neighborhoodDocuments: RegistrationCommonModel,
                                               var municipalityDocuments: RegistrationCommonModel)
