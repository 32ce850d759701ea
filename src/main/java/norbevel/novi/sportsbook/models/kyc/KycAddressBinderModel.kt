/*
 * Pairs mutable address and number document models, both of type RegistrationCommonModel.
 */
package norbevel.novi.sportsbook.models.kyc

import norbevel.novi.sportsbook.models.registration.RegistrationCommonModel

data class KycAddressBinderModel(
  var addressDocuments: RegistrationCommonModel,
  var numberDocuments: RegistrationCommonModel
)
