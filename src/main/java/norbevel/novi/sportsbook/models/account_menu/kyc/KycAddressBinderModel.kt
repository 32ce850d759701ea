/*
 * Pairs the address and number RegistrationCommonModel values; both are mutable and can be
 * reassigned.
 */
package norbevel.novi.sportsbook.models.account_menu.kyc

import norbevel.novi.sportsbook.models.registration.RegistrationCommonModel

data class KycAddressBinderModel (var addressDocuments: RegistrationCommonModel,
                                  var numberDocuments: RegistrationCommonModel)
