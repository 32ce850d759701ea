/*
 * Mutable holder for the phone and email values being updated during registration, each paired
 * with a flag marking it as completed.
 */
package norbevel.novi.sportsbook.fragments.registration.models

class RegisterUpdateFields {
    var mobilePhone: String? = null
    var countryCode: String? = null
    var email: String? = null
    var emailCompleted : Boolean = false
    var phoneCompleted : Boolean = false
    var phoneCodeCompleted : Boolean = false
    var phoneCode: String? = null
}
