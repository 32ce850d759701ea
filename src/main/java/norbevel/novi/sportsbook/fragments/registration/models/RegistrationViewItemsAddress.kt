/*
 * Sealed base for address rows, exposing only a read-only, nullable validation result.
 */
package norbevel.novi.sportsbook.fragments.registration.models

sealed class RegistrationViewItemsAddress{
    open val validationField: RegisterValidationFields? = null
}
