/*
 * Sealed base for limit rows. Its validation result uses RegisterValidationFieldsLimits instead of
 * RegisterValidationFields.
 */
package norbevel.novi.sportsbook.fragments.registration.models

sealed class RegistrationViewItemsLimits{
    open val sysname: String? = null
    open val validationField: RegisterValidationFieldsLimits? = null
    open val isRequired: Boolean = false
}
