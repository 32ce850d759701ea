/*
 * Chosen country's sysname and name, plus whether it is already verified.
 */
package norbevel.novi.sportsbook.data_factories

data class SelectedCountryInfo(
    val countryAlreadyVerified: Boolean = false,
    val selectedCountrySysname: String? = null,
    val selectedCountryName: String? = null
)
