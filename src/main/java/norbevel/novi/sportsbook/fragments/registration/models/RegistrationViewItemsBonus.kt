/*
 * Sealed base for bonus rows, with only a validation result that defaults to null.
 */
package norbevel.novi.sportsbook.fragments.registration.models

sealed class RegistrationViewItemsBonus{
    open val validationField: RegisterValidationFields? = null
}
