/*
 * Mutable phone inputs with completion flags that start false until marked complete.
 */
package norbevel.novi.sportsbook.models.registration

class RegisterUpdateFields {

    var phoneCode: String? = null

    var mobilePhone: String? = null

    var mobilePhoneCompleted: Boolean = false

    var phoneCodeCompleted: Boolean = false
}
