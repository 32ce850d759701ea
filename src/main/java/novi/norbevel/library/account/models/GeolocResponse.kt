/*
 * Holds whether the current location lies inside the country limits.
 */
package novi.norbevel.library.account.models

data class GeolocResponse(
    val insideCountryLimits: Boolean
)
