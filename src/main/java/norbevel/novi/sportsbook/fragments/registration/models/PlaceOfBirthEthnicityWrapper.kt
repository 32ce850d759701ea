/*
 * Bundles a place-of-birth input and an ethnicity choice into one registration view item, which is
 * required unless isRequired is passed as false.
 */
package norbevel.novi.sportsbook.fragments.registration.models

data class PlaceOfBirthEthnicityWrapper(
    override val sysname: String,
    override val isRequired: Boolean = true,
    override val validationField: RegisterValidationFields?,
    @JvmField val placeOfBirth: RegistrationInputModel,
    @JvmField val ethnicity: EthnicityModel,
) : RegistrationViewItems()
