/*
 * Has the same two mutable neighborhood and municipality fields as
 * KycAddressAdditionalInfoBinderModel, but is a separate type.
 */
package norbevel.novi.sportsbook.models.kyc

import norbevel.novi.sportsbook.models.registration.RegistrationCommonModel

data class KycAddressInfoModel(
	var neighborhoodDocuments: RegistrationCommonModel,
	var municipalityDocuments: RegistrationCommonModel
)
