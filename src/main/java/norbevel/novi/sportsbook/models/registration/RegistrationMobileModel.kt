/*
 * Holds the mobile number and phone code fields, one shared set of IME options and input type, and
 * a separate optional error for each field.
 */
package norbevel.novi.sportsbook.models.registration

import novi.norbevel.library.account.models.RegisterFieldModel

data class RegistrationMobileModel (@JvmField val mobileNumber: RegisterFieldModel?,
                                    @JvmField val phoneCode: RegisterFieldModel?,
                                    @JvmField val inputTypeImeOptions: Int,
                                    @JvmField val textInputType: Int,
                                    @JvmField val errorMobile: String?,
                                    @JvmField val errorPhoneCode: String?)
