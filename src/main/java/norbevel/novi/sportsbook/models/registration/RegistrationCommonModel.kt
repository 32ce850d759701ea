/*
 * Holds one registration field with its keyboard IME options, text input type and an optional
 * error message, all as read-only values.
 */
package norbevel.novi.sportsbook.models.registration

import novi.norbevel.library.account.models.RegisterFieldModel

data class RegistrationCommonModel(@JvmField val fieldModel: RegisterFieldModel?,
                                   @JvmField val inputTypeImeOptions: Int,
                                   @JvmField val textInputType: Int,
                                   @JvmField val error: String?)
