/*
 * Wraps an optional AddressRegister list that defaults to null when omitted.
 */
package novi.norbevel.library.account.models.registration

import norbevel.novi.sportsbook.models.registration.AddressRegister

data class ReverseGeolocationAddress(
    val locations: List<AddressRegister>? = null
)
