/*
 * Holds an address result: component, coordinates, message and success flag, all null until
 * assigned.
 */
package novi.norbevel.library.account.models.registration

import norbevel.novi.sportsbook.models.registration.AddressRegister
import norbevel.novi.sportsbook.models.registration.CoordinatesRegister

class RegisterAddress {

    /**
     * Setters are private, so code outside this class can only read these values.
     */
    var addressComponent: AddressRegister? = null
        private set

    var coordinates: CoordinatesRegister? = null
        private set

    var message: String? = null
        private set

    var success: Boolean? = null
        private set

}
