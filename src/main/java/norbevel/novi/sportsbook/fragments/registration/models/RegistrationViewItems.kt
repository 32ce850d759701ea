/*
 * Sealed base of the registration row models. Members left unoverridden give a null sysname, not
 * required and null validation.
 */
package norbevel.novi.sportsbook.fragments.registration.models

sealed class RegistrationViewItems{
    open val sysname: String? = null
    open val validationField: RegisterValidationFields? = null
    open val isRequired: Boolean = false
    open fun validate(value: String): RegisterValidationFields? = null
}
