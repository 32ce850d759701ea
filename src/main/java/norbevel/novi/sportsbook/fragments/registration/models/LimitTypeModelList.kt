/*
 * Registration view item that groups LimitTypeModel rows under one required flag and an optional
 * validation result.
 */
package norbevel.novi.sportsbook.fragments.registration.models

data class LimitTypeModelList(val limitTypeModelList: ArrayList<LimitTypeModel>,
                          override val isRequired: Boolean,
                          override val validationField: RegisterValidationFields? = null): RegistrationViewItems()
