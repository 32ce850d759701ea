/*
 * Holds an id-tagged address with nullable street, number, city, postcode and country.
 */
package norbevel.novi.sportsbook.fragments.registration.models

data class AddressVerificationRegister(
    val id: Int,
    val address: String?,
    val city: String?,
    val postCode: String?,
    val country: String?,
    val streetNumber: String?,
)
