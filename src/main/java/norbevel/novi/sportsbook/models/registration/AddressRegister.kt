/*
 * A plain mutable holder: every part starts null, and callers set or read each one directly,
 * unchecked.
 */
package norbevel.novi.sportsbook.models.registration

/**
 * One address as the address look-up answers it; any part may be missing.
 */
class AddressRegister {

    var address: String? = null

    var streetNumber: String? = null

    var city: String? = null

    var postCode: String? = null

    var country: String? = null

    var sysname: String? = null

}
