/*
 * Pairs an address autocomplete input with a street-number input as one registration item,
 * required by default and sharing one sysname and validation field.
 */
package norbevel.novi.sportsbook.fragments.registration.models

data class RegistrationAddressStreetNumberWrapper(
    override val sysname: String,
    override val isRequired: Boolean = true,
    override val validationField: RegisterValidationFields?,
    val inputModelAddress: RegistrationInputModelAddressAutoComplete,
    val inputModelNumber: RegistrationInputModel
) : RegistrationViewItems()
