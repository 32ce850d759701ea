/*
 * Holds neighborhood and municipality document models; both are var, so equals and hashCode change
 * after reassignment.
 */
package norbevel.novi.sportsbook.models.kyc

import norbevel.novi.sportsbook.models.registration.RegistrationCommonModel

data class KycAddressAdditionalInfoBinderModel(
  var neighborhoodDocuments: RegistrationCommonModel,
  var municipalityDocuments: RegistrationCommonModel
)
