package norbevel.novi.sportsbook.fragments.registration.models

/**
 * Wrapper for currency and country of birth
 */
data class CurrencyCountryWrapper(
    override val sysname: String,
    override val isRequired: Boolean = true,
    override val validationField: RegisterValidationFields?,
    val currency: DropDownModelSelection,
    val placeOfBirth: DropDownModelSelection
    ) : RegistrationViewItems()
