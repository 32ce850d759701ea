/*
 * Groups a zip code input and a city input into one registration item, which is required by
 * default.
 */
package norbevel.novi.sportsbook.fragments.registration.models

data class RegistrationInputModelAPostalCityWrapper(
    override val sysname: String,
    override val isRequired: Boolean = true,
    override val validationField: RegisterValidationFields?,
    @JvmField val zipCode: RegistrationInputModel,
    @JvmField val city: RegistrationInputModel
): RegistrationViewItems()
