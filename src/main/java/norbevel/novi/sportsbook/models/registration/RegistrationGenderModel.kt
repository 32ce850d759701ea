/*
 * Pairs a gender registration field with an optional error message; both may be null.
 */
package norbevel.novi.sportsbook.models.registration

import novi.norbevel.library.account.models.RegisterFieldModel

data class RegistrationGenderModel(@JvmField val gender: RegisterFieldModel?,
                                   @JvmField val error: String?)
