/*
 * Sealed row base. By default there is no sysname, the row is not required and validation gives
 * null; validationField can be reassigned.
 */
package norbevel.novi.sportsbook.fragments.registration.models

sealed class RegistrationViewItem{
    open val sysname: String? = null
    open var validationField: RegisterValidationFields? = null
    open val isRequired: Boolean = false
    open fun validate(value: String): RegisterValidationFields? = null
}
