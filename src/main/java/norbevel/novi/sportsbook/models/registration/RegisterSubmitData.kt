/*
 * Mutable holder for SMS and email codes, both null until set.
 */
package norbevel.novi.sportsbook.models.registration

class RegisterSubmitData {

    var smsCode: String? = null

    var emailCode: String? = null
}
